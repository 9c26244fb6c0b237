/*
 * Shows a paged list of intangible cultural heritage items, filtered by region, level and keyword,
 * next to a side list of levels with their counts. initView sets up the two adapters and calls
 * initData, which reads the saved region and picker indices and calls getIntangibleCount. Only
 * when that returns levels does it call getIntangibleList. The filter state sits in region,
 * keyWord, level and pageNo, and each reload path sets these fields before calling
 * getIntangibleList, which reads them to build the request. Page 1 replaces the shown rows, later
 * pages from the load-more listener are appended, and errors on later pages roll pageNo back.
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
 * desc : 非遗项目列表
 */
public class IntangibleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * The views below are assigned from the layout ids by IntangibleActivity_ViewBinding, which
     * also clears them again in its unbind.
     */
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
     * Adapter for the result rows, backed by list, so any change to list needs
     * notifyDataSetChanged to be drawn.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Region code sent with both requests; it is set from the saved "region_selected" value in
     * initData or by the region picker callback.
     */
    private String region = "";
    /**
     * Search keyword; Enter sets it from the trimmed input, while the search icon and
     * pull-to-refresh leave it empty.
     */
    private String keyWord = "";
    /**
     * Level filter, where empty means no level filter; the level entry whose value is "all" maps
     * to empty.
     */
    private String level = "";
    /**
     * 1-based page number for the list request; the page size is fixed at 10.
     */
    private int pageNo = 1;
    private BaseQuickAdapter levelAdapter = null;
    /**
     * Level entries from getIntangibleCount; the click and refresh code keep the entry at index
     * position as the focused one.
     */
    private List<SceneryCountEntity> levelList = new ArrayList<>();
    private List<CulturalListEntity> list = new ArrayList<>();
    private int position = 0;
    /**
     * Region picker indices, seeded from IndexFragment's static fields and replaced by the picker
     * callback.
     */
    int provPosition = 0;
    int cityPosition = 0;
    int distPosition = 0;
    /**
     * Read from the intent extra "type", 0 when absent; a non-zero value is posted on EventBus
     * when the activity is destroyed.
     */
    int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scenic;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        scenicHead.setTitle("非遗项目");
        scenicHead.setBackListener(new HeadView.OnBackListener() {
            @Override
            public void onBack(View view) {
                finish();
            }
        });
        // Pull-to-refresh is handled by this activity's onRefresh.
        scenicSwipeRefresh.setOnRefreshListener(this);
        // Both adapters must exist before initData, which calls mAdapter.setEnableLoadMore.
        setLevelAdapter();
        setAdapter();

        initData();
    }

    /**
     * Reloads the region filter and picker indices, turns load-more off until a response shows
     * more pages, and requests the level counts; the list is fetched from the count callback, not
     * from here.
     */
    public void initData() {
        region = SPUtils.getInstance().getString("region_selected");
        searchTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
        provPosition = IndexFragment.provPosition;
        cityPosition = IndexFragment.cityPosition;

        distPosition = IndexFragment.distPosition;
        mAdapter.setEnableLoadMore(false);
        getIntangibleCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The type is posted as a String, so 3 becomes "3"; nothing is posted for 0.
        if (type != 0 ) {
            EventBus.getDefault().post(type + "");
        }

    }
    //子列表Adapter
    public void setAdapter() {
        scenicRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<CulturalListEntity, BaseViewHolder>(R.layout.item_type_list2, list) {

            @Override
            protected void convert(BaseViewHolder holder, final CulturalListEntity entity) {
                holder.setText(R.id.item_venue_name, entity.getName() + "");
                holder.setText(R.id.item_venue_level, entity.getLevel() + "");
                // Type, batch and region fall back to "-" when ObjectUtils reports them empty,
                // instead of leaving a blank cell.
                if (ObjectUtils.isNotEmpty(entity.getType())) {
                    holder.setText(R.id.tv_1, entity.getType() + "");
                } else {
                    holder.setText(R.id.tv_1, "-");
                }
                if (ObjectUtils.isNotEmpty(entity.getBatch())) {
                    holder.setText(R.id.tv_2, entity.getBatch() + "");
                } else {
                    holder.setText(R.id.tv_2, "-");
                }

                if (ObjectUtils.isNotEmpty(entity.getRegion())) {
                    holder.setText(R.id.tv_3, entity.getRegion() + "");
                } else {
                    holder.setText(R.id.tv_3, "-");
                }
            }
        };
        // Load-more raises pageNo before the request, so with page 1 shown it asks for page 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getIntangibleList();
            }
        }, scenicRecyclerView);
        scenicRecyclerView.setAdapter(mAdapter);
    }

    //级别Adapter
    public void setLevelAdapter() {
        scenicRecyclerViewLevel.setLayoutManager(new LinearLayoutManager(this));
        levelAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_level_list, levelList) {
            @Override
            protected void convert(final BaseViewHolder helper, final SceneryCountEntity item) {
                // Rows are recycled, so both branches set the marker visibility, both text colours
                // and the background.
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
                helper.setText(R.id.item_level_num, item.getNum() + "家");
                helper.setOnClickListener(R.id.item_level_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The old entry is unfocused before position is overwritten; assigning
                        // position first would leave the old row highlighted.
                        levelList.get(position).setFocus(false);
                        item.setFocus(true);
                        position = helper.getPosition();
                        // Value "all" sends level "", and any other value is sent as it is.
                        level = item.getValue().equals("all") ? "" : item.getValue();
                        // One refresh redraws both the old and the new row, then the list restarts
                        // from page 1 under the new level.
                        notifyDataSetChanged();
                        pageNo = 1;
                        getIntangibleList();
                    }
                });

            }
        };
        scenicRecyclerViewLevel.setAdapter(levelAdapter);
    }

    /**
     * Requests one page built from level, keyWord, page size 10, pageNo and region. The
     * subscription is registered through addDisposable, and ProgressUtils shows a progress bar
     * while it runs.
     */
    public void getIntangibleList() {
        RetrofitHelper.getApiService()
                .getIntangibleList(level, keyWord, String.valueOf(10), String.valueOf(pageNo), region)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .compose(ProgressUtils.<CulturalListEntity>applyProgressBar(this, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CulturalListEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<CulturalListEntity> response) {
                        ProgressUtils.dismissProgress();
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // Load-more stays on only while currPage < totalPage: currPage 2 of 3
                            // keeps it on, and 3 of 3 calls loadMoreEnd.
                            if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                                mAdapter.setEnableLoadMore(true);
                                mAdapter.loadMoreComplete();
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                            frameNoData.setVisibility(View.GONE);
                            scenicRecyclerView.setVisibility(View.VISIBLE);
                            // Page 1 replaces the earlier results; later pages are appended.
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
                        // A failed later page steps pageNo back so the next load-more asks for it
                        // again; a failure on page 3 leaves pageNo at 2.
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
                        // Stops the swipe indicator and dismisses the progress bar for this
                        // request.
                        scenicSwipeRefresh.setRefreshing(false);
                        ProgressUtils.dismissProgress();
                    }
                });
    }

    /**
     * Loads the level entries for the current region. Only a non-empty successful response clears
     * the level filter and starts the list request, so the list request always follows the count
     * request.
     */
    public void getIntangibleCount() {
        RetrofitHelper.getApiService()
                .getIntangibleCount(region)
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
                            // The level filter is cleared before the list request, so the first
                            // page covers all levels.
                            level = "";
                            getIntangibleList();
                            levelList.clear();
                            response.getDatas().get(0).setFocus(true);
                            // the first item is focused, keep the selected index in step
                            position = 0;
                            levelList.addAll(response.getDatas());
                            levelAdapter.notifyDataSetChanged();
                        } else {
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
            case R.id.search_iv:
                // The search icon empties the input, so keyWord becomes empty and the list reloads
                // from page 1 with no keyword.
                searchEtInput.setText("");
                keyWord = searchEtInput.getText().toString().trim();
                pageNo = 1;
                getIntangibleList();
                KeyboardUtils.hideSoftInput(this);
                break;

            case R.id.search_tv_region:
                // The picker opens at the stored indices. Its callback stores the new region and
                // indices, resets pageNo, and reloads the counts, which then reload the list.
                Utils.ShowRegionWindow(this, provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String areaName, String regionCode, int provinceNum, int cityNum, int distNum) {
                        searchTvRegion.setText(areaName);
                        region = regionCode;
                        provPosition = provinceNum;
                        cityPosition = cityNum;
                        distPosition = distNum;
                        pageNo = 1;
                        getIntangibleCount();
                    }
                });
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_UP is handled, so one key press acts once; Enter searches with the trimmed
        // input from page 1.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
            keyWord = searchEtInput.getText().toString().trim();
            pageNo = 1;
            getIntangibleList();
            KeyboardUtils.hideSoftInput(this);

        } else if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
            // Back finishes with RESULT_CANCELED, and the event is still passed to super
            // afterwards.
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRefresh() {
        // The indicator is stopped at once; the list request's onFinish stops it again later.
        scenicSwipeRefresh.setRefreshing(false);
        // When levels are loaded, focus returns to the first entry and the keyword, level and page
        // are reset before initData reloads; with no levels, only initData runs.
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
        initData();
    }

}
