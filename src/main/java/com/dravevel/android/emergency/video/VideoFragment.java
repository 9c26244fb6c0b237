/*
 * Narrows VideoSwFragment to scenic spots. initView registers with EventBus, shows the selected
 * area and lets the top bar scroll away with the list through CustomBehavior. It then inflates the
 * no-data and no-follow views, sets up four adapters and finally calls initFocusData. setAdapter
 * and getVideoCount override the parent's versions so the level grid reads the local levels list.
 * getVideoCount fills the counts and levels, then calls getFollowCount, so followed spots load
 * only after a successful count response.
 */
package com.dravevel.android.emergency.video;

import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Constants;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.entity.VideoCountEntity;
import com.dravevel.android.emergency.view.CustomBehavior;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频监控（只有景区）：VideoSwFragment 去掉景区/场馆切换；布局里的切换和场馆一行保持隐藏。
 */
public class VideoFragment extends VideoSwFragment {
    /**
     * Backing list of the level grid; getVideoCount replaces its contents and then notifies the
     * adapter.
     */
    private final List<VideoCountEntity.ListBean> levels = new ArrayList<>();

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Shows the stored area name, while getVideoCount sends the stored region_selected.
        videoTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
        ((AppBarLayout.LayoutParams) ll.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(new CustomBehavior());
        // Inflated without a parent; setHeaderView in BaseQuickAdapter detaches a view from any
        // parent before adding it.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.include_no_data, null, false);
        imageHeader = LayoutInflater.from(getActivity()).inflate(R.layout.include_no_follow, null, false);
        ivAdd = imageHeader.findViewById(R.id.iv_add);
        // Tapping the no-follow view runs the same onViewClicked handler.
        imageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        setAdapter();
        setScenicLevelAdapter();
        setFollowScenicAdapter();
        setScenicImageAdapter();
        initFocusData();
    }

    @Override
    public void setAdapter() {
        // Three levels per row.
        videoListLevel.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        videoListAdapter = new BaseQuickAdapter<VideoCountEntity.ListBean, BaseViewHolder>(R.layout.item_video_list, levels) {
            @Override
            protected void convert(BaseViewHolder holder, VideoCountEntity.ListBean item) {
                // E.g. a level of 5A shows as "5A景区".
                holder.setText(R.id.item_video_name, item.getLevel() + "景区");
                holder.setText(R.id.item_video_count, "" + item.getNum());
                GradientDrawable drawable = (GradientDrawable) holder.getView(R.id.item_video_circle_iv).getBackground();
                // Colors cycle through Constants.RESOURCE_COLOR by row position: with 4 colors,
                // positions 0 to 5 get colors 0, 1, 2, 3, 0, 1. The cast requires the circle's
                // background to be a GradientDrawable.
                drawable.setColor(getResources().getColor(Constants.RESOURCE_COLOR.get(holder.getPosition() % Constants.RESOURCE_COLOR.size())));
            }
        };
        videoListLevel.setAdapter(videoListAdapter);
    }

    /** 景区视频统计（index/vs），再加载关注的景区。 */
    @Override
    public void getVideoCount() {
        RetrofitHelper.getApiService().getVideoCount(SPUtils.getInstance().getString("region_selected"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<VideoCountEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<VideoCountEntity> response) {
                        // Only a code of 0 with non-empty data updates the screen; otherwise the
                        // old values stay and getFollowCount is not called.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                            // Formatted to the hour, so minutes are dropped: a response time of
                            // 14:35 ends in "14时".
                            videoTvUpdateTime.setText("数据更新：" + TimeUtils.getDateLongToString(response.getResponseTime(), "yyyy-MM-dd HH") + "时");
                            indexTvVideoFinishedNum.setText(response.getData().getJoinNum() + "");
                            indexTvVideoUnfinishedNum.setText(response.getData().getNoJoinNum() + "");
                            levels.clear();
                            levels.addAll(response.getData().getList());
                            videoListAdapter.notifyDataSetChanged();
                            // Chained here so that followed spots load only after the level counts
                            // have arrived.
                            getFollowCount();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ProgressUtils.dismissProgress();
                    }
                });
    }
}
