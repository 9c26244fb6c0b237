/*
 * Shows video-monitoring statistics for the selected region and a paged list of followed places,
 * with a switch between scenic areas (isScenic true) and cultural venues (false). initView binds
 * the views, builds all four adapters and then calls initFocusData; that shows a progress dialog
 * and calls getVideoCount. getVideoCount fires two count requests, and the one matching the
 * current mode fills the level grid and chains to getFollowCount or getSiteFollowCount. Those fill
 * the follow-level list and either load page 1 through getSceneryList/getSceneryListSite or show
 * the empty "add" view. The requests share the fields isScenic, level, position and pageNo and the
 * lists that back the adapters. Showing the fragment again, switching mode, returning with request
 * code 10 canceled, an EventBus "1" message and a successful follow change each start the chain
 * again.
 */
package com.dravevel.android.emergency.video;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Constants;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.entity.VideoCountEntity;
import com.dravevel.android.emergency.more.cultural.CulturalActivity2;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.scenic.ScenicDetailsActivity;
import com.dravevel.android.emergency.more.scenic.entity.FollowEntitiy;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryListEntity;
import com.dravevel.android.emergency.view.CustomBehavior;
import com.dravevel.android.emergency.view.IMSheetDialog;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.KeyboardUtils;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.SizeUtils;
import com.example.tomasyb.baselib.util.TimeUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSwFragment extends BaseFragment {


    /**
     * Outer header block; initView gives it SCROLL_FLAG_SCROLL so it scrolls off inside the
     * AppBarLayout.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Tapping it opens the sheet that switches isScenic; its text shows the current mode.
     */
    @BindView(R.id.video_type)
    TextView videoType;

    /**
     * Three-column grid of per-level monitoring counts, backed by videoList.
     */
    @BindView(R.id.video_list_level)
    RecyclerView videoListLevel;

    /**
     * Vertical list of follow levels, backed by sceneryCountList, whose last row is the "add"
     * entry.
     */
    @BindView(R.id.video_follow_level)
    RecyclerView videoFollowLevel;

    @BindView(R.id.video_ll_follow)
    LinearLayout videoLlFollow;

    /**
     * Child 0 holds the followed list and child 1 holds the empty "add follow" view; the
     * follow-count callbacks choose between them.
     */
    @BindView(R.id.video_animator)
    ViewAnimator videoAnimator;

    /**
     * Paged list of followed places, backed by sceneryList through videoAdapter.
     */
    @BindView(R.id.video_follow_scenic)
    RecyclerView videoFollowScenic;

    /**
     * Holds only imageHeader, which videoImageAdapter shows when nothing is followed.
     */
    @BindView(R.id.video_iv_no_follow)
    RecyclerView videoIvNoFollow;

    @BindView(R.id.include_no_data_name)
    TextView includeNoDataName;

    /**
     * Both count requests write here, so it shows the time from whichever response arrives last.
     */
    @BindView(R.id.video_tv_update_time)
    TextView videoTvUpdateTime;

    @BindView(R.id.index_rl_video_finished)
    RelativeLayout indexRlVideoFinished;

    @BindView(R.id.index_iv_video_finished)
    ImageView indexIvVideoFinished;
    @BindView(R.id.index_tv_video_finished_num)
    TextView indexTvVideoFinishedNum;

    @BindView(R.id.index_rl_video_unfinished)
    RelativeLayout indexRlVideoUnfinished;
    @BindView(R.id.index_iv_video_unfinished)
    ImageView indexIvVideoUnfinished;
    @BindView(R.id.index_tv_video_finished_num1)
    TextView indexTvVideoFinishedNum1;

    @BindView(R.id.index_tv_video_name)
    TextView indexTvVideoName;
    @BindView(R.id.index_tv_video_unfinished_num)
    TextView indexTvVideoUnfinishedNum;
    @BindView(R.id.index_tv_video_unfinished_num1)
    TextView indexTvVideoUnfinishedNum1;
    @BindView(R.id.video_scenic_animator)
    ViewAnimator videoScenicAnimator;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;

    @BindView(R.id.video_tv_choose_all)
    TextView videoTvChooseAll;
    @BindView(R.id.video_tv_edit)
    TextView videoTvEdit;
    @BindView(R.id.ll_web_activity_anim)
    LinearLayout llWebActivityAnim;

    /**
     * ButterKnife unbinder handle; nothing in this class sets or releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.video_tv_region)
    TextView videoTvRegion;
    @BindView(R.id.index_video_info)
    LinearLayout indexVideoInfo;
    /**
     * Second statistics block; getSiteVideoCount shows it on success and hides it on error.
     */
    @BindView(R.id.index_video_info1)
    LinearLayout index_video_info1;
    /**
     * Read from SPUtils in initView and onHiddenChanged; the requests read "region_selected" from
     * SPUtils directly rather than this field.
     */
    private String region = "";

    /**
     * Sent as the level filter of the list requests; an empty string is used for the first level
     * row and for rows whose value is "focus".
     */
    private String level = "";//关注等级

    /**
     * Backs videoListAdapter; it is cleared and refilled in place so the adapter keeps seeing the
     * same list instance.
     */
    private List<VideoCountEntity.ListBean> videoList = new ArrayList<>();
    /**
     * Set once in setAdapter; the count callbacks call notifyDataSetChanged on it, so it must
     * exist before the first request returns.
     */
    BaseQuickAdapter<VideoCountEntity.ListBean, BaseViewHolder> videoListAdapter = null;
    BaseQuickAdapter<SceneryCountEntity, BaseViewHolder> videoScenicLevelAdapter = null;

    BaseQuickAdapter<SceneryCountEntity, BaseViewHolder> videoImageAdapter = null;
    /**
     * Backs videoScenicLevelAdapter; it holds the server levels plus an appended entry whose value
     * "-1" marks the "add follow" row.
     */
    List<SceneryCountEntity> sceneryCountList = new ArrayList<>();
    /**
     * Backs videoAdapter; page 1 replaces its contents and later pages append to it.
     */
    List<SceneryListEntity> sceneryList = new ArrayList<>();


    /**
     * No-data view, added to videoAdapter as a header when a list request returns nothing.
     */
    View header;
    /**
     * Empty-state view for "nothing followed"; its click opens the picker activity for the current
     * mode.
     */
    View imageHeader;
    /**
     * Adapter index of the level row that is focused; the row click uses it to clear the old
     * highlight before moving it.
     */
    private int position = 0;
    /**
     * One-based page for the list requests; reset to 1 whenever the level or follow set changes
     * and incremented by load-more.
     */
    private int pageNo = 1;
    BaseQuickAdapter<SceneryListEntity, BaseViewHolder> videoAdapter;
    /**
     * Selects which endpoints, add icon, picker activity and labels are used; true means scenic
     * areas.
     */
    private boolean isScenic = true;

    /**
     * Icon inside imageHeader, swapped between the video_add and site_add images by mode.
     */
    ImageView ivAdd;

    /**
     * Refreshes the region label and reloads all data each time the fragment becomes visible
     * again; nothing happens when it is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            region = SPUtils.getInstance().getString(SPUtils.getInstance().getString("region_selected"));
            videoTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
            initFocusData();
        }
    }

    @Override
    protected void initView() {
        // Registration is paired with the unregister in onDestroy; Event receives the refresh
        // messages.
        EventBus.getDefault().register(this);
        videoTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
        // Lets the header block scroll out of view with the content below the app bar.
        AppBarLayout.LayoutParams temp = (AppBarLayout.LayoutParams) ll.getLayoutParams();
        temp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        // Replaces the app bar's layout params so that CustomBehavior controls how it reacts to
        // scrolling.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        params.setBehavior(new CustomBehavior());
        appBarLayout.setLayoutParams(params);
        // Inflated without a parent, so its layout params are set by hand below: full size,
        // centred, with an 80dp top margin converted to pixels.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.include_no_data, null, false);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.gravity = Gravity.CENTER;
        params1.topMargin = SizeUtils.dp2px(80);
        header.setLayoutParams(params1);

        imageHeader = LayoutInflater.from(getActivity()).inflate(R.layout.include_no_follow, null, false);
        ivAdd = imageHeader.findViewById(R.id.iv_add);
        // Started from the hosting activity with request code 10; onActivityResult reloads when
        // that request comes back RESULT_CANCELED.
        imageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isScenic) {
                    Intent intent = new Intent(getActivity(), ScenicActivity.class);
                    intent.putExtra("type", 1);
                    getActivity().startActivityForResult(intent, 10);
                } else {
                    Intent intent = new Intent(getActivity(), CulturalActivity2.class);
                    intent.putExtra("type", 1);
                    getActivity().startActivityForResult(intent, 10);
                }
            }
        });


        // The two sheet entries set isScenic and the label; picking the mode that is already
        // active only dismisses the dialog, so no reload happens.
        videoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IMSheetDialog.Builder(getActivity())
                        .addSheet("景区", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (isScenic) {
                                    return;
                                }
                                isScenic = true;
                                videoType.setText("景区");
                                initFocusData();
                            }
                        }).addSheet("文化场馆", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (!isScenic) {
                            return;
                        }
                        videoType.setText("文化场馆");
                        isScenic = false;
                        initFocusData();

                    }
                })
                        .create().show();
            }
        });
        // The adapters must be built before initFocusData, because the request callbacks call
        // notifyDataSetChanged on them.
        region = SPUtils.getInstance().getString("region_selected");
        setAdapter();
        setScenicLevelAdapter();
        setFollowScenicAdapter();
        setScenicImageAdapter();
        initFocusData();


    }

    /**
     * Entry point of the load chain; the progress dialog shown here is dismissed in the onFinish
     * of the requests and in the empty branches of the follow-count callbacks.
     */
    public void initFocusData() {
        ProgressUtils.showProgress(getActivity());
        getVideoCount();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_sw;
    }

    public void setAdapter() {
        // Vertical scrolling is turned off so that the grid does not scroll by itself inside the
        // layout.
        videoListLevel.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        videoListAdapter = new BaseQuickAdapter<VideoCountEntity.ListBean, BaseViewHolder>(R.layout.item_video_list, videoList) {
            @Override
            protected void convert(BaseViewHolder holder, VideoCountEntity.ListBean item) {
                // In scenic mode the level gets the "景区" suffix; cultural-venue levels are shown
                // as sent.
                if (isScenic) {
                    holder.setText(R.id.item_video_name, item.getLevel() + "景区");
                } else {
                    holder.setText(R.id.item_video_name, item.getLevel());
                }

                holder.setText(R.id.item_video_count, "" + item.getNum());
                GradientDrawable drawable = (GradientDrawable) holder.getView(R.id.item_video_circle_iv).getBackground();
                // The circle colour is looked up in Constants.RESOURCE_COLOR by the row's adapter
                // position.
                drawable.setColor(getActivity().getResources().getColor(Constants.RESOURCE_COLOR.get(holder.getPosition())));
            }
        };
        videoListLevel.setAdapter(videoListAdapter);

    }


    /**
     * 获取监控统计
     */
    public void getVideoCount() {
        // Both statistics requests run in parallel. Each always updates its own joined and
        // not-joined counts, but only the one matching isScenic refills the level grid and starts
        // the follow-count request. A response with a non-zero code or empty data changes nothing.
        RetrofitHelper.getApiService().getVideoCount(SPUtils.getInstance().getString("region_selected")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<VideoCountEntity>() {
            @Override
            public void onSuccess(BaseResponse<VideoCountEntity> entityBaseResponse) {
                if (entityBaseResponse.getCode() == 0 && ObjectUtils.isNotEmpty(entityBaseResponse.getData())) {
                    // The response time is formatted to the hour with "yyyy-MM-dd HH", and the "时"
                    // suffix is appended.
                    videoTvUpdateTime.setText("数据更新：" + TimeUtils.getDateLongToString(entityBaseResponse.getResponseTime(), "yyyy-MM-dd HH") + "时");

                    indexTvVideoFinishedNum.setText(entityBaseResponse.getData().getJoinNum() + "");
                    indexTvVideoUnfinishedNum.setText(entityBaseResponse.getData().getNoJoinNum() + "");
                    if (isScenic) {
                        videoList.clear();
                        videoList.addAll(entityBaseResponse.getData().getList());
                        videoListAdapter.notifyDataSetChanged();
                        getFollowCount();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ProgressUtils.dismissProgress();
            }
        });
        // The cultural-venue counterpart. Success also makes the second info block and the type
        // selector visible, and in cultural mode it chains to getSiteFollowCount.
        RetrofitHelper.getApiService().getSiteVideoCount(SPUtils.getInstance().getString("region_selected")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<VideoCountEntity>() {
            @Override
            public void onSuccess(BaseResponse<VideoCountEntity> entityBaseResponse) {
                if (entityBaseResponse.getCode() == 0 && ObjectUtils.isNotEmpty(entityBaseResponse.getData())) {
                    index_video_info1.setVisibility(View.VISIBLE);
                    videoType.setVisibility(View.VISIBLE);
                    videoTvUpdateTime.setText("数据更新：" + TimeUtils.getDateLongToString(entityBaseResponse.getResponseTime(), "yyyy-MM-dd HH") + "时");

                    indexTvVideoFinishedNum1.setText(entityBaseResponse.getData().getJoinNum() + "");
                    indexTvVideoUnfinishedNum1.setText(entityBaseResponse.getData().getNoJoinNum() + "");
                    if (!isScenic) {
                        videoList.clear();
                        videoList.addAll(entityBaseResponse.getData().getList());
                        videoListAdapter.notifyDataSetChanged();
                        getSiteFollowCount();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ProgressUtils.dismissProgress();
            }

            // On a failed request the second block and the mode selector are hidden, leaving only
            // the scenic statistics visible.
            @Override
            public void onError(Throwable e) {
                index_video_info1.setVisibility(View.GONE);
                videoType.setVisibility(View.GONE);
            }
        });
    }

    public void setScenicLevelAdapter() {
        videoFollowLevel.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row is either the "add follow" row (value "-1") or a level showing its name and
        // count with "家" appended, highlighted when isFocus is true.
        videoScenicLevelAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_focus_level_list, sceneryCountList) {
            @Override
            protected void convert(BaseViewHolder helper, SceneryCountEntity item) {
                // The add row hides the name and shows the icon; every branch sets visibility and
                // colour, so recycled rows do not keep the old state.
                if (item.getValue().equals("-1")) {
                    helper.getView(R.id.item_level_name).setVisibility(View.GONE);
                    helper.setText(R.id.item_level_num, "添加关注");
                    helper.setVisible(R.id.item_level_img, true);
                } else {
                    helper.setVisible(R.id.item_level_name, true);
                    helper.getView(R.id.item_level_img).setVisibility(View.GONE);
                    if (item.isFocus()) {
                        helper.setVisible(R.id.item_level_view, true);
                        helper.setTextColor(R.id.item_level_num, getActivity().getResources().getColor(R.color.main_default));
                        helper.setTextColor(R.id.item_level_name, getActivity().getResources().getColor(R.color.main_default));
                        helper.setBackgroundColor(R.id.item_level_ll, getActivity().getResources().getColor(R.color.b_main_white));
                    } else {
                        helper.setVisible(R.id.item_level_view, false);
                        helper.setTextColor(R.id.item_level_num, getActivity().getResources().getColor(R.color.main_black));
                        helper.setTextColor(R.id.item_level_name, getActivity().getResources().getColor(R.color.main_gray));
                        helper.setBackgroundColor(R.id.item_level_ll, getActivity().getResources().getColor(R.color.main_bg));

                    }
                    helper.setText(R.id.item_level_name, item.getLevel());
                    helper.setText(R.id.item_level_num, item.getNum() + "家");

                }
                // A click on the add row opens the picker for the current mode. A click on any
                // other row moves the focus to it and reloads page 1 of the list for that level.
                helper.setOnClickListener(R.id.item_level_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getValue().equals("-1")) {
                            if (isScenic) {
                                Intent intent = new Intent(getActivity(), ScenicActivity.class);
                                intent.putExtra("type", 1);
                                getActivity().startActivityForResult(intent, 10);
                            } else {
                                Intent intent = new Intent(getActivity(), CulturalActivity2.class);
                                intent.putExtra("type", 1);
                                getActivity().startActivityForResult(intent, 10);
                            }

                        } else {
                            // The old row is cleared through the stored position before position
                            // is updated. For example, with row 0 focused, tapping row 2 sets row
                            // 0's focus to false and row 2's to true, and then position becomes 2.
                            sceneryCountList.get(position).setFocus(false);
                            item.setFocus(true);
                            position = helper.getPosition();
                            // The value "focus" maps to an empty filter, the same filter
                            // getFollowCount uses for the first row.
                            level = item.getValue().equals("focus") ? "" : item.getValue();
                            notifyDataSetChanged();
                            pageNo = 1;
                            if (isScenic) {
                                getSceneryList();
                            } else {
                                getSceneryListSite();
                            }

                        }
                    }
                });
            }
        };
        videoFollowLevel.setAdapter(videoScenicLevelAdapter);
    }

    /**
     * Only request code 10 with RESULT_CANCELED triggers a reload; other results are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == Activity.RESULT_CANCELED) {
            initFocusData();
        }
    }

    /**
     * The list is cleared before the request and refilled in the callback. The first entry's num
     * equal to "0" means nothing is followed, so the empty "add" view is shown; otherwise page 1
     * of the list loads and the levels are shown with the first one focused.
     */
    public void getFollowCount() {
        sceneryCountList.clear();
        RetrofitHelper.getApiService().getFocusScenicCount(SPUtils.getInstance().getString("region_selected")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<SceneryCountEntity>() {
            @Override
            public void onSuccess(BaseResponse<SceneryCountEntity> entityBaseResponse) {
                if (entityBaseResponse.getCode() == 0 && ObjectUtils.isNotEmpty(entityBaseResponse.getDatas()) && entityBaseResponse.getDatas().size() > 0) {
                    // num is a String, so the check compares it with "0" as text; a non-"0" value
                    // counts as having followed places.
                    if (!"0".equals(entityBaseResponse.getDatas().get(0).getNum())) {
                        videoAnimator.setDisplayedChild(0);
                        // Resets the selection to the first row and to no level filter, so that it
                        // matches the focus set on entry 0 below.
                        position = 0;
                        level = "";
                        pageNo = 1;
                        if (isScenic) {
                            getSceneryList();
                        } else {
                            getSceneryListSite();
                        }

                        entityBaseResponse.getDatas().get(0).setFocus(true);
                        // Adds the "add follow" row at the end; its value "-1" is what the level
                        // adapter checks for.
                        SceneryCountEntity entity = new SceneryCountEntity();
                        entity.setLevel("+");
                        entity.setNum("添加关注");
                        entity.setValue("-1");
                        entityBaseResponse.getDatas().add(entity);
                        sceneryCountList.addAll(entityBaseResponse.getDatas());
                        videoScenicLevelAdapter.notifyDataSetChanged();
                    } else {
                        // Empty state: the follow view switches to child 1 and the add header is
                        // shown. The progress dialog is dismissed here as well as in onFinish.
                        videoAnimator.setDisplayedChild(1);
                        videoImageAdapter.setHeaderView(imageHeader);
                        ivAdd.setImageResource(R.mipmap.video_add);
                        ProgressUtils.dismissProgress();
                    }
                } else {
                    videoAnimator.setDisplayedChild(1);
                    ivAdd.setImageResource(R.mipmap.video_add);
                    videoImageAdapter.setHeaderView(imageHeader);
                    ProgressUtils.dismissProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ProgressUtils.dismissProgress();
            }
        });
    }

    /**
     * Same flow as getFollowCount but against the cultural-venue endpoint, with the site_add icon
     * in the empty state.
     */
    public void getSiteFollowCount() {
        sceneryCountList.clear();
        RetrofitHelper.getApiService().getSiteFocusScenicCount(SPUtils.getInstance().getString("region_selected")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<SceneryCountEntity>() {
            @Override
            public void onSuccess(BaseResponse<SceneryCountEntity> entityBaseResponse) {
                if (entityBaseResponse.getCode() == 0 && ObjectUtils.isNotEmpty(entityBaseResponse.getDatas()) && entityBaseResponse.getDatas().size() > 0) {
                    if (!"0".equals(entityBaseResponse.getDatas().get(0).getNum())) {
                        videoAnimator.setDisplayedChild(0);
                        position = 0;
                        level = "";
                        pageNo = 1;
                        if (isScenic) {
                            getSceneryList();
                        } else {
                            getSceneryListSite();
                        }

                        entityBaseResponse.getDatas().get(0).setFocus(true);
                        SceneryCountEntity entity = new SceneryCountEntity();
                        entity.setLevel("+");
                        entity.setNum("添加关注");
                        entity.setValue("-1");
                        entityBaseResponse.getDatas().add(entity);
                        sceneryCountList.addAll(entityBaseResponse.getDatas());
                        videoScenicLevelAdapter.notifyDataSetChanged();
                    } else {
                        videoAnimator.setDisplayedChild(1);
                        videoImageAdapter.setHeaderView(imageHeader);
                        ivAdd.setImageResource(R.mipmap.site_add);
                        ProgressUtils.dismissProgress();
                    }
                } else {
                    videoAnimator.setDisplayedChild(1);
                    videoImageAdapter.setHeaderView(imageHeader);
                    ivAdd.setImageResource(R.mipmap.site_add);
                    ProgressUtils.dismissProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ProgressUtils.dismissProgress();
            }
        });
    }

    public void getSceneryList() {
        // Requests up to 10 rows of the current pageNo for the current level, with an empty second
        // argument.
        RetrofitHelper.getApiService().getFocusSceneryList(SPUtils.getInstance().getString("region_selected"), "", level, 10, pageNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<SceneryListEntity>() {

            @Override
            public void onSuccess(BaseResponse<SceneryListEntity> entityBaseResponse) {
                if (entityBaseResponse.getCode() == 0 && ObjectUtils.isNotEmpty(entityBaseResponse.getDatas()) && entityBaseResponse.getDatas().size() > 0) {
                    videoScenicAnimator.setDisplayedChild(0);
                    // Page 1 replaces the list. Later pages append to it and end the load-more
                    // spinner first.
                    if (pageNo == 1) {
                        sceneryList.clear();
                    } else {
                        videoAdapter.loadMoreComplete();
                    }
                    // Load-more stays enabled while pages remain: currPage 2 of totalPage 3 keeps
                    // it on, and 3 of 3 turns it off.
                    if (entityBaseResponse.getPage().getCurrPage() < entityBaseResponse.getPage().getTotalPage()) {
                        videoAdapter.setEnableLoadMore(true);
                    } else {
                        videoAdapter.setEnableLoadMore(false);
                    }
                    sceneryList.addAll(entityBaseResponse.getDatas());
                    // Data arrived, so the no-data header is removed before the list is redrawn.
                    videoAdapter.removeHeaderView(header);
                    videoAdapter.notifyDataSetChanged();
                } else {
                    // A non-zero code or an empty page clears the list and shows the no-data
                    // header.
                    videoScenicAnimator.setDisplayedChild(0);
                    sceneryList.clear();
                    videoAdapter.setHeaderView(header);
                    videoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ProgressUtils.dismissProgress();
            }
        });
    }

    public void getSceneryListSite() {
        // Cultural-venue counterpart of getSceneryList; the paging and empty handling are
        // identical.
        RetrofitHelper.getApiService().getFocusSceneryListSite(SPUtils.getInstance().getString("region_selected"), "", level, 10, pageNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<SceneryListEntity>() {

            @Override
            public void onSuccess(BaseResponse<SceneryListEntity> entityBaseResponse) {
                if (entityBaseResponse.getCode() == 0 && ObjectUtils.isNotEmpty(entityBaseResponse.getDatas()) && entityBaseResponse.getDatas().size() > 0) {
                    videoScenicAnimator.setDisplayedChild(0);
                    if (pageNo == 1) {
                        sceneryList.clear();
                    } else {
                        videoAdapter.loadMoreComplete();
                    }
                    if (entityBaseResponse.getPage().getCurrPage() < entityBaseResponse.getPage().getTotalPage()) {
                        videoAdapter.setEnableLoadMore(true);
                    } else {
                        videoAdapter.setEnableLoadMore(false);
                    }
                    sceneryList.addAll(entityBaseResponse.getDatas());
                    videoAdapter.removeHeaderView(header);
                    videoAdapter.notifyDataSetChanged();
                } else {
                    videoScenicAnimator.setDisplayedChild(0);
                    sceneryList.clear();
                    videoAdapter.setHeaderView(header);
                    videoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ProgressUtils.dismissProgress();
            }
        });
    }

    public void setFollowScenicAdapter() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        videoFollowScenic.setLayoutManager(layoutManager);


        // Only logs the first fully visible position once scrolling stops; it changes no state.
        videoFollowScenic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.e("第几个-----" + layoutManager.findFirstCompletelyVisibleItemPosition());
                }

            }
        });
        videoAdapter = new BaseQuickAdapter<SceneryListEntity, BaseViewHolder>(R.layout.item_follow_scenic, sceneryList) {
            @Override
            protected void convert(final BaseViewHolder helper, final SceneryListEntity item) {

                // Opens the details screen with the item's id and resource code, only in scenic
                // mode; in cultural mode the click does nothing.
                helper.setOnClickListener(R.id.item_follow_video_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isScenic) {
                            Intent intent = new Intent(getActivity(), ScenicDetailsActivity.class);
                            intent.putExtra("sid", item.getId());
                            intent.putExtra("scode", item.getResourcecode());
                            ActivityUtils.startActivity(intent);
                        }
                    }
                });
                helper.setText(R.id.item_follow_video_scenic_name, item.getName());
                helper.setText(R.id.item_follow_video_num, item.getVideoNum() + "个视频监控");
                helper.setText(R.id.item_follow_video_level, item.getLevel() + "");
                final NestedRecyclerView view = helper.getView(R.id.item_follow_video_recycler);
                // Dims the window to half alpha and opens the focus-manager popup. Its callback
                // sends the follow change for this item, which reloads the follow counts on
                // success.
                helper.setOnClickListener(R.id.item_follow_video_setting, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        KeyboardUtils.setWindowAlpha(getActivity(), 0.5f);
                        Utils.ShowFocusManager(getActivity(), v, new Utils.NoticeWindowDataBack() {
                            @Override
                            public void noticeWindowDataBack() {
                                saveFollowScenic(item.getId());
                            }
                        });

                    }
                });
                // Tapping the count text expands or collapses this row's camera list and swaps the
                // arrow icon to match.
                helper.setOnClickListener(R.id.item_follow_video_num, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (helper.getView(R.id.item_follow_video_recycler).getVisibility() == View.VISIBLE) {
                            helper.getView(R.id.item_follow_video_recycler).setVisibility(View.GONE);
                            helper.setImageResource(R.id.item_follow_video_open, R.mipmap.video_open_normal);
                        } else {
                            helper.getView(R.id.item_follow_video_recycler).setVisibility(View.VISIBLE);
                            helper.setImageResource(R.id.item_follow_video_open, R.mipmap.video_stop_normal);
                        }


                    }
                });
                // Flow layout for the camera chips, with vertical scrolling turned off so the row
                // sizes to its content.
                view.setLayoutManager(new FlowLayoutManager() {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // A fresh nested adapter over item.getVideos() is created on every bind, so
                // recycled rows always show the current item's cameras.
                view.setAdapter(new BaseQuickAdapter<SceneryListEntity.VideosBean, BaseViewHolder>(R.layout.item_follow_video, item.getVideos()) {
                    @Override
                    protected void convert(BaseViewHolder holder, final SceneryListEntity.VideosBean item1) {
                        holder.setText(R.id.item_follow_video_name, item1.getName());
                        // isPlay equal to 1 marks a playable camera. It gets the outlined
                        // background and opens VideoActivity with its url; any other value gets
                        // the filled background and a toast on click.
                        if (item1.getIsPlay() == 1) {
                            holder.getView(R.id.item_follow_video_name).setBackground(getResources().getDrawable(R.drawable.shape_bg_line_gray_10));
                        } else {
                            holder.getView(R.id.item_follow_video_name).setBackground(getResources().getDrawable(R.drawable.shape_bg_gray_20));
                        }
                        holder.setOnClickListener(R.id.item_follow_video_name, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item1.getIsPlay() == 1) {
                                    Intent intent = new Intent(getActivity(), VideoActivity.class);
                                    intent.putExtra("url", item1.getUrl());
                                    ActivityUtils.startActivity(intent);
                                } else {
                                    ToastUtils.showShortCenter("视频异常，请稍后重试");
                                }
                            }
                        });
                    }
                });


            }
        };
        // Load-more advances pageNo and then fetches the next page in the current mode; the list
        // callbacks append it.
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                if (isScenic) {
                    getSceneryList();
                } else {
                    getSceneryListSite();
                }
            }
        }, videoFollowScenic);
        videoFollowScenic.setAdapter(videoAdapter);
    }

    public void setScenicImageAdapter() {
        videoIvNoFollow.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter has no data and an empty convert; it exists only to host imageHeader as its
        // header view.
        videoImageAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_focus_level_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, SceneryCountEntity item) {


            }
        };
        videoIvNoFollow.setAdapter(videoImageAdapter);
    }


    /**
     * Sends the follow change for one place through the endpoint for the current mode. A state of
     * 1 resets pageNo and reloads the follow counts; any other state shows the "取消关注失败" toast. A
     * non-zero code or empty data does nothing.
     */
    public void saveFollowScenic(String scenicId) {
        if (isScenic) {
            RetrofitHelper.getApiService().saveFollowScenic(scenicId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<FollowEntitiy>() {
                @Override
                public void onSuccess(BaseResponse<FollowEntitiy> entityBaseResponse) {
                    if (entityBaseResponse.getCode() == 0 && ObjectUtils.isNotEmpty(entityBaseResponse.getData())) {
                        if (entityBaseResponse.getData().getState() == 1) {
                            pageNo = 1;
                            getFollowCount();
                        } else {
                            ToastUtils.showShortCenter("取消关注失败，请稍后再试");
                        }
                    }
                }


            });
        } else {
            RetrofitHelper.getApiService().saveFollowSite(scenicId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<FollowEntitiy>() {
                @Override
                public void onSuccess(BaseResponse<FollowEntitiy> entityBaseResponse) {
                    if (entityBaseResponse.getCode() == 0 && ObjectUtils.isNotEmpty(entityBaseResponse.getData())) {
                        if (entityBaseResponse.getData().getState() == 1) {
                            pageNo = 1;
                            getSiteFollowCount();
                        } else {
                            ToastUtils.showShortCenter("取消关注失败，请稍后再试");
                        }
                    }
                }


            });
        }
    }

    /**
     * The no-data link always opens the scenic picker with request code 10, whatever isScenic is.
     */
    @OnClick(R.id.include_no_data_name)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), ScenicActivity.class);
        intent.putExtra("type", 1);
        getActivity().startActivityForResult(intent, 10);
    }

    /**
     * Delivered on the main thread. Only the message "1" reloads the data; any other string is
     * just logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        LogUtils.e("--------------------" + msg);
        if (msg.equals("1")) {
            initFocusData();
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters the subscriber that initView registered, so events no longer reach this
        // fragment after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Required by BaseFragment; this fragment does not use a presenter.
     */
    @Override
    public void initPresenter() {


    }
}
