/*
 * Shows a level bar beside a paged list of resources for the selected region, keyword and level,
 * and leaves the title, both requests, the item layout and item binding to subclasses. initView
 * wires the header, swipe refresh and both adapters, then calls initData, which reads the saved
 * region and calls getCount. A successful count fills the level bar, resets the level filter to
 * the first row and calls getList to load page 1. The fields region, keyWord, level and pageNo
 * hold the current query and are shared by every trigger (level click, region picker, Enter key,
 * search icon, empty-state tap, swipe refresh, load-more); each sets them and then calls getCount
 * or getList.
 */
package com.dravevel.android.emergency.more;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.IndexFragment;
import com.dravevel.android.emergency.more.scenic.entity.FollowEntitiy;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.KeyboardUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.PhoneUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 资源列表（级别栏 + 分页列表），CulturalRelicActivity 的写法只写一次：
 * 子类给出标题、两个请求、条目布局和条目内容。
 * 带 "type"（1 视频 / 2 监测）打开时，离开时 RESULT_CANCELED 并在 EventBus 上发出 type。
 */
public abstract class ResourceListActivity<E> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.scenic_head)
    public HeadView scenicHead;
    @BindView(R.id.search_tv_region)
    public TextView searchTvRegion;
    @BindView(R.id.search_et_input)
    public EditText searchEtInput;
    @BindView(R.id.search_iv)
    public ImageView searchIv;
    @BindView(R.id.scenic_recyclerView_level)
    public RecyclerView scenicRecyclerViewLevel;
    @BindView(R.id.scenic_recyclerView)
    public RecyclerView scenicRecyclerView;
    @BindView(R.id.video_tv_choose_all)
    public TextView videoTvChooseAll;
    @BindView(R.id.frame_no_data)
    public FrameLayout frameNoData;
    @BindView(R.id.scenic_swipe_refresh)
    public SwipeRefreshLayout scenicSwipeRefresh;

    /**
     * Query filters passed to both requests, where an empty string means no filter: region comes
     * from preferences or the region picker, keyWord from the search box, and level from the
     * selected bar row, with the "all" row mapped to empty.
     */
    private String region = "";
    private String keyWord = "";
    private String level = "";
    /**
     * 1-based page number sent to listRequest; load-more increments it and every other trigger
     * resets it to 1, which makes getList replace the list rather than append to it.
     */
    private int pageNo = 1;
    protected BaseQuickAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; getList changes it in place and then notifies the adapter.
     */
    private List<E> list = new ArrayList<>();
    private BaseQuickAdapter levelAdapter;
    private List<SceneryCountEntity> levelList = new ArrayList<>();
    /**
     * Index in levelList of the focused row, used to clear that row's focus flag when another row
     * is picked or on refresh.
     */
    private int position = 0;
    /**
     * Region picker wheel positions, seeded from IndexFragment's static values in initData and
     * updated on each pick, so the picker reopens at the last choice.
     */
    int provPosition = 0;
    int cityPosition = 0;
    int distPosition = 0;
    /**
     * The int "type" intent extra, 0 when absent; any non-zero value is posted on EventBus in
     * onDestroy.
     */
    protected int type = 0;

    /** 标题 */
    protected abstract String getTitleText();

    /** 级别统计（第一行为 "all" 全部） */
    protected abstract Observable<BaseResponse<SceneryCountEntity>> countRequest(String region);

    /** 列表的一页 */
    protected abstract Observable<BaseResponse<E>> listRequest(String region, String keyWord, String level, int pageSize, int pageNo);

    protected abstract int getItemLayout();

    /**
     * Binds one list item; mAdapter's convert calls it for each row it shows.
     */
    protected abstract void convertItem(BaseViewHolder holder, E item);

    /** 级别栏数量的单位 */
    protected String getUnit() {
        return "家";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scenic;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Read first so that onDestroy knows whether to post the type.
        type = getIntent().getIntExtra("type", 0);
        scenicHead.setTitle(getTitleText());
        scenicHead.setBackListener(new HeadView.OnBackListener() {
            @Override
            public void onBack(View view) {
                // The header back button and the hardware back key in dispatchKeyEvent both finish
                // with RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        scenicSwipeRefresh.setOnRefreshListener(this);
        // Both adapters must exist before initData runs, because it calls
        // mAdapter.setEnableLoadMore and starts requests whose callbacks notify the adapters.
        setLevelAdapter();
        setAdapter();
        initData();
    }

    public void initData() {
        // The region code feeds the requests, while the area name under the second key is only
        // shown in the label.
        region = SPUtils.getInstance().getString("region_selected");
        searchTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
        provPosition = IndexFragment.provPosition;
        cityPosition = IndexFragment.cityPosition;
        distPosition = IndexFragment.distPosition;
        // Load-more stays off until getList sees a page with more pages after it, so an empty or
        // single-page result never triggers onLoadMoreRequested.
        mAdapter.setEnableLoadMore(false);
        getCount();
    }

    public void setAdapter() {
        scenicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<E, BaseViewHolder>(getItemLayout(), list) {
            @Override
            protected void convert(BaseViewHolder holder, E item) {
                convertItem(holder, item);
            }
        };
        // Reaching the end of the list requests the next page; if that page fails, getList's
        // onFail rolls pageNo back so the same page is asked for again next time.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getList();
            }
        }, scenicRecyclerView);
        scenicRecyclerView.setAdapter(mAdapter);
    }

    public void setLevelAdapter() {
        scenicRecyclerViewLevel.setLayoutManager(new LinearLayoutManager(this));
        // Focus is a flag on each entity, not adapter state, so convert styles a row as selected
        // purely from item.isFocus().
        levelAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_level_list, levelList) {
            @Override
            protected void convert(final BaseViewHolder helper, final SceneryCountEntity item) {
                // A focused row shows the indicator view, accent-coloured text and a white
                // background; the other rows hide the indicator and use plain colours.
                if (item.isFocus()) {
                    helper.setVisible(R.id.item_level_view, true);
                    helper.setTextColor(R.id.item_level_num, getResources().getColor(R.color.main_default));
                    helper.setTextColor(R.id.item_level_name, getResources().getColor(R.color.main_default));
                    helper.setBackgroundColor(R.id.item_level_ll, getResources().getColor(R.color.b_main_white));
                } else {
                    helper.setVisible(R.id.item_level_view, false);
                    helper.setTextColor(R.id.item_level_num, getResources().getColor(R.color.main_black));
                    helper.setTextColor(R.id.item_level_name, getResources().getColor(R.color.main_gray));
                    helper.setBackgroundColor(R.id.item_level_ll, getResources().getColor(R.color.main_bg));
                }
                helper.setText(R.id.item_level_name, item.getLevel());
                // For example, num 5 with the default unit is shown as 5 followed by 家.
                helper.setText(R.id.item_level_num, item.getNum() + getUnit());
                helper.setOnClickListener(R.id.item_level_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The old row's flag is cleared before the new one is set, so focus moves
                        // instead of multiplying; position is then taken from the holder's current
                        // adapter position.
                        levelList.get(position).setFocus(false);
                        item.setFocus(true);
                        position = helper.getAdapterPosition();
                        // The "all" row sends no level filter, as an empty string in place of its
                        // value.
                        level = item.getValue().equals("all") ? "" : item.getValue();
                        notifyDataSetChanged();
                        // A new level restarts at page 1, so getList replaces the list.
                        pageNo = 1;
                        getList();
                    }
                });
            }
        };
        scenicRecyclerViewLevel.setAdapter(levelAdapter);
    }

    /**
     * Requests one page of 10 items with the current filters. Load-more stays enabled while
     * currPage < totalPage: page 2 of 3 keeps it on, and page 3 of 3 calls loadMoreEnd. An empty
     * or failed page 1 shows the no-data frame. An empty later page only ends load-more, and a
     * failed later page decrements pageNo.
     */
    public void getList() {
        listRequest(region, keyWord, level, 10, pageNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(ProgressUtils.<BaseResponse<E>>applyProgressBar(this, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<E>() {
                    @Override
                    public void onSuccess(BaseResponse<E> response) {
                        // Success needs code 0 and a non-empty data list; anything else falls to
                        // the page-dependent branches below.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                                mAdapter.setEnableLoadMore(true);
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            frameNoData.setVisibility(View.GONE);
                            scenicRecyclerView.setVisibility(View.VISIBLE);
                            // Clearing only on page 1 keeps the earlier pages when appending.
                            if (pageNo == 1) {
                                list.clear();
                            }
                            list.addAll(response.getDatas());
                            mAdapter.notifyDataSetChanged();
                        } else if (pageNo > 1) {
                            mAdapter.loadMoreEnd();
                        } else {
                            frameNoData.setVisibility(View.VISIBLE);
                            scenicRecyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (pageNo > 1) {
                            pageNo--;
                            mAdapter.loadMoreComplete();
                        } else {
                            frameNoData.setVisibility(View.VISIBLE);
                            scenicRecyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the swipe spinner and dismisses the progress bar once the request
                        // ends.
                        scenicSwipeRefresh.setRefreshing(false);
                        ProgressUtils.dismissProgress();
                    }
                });
    }

    /**
     * Loads level counts for the current region. On success the first row gets focus, level is
     * reset to empty and getList is called, so the list loads only after the bar is filled. With a
     * non-zero code or no rows, the bar is cleared and the no-data frame is shown without
     * requesting the list.
     */
    public void getCount() {
        countRequest(region)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryCountEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<SceneryCountEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            levelList.clear();
                            response.getDatas().get(0).setFocus(true);
                            position = 0;
                            level = "";
                            levelList.addAll(response.getDatas());
                            levelAdapter.notifyDataSetChanged();
                            getList();
                        } else {
                            levelList.clear();
                            levelAdapter.notifyDataSetChanged();
                            frameNoData.setVisibility(View.VISIBLE);
                            scenicRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /** 有内容时显示该行并填入文字，否则隐藏该行 */
    protected static void showRow(BaseViewHolder holder, int textId, int rowId, String text) {
        if (ObjectUtils.isNotEmpty(text)) {
            holder.setText(textId, text);
            holder.setVisible(rowId, true);
        } else {
            holder.setVisible(rowId, false);
        }
    }

    /** 拨打前先确认 */
    protected void callContact(final String contact) {
        // Without a number only a toast is shown; otherwise dialling happens only after the user
        // confirms in the notice window anchored to the list.
        if (ObjectUtils.isNotEmpty(contact)) {
            Utils.ShowNoticeWindow(this, scenicRecyclerView, "温馨提示", "是否确认拨打" + contact + "?", "取消", "确定", new Utils.NoticeWindowDataBack() {
                @Override
                public void noticeWindowDataBack() {
                    PhoneUtils.dial(contact);
                }
            });
        } else {
            ToastUtils.showShortCenter("暂无联系电话");
        }
    }

    /**
     * Receives the isFollow value from a successful follow request, so the caller can update its
     * item before the list is redrawn.
     */
    public interface FollowBack {
        void followed(int isFollow);
    }

    /** 关注 / 取消关注（aas），成功后刷新条目 */
    protected void saveFollow(Observable<BaseResponse<FollowEntitiy>> request, final FollowBack back) {
        request.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<FollowEntitiy>() {
                    @Override
                    public void onSuccess(BaseResponse<FollowEntitiy> response) {
                        // Counts as success only with code 0, a data object and state 1; in any
                        // other case the callback is skipped and a failure toast is shown.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData()) && response.getData().getState() == 1) {
                            back.followed(response.getData().getIsFollow());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortCenter("操作失败，请稍后再试");
                        }
                    }
                });
    }

    @OnClick({R.id.search_tv_region, R.id.search_iv, R.id.frame_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv_region:
                // The picker opens at the saved wheel positions. A pick stores the new code and
                // positions, then reloads the counts, which in turn reload the list.
                Utils.ShowRegionWindow(this, provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String areaName, String regionCode, int prov, int city, int dist) {
                        searchTvRegion.setText(areaName);
                        region = regionCode;
                        provPosition = prov;
                        cityPosition = city;
                        distPosition = dist;
                        pageNo = 1;
                        getCount();
                    }
                });
                break;
            case R.id.search_iv:
                // The search icon clears the keyword and reloads page 1 rather than searching the
                // typed text; searching happens on Enter.
                searchEtInput.setText("");
                keyWord = "";
                pageNo = 1;
                getList();
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.frame_no_data:
                // Tapping the empty-state frame retries page 1 with the current filters.
                pageNo = 1;
                getList();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On key-up, Enter runs a search with the trimmed input and still passes the event on to
        // super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            keyWord = searchEtInput.getText().toString().trim();
            pageNo = 1;
            getList();
            KeyboardUtils.hideSoftInput(this);
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // On key-up, Back finishes with RESULT_CANCELED and consumes the event, so super never
            // sees it.
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRefresh() {
        // With a level bar, focus goes back to row 0 and every filter except region is cleared.
        // initData then rereads region from preferences, which replaces any region chosen in the
        // picker.
        if (levelList.size() > 0) {
            levelList.get(position).setFocus(false);
            position = 0;
            levelList.get(0).setFocus(true);
            searchEtInput.setText("");
            keyWord = "";
            level = "";
            pageNo = 1;
            levelAdapter.notifyDataSetChanged();
            initData();
        } else {
            // With no bar there is no focus to reset, so the spinner is stopped at once before
            // initData reloads the counts.
            scenicSwipeRefresh.setRefreshing(false);
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the type as a String, so type 2 is posted as "2".
        if (type != 0) {
            EventBus.getDefault().post("" + type);
        }
    }
}
