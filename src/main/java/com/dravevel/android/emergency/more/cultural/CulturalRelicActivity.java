/*
 * Shows a filterable, paged list of cultural relics, with a side list of levels and their counts.
 * initView wires the two adapters, then initData reads the saved region and calls getRelicCount.
 * That call fills the level list and triggers getRelicList, which loads pages of ten items into
 * the main list. The fields region, level, keyWord and pageNo make up the shared query state. The
 * region picker, level taps, the Enter key, scroll-to-end and pull-to-refresh each change that
 * state and then request again. Page 1 replaces the list contents and later pages append to it.
 */
package com.dravevel.android.emergency.more.cultural;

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
import com.dravevel.android.emergency.more.cultural.entity.CulturalListEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.KeyboardUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 不可移动文物
 */
public class CulturalRelicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.scenic_head)
    HeadView scenicHead;
    @BindView(R.id.search_tv_region)
    TextView searchTvRegion;
    @BindView(R.id.search_et_input)
    EditText searchEtInput;
    @BindView(R.id.search_iv)
    ImageView searchIv;

    @BindView(R.id.scenic_recyclerView_level)
    RecyclerView scenicRecyclerViewLevel;
    @BindView(R.id.scenic_recyclerView)
    RecyclerView scenicRecyclerView;
    @BindView(R.id.video_tv_choose_all)
    TextView videoTvChooseAll;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.scenic_swipe_refresh)
    SwipeRefreshLayout scenicSwipeRefresh;


    /**
     * Region code sent with both requests. It is replaced from preferences in initData and from
     * the region picker callback.
     */
    private String region = "";
    private String keyWord = "";
    /**
     * Level filter value; an empty string is sent when the "all" entry is chosen or after the
     * counts reload.
     */
    private String level = "";
    /**
     * 1-based page sent with each list request. It is incremented by load-more and rolled back
     * when a later page fails.
     */
    private int pageNo = 1;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list of mAdapter. It is cleared only when page 1 succeeds with data, so pages
     * accumulate in order.
     */
    private List<CulturalListEntity> list = new ArrayList<>();
    private BaseQuickAdapter levelAdapter = null;
    /**
     * Backing list of levelAdapter. Exactly one entry is expected to have focus, tracked by
     * position.
     */
    private List<SceneryCountEntity> levelList = new ArrayList<>();
    /**
     * Index in levelList of the currently focused level, so its focus can be cleared when another
     * is chosen.
     */
    private int position = 0;
    /**
     * Picker selections passed to the region window, so it opens on the last chosen province, city
     * and district.
     */
    int provPosition = 0;
    int cityPosition = 0;
    int distPosition = 0;
    /**
     * Value of the "type" intent extra, defaulting to 0. A nonzero value is broadcast when the
     * activity is destroyed.
     */
    int type = 0;

    @Override
    public int getLayoutId() {
        // Reuses the scenic layout, so the view ids bound above must exist in that layout.
        return R.layout.activity_scenic;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        scenicHead.setTitle("不可移动文物");
        scenicHead.setBackListener(new HeadView.OnBackListener() {
            @Override
            public void onBack(View view) {
                finish();
            }
        });
        scenicSwipeRefresh.setOnRefreshListener(this);
        // Both adapters must exist before initData, because initData calls
        // mAdapter.setEnableLoadMore and the response handlers use levelAdapter.
        setLevelAdapter();
        setAdapter();
        initData();
    }


    @Override
    public void initPresenter() {

    }

    public void initData() {
        // Starts from the region and area text saved in preferences, and from the picker indices
        // held in IndexFragment's static fields.
        region = SPUtils.getInstance().getString("region_selected");
        searchTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
        provPosition = IndexFragment.provPosition;
        cityPosition = IndexFragment.cityPosition;
        distPosition = IndexFragment.distPosition;
        // Load-more stays off until a successful page reports more pages remain, so an empty or
        // first screen cannot trigger paging.
        mAdapter.setEnableLoadMore(false);
        getRelicCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(type!=0){
            // Posts the type as a string, for example type 2 posts "2". A type of 0 posts nothing.
            EventBus.getDefault().post(""+type);
        }
    }

    public void setAdapter() {
        scenicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows name and level, and shows the time, type, region and address rows only
        // when that value is non-empty, hiding the whole row otherwise.
        mAdapter = new BaseQuickAdapter<CulturalListEntity, BaseViewHolder>(R.layout.item_type_list1, list) {
            @Override
            protected void convert(BaseViewHolder holder, CulturalListEntity entity) {
                holder.setText(R.id.item_venue_name, entity.getName() + "");
                holder.setText(R.id.item_venue_level, entity.getLevel() + "");
                if (ObjectUtils.isNotEmpty(entity.getTime())) {
                    holder.setText(R.id.item_venue_phone, entity.getTime() + "");
                    holder.setVisible(R.id.item_venue_phone_ll, true);
                } else {
                    holder.setVisible(R.id.item_venue_phone_ll, false);
                }
                if (ObjectUtils.isNotEmpty(entity.getType())) {
                    holder.setText(R.id.item_type, entity.getType() + "");
                    holder.setVisible(R.id.item_type_ll, true);
                } else {
                    holder.setVisible(R.id.item_type_ll, false);
                }
                if (ObjectUtils.isNotEmpty(entity.getRegion())) {
                    holder.setText(R.id.item_venue_address, entity.getRegion() + "");
                    holder.setVisible(R.id.item_venue_address_ll, true);
                } else {
                    holder.setVisible(R.id.item_venue_address_ll, false);
                }
                if (ObjectUtils.isNotEmpty(entity.getAddress())) {
                    holder.setText(R.id.item_address_detail, entity.getAddress() + "");
                    holder.setVisible(R.id.item_address_detail_ll, true);
                } else {
                    holder.setVisible(R.id.item_address_detail_ll, false);
                }
            }
        };

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting, so getRelicList appends the next ten items.
                // A failure undoes the increment.
                pageNo += 1;
                getRelicList();
            }
        }, scenicRecyclerView);
        scenicRecyclerView.setAdapter(mAdapter);
    }

    public void setLevelAdapter() {
        scenicRecyclerViewLevel.setLayoutManager(new LinearLayoutManager(this));
        levelAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_level_list, levelList) {
            @Override
            protected void convert(final BaseViewHolder helper, final SceneryCountEntity item) {
                // The focused level gets a visible indicator, highlight text colours and a white
                // background. The others use black and gray text on the page background.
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
                // The count is shown with a unit suffix appended.
                helper.setText(R.id.item_level_num, item.getNum() + "家");
                helper.setOnClickListener(R.id.item_level_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves focus from the old entry to the tapped one, stores the new index,
                        // converts "all" into an empty filter and reloads from page 1.
                        levelList.get(position).setFocus(false);
                        item.setFocus(true);
                        position = helper.getPosition();
                        level = item.getValue().equals("all") ? "" : item.getValue();
                        notifyDataSetChanged();
                        pageNo = 1;
                        getRelicList();
                    }
                });
            }
        };
        scenicRecyclerViewLevel.setAdapter(levelAdapter);
    }

    public void getRelicList() {
        // Requests pages of ten with the current level, keyword, page and region. The subscription
        // is registered through addDisposable and a progress bar is shown while the request runs.
        RetrofitHelper.getApiService().getCulturalRelicList(level, keyWord,
                String.valueOf(10), String.valueOf(pageNo), region)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(ProgressUtils.<BaseResponse<CulturalListEntity>>applyProgressBar(this, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CulturalListEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<CulturalListEntity> entity) {
                        ProgressUtils.dismissProgress();
                        // Only a zero code with at least one item counts as data. An empty page
                        // beyond page 1 just ends paging, and an empty page 1 shows the no-data
                        // frame.
                        if (entity.getCode() == 0 && ObjectUtils.isNotEmpty(entity.getDatas()) && entity.getDatas().size() > 0) {
                            // For example, currPage 1 of totalPage 3 re-enables load-more, while
                            // currPage 3 of 3 marks the end so no further scroll request is made.
                            if (entity.getPage().getCurrPage() < entity.getPage().getTotalPage()) {
                                mAdapter.setEnableLoadMore(true);
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            frameNoData.setVisibility(View.GONE);
                            scenicRecyclerView.setVisibility(View.VISIBLE);
                            // Page 1 replaces earlier results, such as after a filter change, and
                            // later pages append.
                            if (pageNo == 1) list.clear();

                            list.addAll(entity.getDatas());
                            mAdapter.notifyDataSetChanged();
                        } else if (pageNo > 1) {
                            mAdapter.loadMoreEnd();
                        } else {
                            frameNoData.setVisibility(View.VISIBLE);
                            scenicRecyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        // Rolls back the page so the next scroll retries it: if page 3 fails,
                        // pageNo returns to 2, and the next load-more asks for 3 again.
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
                        // Runs after success or failure, stopping the refresh spinner and
                        // dismissing the progress bar either way.
                        super.onFinish();
                        scenicSwipeRefresh.setRefreshing(false);
                        ProgressUtils.dismissProgress();
                    }
                });
    }

    public void getRelicCount() {
        // Loads level counts for the region. It resets the level filter and focus and starts the
        // list request, so a region change refreshes both lists.
        RetrofitHelper.getApiService().getCulturalRelicCount(region)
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
                    public void onSuccess(BaseResponse<SceneryCountEntity> entity) {
                        if (entity.getCode() == 0 && ObjectUtils.isNotEmpty(entity.getDatas()) && entity.getDatas().size() > 0) {
                            level = "";
                            position = 0;
                            getRelicList();
                            levelList.clear();
                            // The first returned entry receives focus, which matches position 0
                            // and the empty level filter set just above.
                            entity.getDatas().get(0).setFocus(true);
                            levelList.addAll(entity.getDatas());
                            levelAdapter.notifyDataSetChanged();
                        } else {
                            // With no counts, both lists are treated as empty: levels are cleared
                            // and the no-data frame replaces the result list.
                            levelList.clear();
                            levelAdapter.notifyDataSetChanged();
                            frameNoData.setVisibility(View.VISIBLE);
                            scenicRecyclerView.setVisibility(View.GONE);
                        }
                    }

                });
    }

    @OnClick({R.id.search_tv_region, R.id.search_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv_region:
                // Opens the region picker at the stored indices. The callback saves the new area
                // text, code and indices, then reloads counts and the list from page 1.
                Utils.ShowRegionWindow(this, provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String areaName, String regionCode, int prov,
                                         int city, int dist) {
                        searchTvRegion.setText(areaName);
                        region = regionCode;
                        provPosition = prov;
                        cityPosition = city;
                        distPosition = dist;
                        pageNo = 1;
                        getRelicCount();
                    }
                });
                break;
            case R.id.search_iv:
                // Clears the input, takes its trimmed text as the keyword, reloads from page 1 and
                // hides the soft keyboard.
                searchEtInput.setText("");
                keyWord = searchEtInput.getText().toString().trim();
                pageNo = 1;
                getRelicList();
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acting only on key-up makes one Enter press run one search with the trimmed input text.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            keyWord = searchEtInput.getText().toString().trim();
            pageNo = 1;
            getRelicList();
            KeyboardUtils.hideSoftInput(this);
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRefresh() {
        // Hides the swipe spinner at once, because the list request shows its own progress bar.
        scenicSwipeRefresh.setRefreshing(false);
        // If levels are loaded, moves focus back to the first entry and clears the keyword, level
        // and page before reloading.
        if (levelList.size() > 0) {
            levelList.get(position).setFocus(false);
            position = 0;
            levelList.get(0).setFocus(true);
            searchEtInput.setText("");
            keyWord = "";
            level = "";
            pageNo = 1;
            levelAdapter.notifyDataSetChanged();
        }
        // Re-reads the region from preferences and reloads counts, which in turn reloads the list.
        initData();
    }
}
