/*
 * Shows a paged, searchable list of tour groups for one region. initView builds the adapter and
 * calls initData. initData loads the saved region code, the area label and the picker positions,
 * then fetches page 1 through getTeamList. Every reload trigger resets pageNo to 1 before calling
 * getTeamList: region pick, search icon, Enter key, pull-to-refresh and a tap on the empty view.
 * Only load-more increments pageNo. getTeamList's success handler relies on pageNo to decide
 * between replacing and appending rows.
 */
package com.dravevel.android.emergency.more.team;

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
import com.dravevel.android.emergency.more.team.entity.TeamEntity;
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

/**
 * @function：团队数据
 */
public class TeamActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.team_head)
    HeadView teamHead;
    @BindView(R.id.search_tv_region)
    TextView searchTvRegion;
    @BindView(R.id.search_et_input)
    EditText searchEtInput;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.team_recycler)
    RecyclerView teamRecycler;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.team_swipe_refresh)
    SwipeRefreshLayout teamSwipeRefresh;

    private String region = "";
    private String keyWord = "";
    /**
     * The current page sent to the server. It starts at 1, and later pages append to teamList
     * instead of replacing it.
     */
    private int pageNo = 1;
    private BaseQuickAdapter teamAdapter;
    /**
     * The adapter is built on this same list instance. Clearing or adding here, followed by
     * notifyDataSetChanged, is how rows change on screen.
     */
    private List<TeamEntity> teamList = new ArrayList<>();
    /**
     * These remember the region picker's province, city and district selections, so the picker
     * reopens at the current choice.
     */
    int provPosition = 0;
    int cityPosition = 0;
    int distPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        teamHead.setTitle("团队数据");
        teamSwipeRefresh.setOnRefreshListener(this);
        setTeamAdapter();
        // Load-more starts off. It is switched on only after a response reports more pages, so the
        // listener cannot advance pageNo before page 1 arrives.
        teamAdapter.setEnableLoadMore(false);
        initData();
    }

    public void initData() {
        // region_selected holds the code sent to the server, and area_selected holds the label
        // shown on screen.
        region = SPUtils.getInstance().getString("region_selected");
        searchTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
        provPosition = IndexFragment.provPosition;
        cityPosition = IndexFragment.cityPosition;
        distPosition = IndexFragment.distPosition;
        pageNo = 1;
        getTeamList();
    }

    public void setTeamAdapter() {
        teamRecycler.setLayoutManager(new LinearLayoutManager(this));
        teamAdapter = new BaseQuickAdapter<TeamEntity, BaseViewHolder>(R.layout.item_team_list, teamList) {
            @Override
            protected void convert(BaseViewHolder holder, TeamEntity item) {
                holder.setText(R.id.item_team_no, "团号：" + item.getTourNo())
                        .setText(R.id.item_team_people, item.getPeopleNum() + "人")
                        .setText(R.id.item_team_travel, "旅行社：" + item.getTravel())
                        .setText(R.id.item_team_guide, "导游：" + item.getGuideName())
                        .setText(R.id.item_team_time, "行程：" + item.getStartTime() + " 至 " + item.getEndTime());
            }
        };
        teamAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request, so the request fetches the next
                // page and its rows are appended.
                pageNo++;
                getTeamList();
            }
        }, teamRecycler);
        teamRecycler.setAdapter(teamAdapter);
    }

    public void getTeamList() {
        // Page size is fixed at 10. A progress bar wraps the call, and the subscription is
        // registered through addDisposable.
        RetrofitHelper.getApiService().getTeamList(region, keyWord, 10, pageNo).compose(ProgressUtils.<BaseResponse<TeamEntity>>applyProgressBar(this, true)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<TeamEntity>() {
            @Override
            public void onSuccess(BaseResponse<TeamEntity> response) {
                // Rows are only shown when the code is 0 and the data list is non-empty. Any other
                // response falls through to the empty-page branches.
                if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                    // For example, currPage 1 of totalPage 3 keeps load-more open. currPage 3 of 3
                    // calls loadMoreEnd, so no further page is requested.
                    if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                        teamAdapter.setEnableLoadMore(true);
                        teamAdapter.loadMoreComplete();
                    } else {
                        teamAdapter.loadMoreEnd();
                    }
                    frameNoData.setVisibility(View.GONE);
                    teamRecycler.setVisibility(View.VISIBLE);
                    // Page 1 replaces the old rows, and any later page appends to them.
                    if (pageNo == 1) {
                        teamList.clear();
                    }
                    teamList.addAll(response.getDatas());
                    teamAdapter.notifyDataSetChanged();
                } else if (pageNo == 1) {
                    frameNoData.setVisibility(View.VISIBLE);
                    teamRecycler.setVisibility(View.GONE);
                } else {
                    teamAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ProgressUtils.dismissProgress();
                // Stops the spinner that pull-to-refresh started.
                teamSwipeRefresh.setRefreshing(false);
            }
        });
    }

    @OnClick({R.id.search_tv_region, R.id.search_iv, R.id.frame_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv_region:
                // The picker opens at the stored positions. Its callback saves the new label, code
                // and positions and reloads from page 1, keeping the current keyword.
                Utils.ShowRegionWindow(this, provPosition, cityPosition, distPosition, new Utils.DataBack() {
                    @Override
                    public void dataBack(String areaName, String regionCode, int provPosition, int cityPosition, int distPosition) {
                        searchTvRegion.setText(areaName);
                        region = regionCode;
                        TeamActivity.this.provPosition = provPosition;
                        TeamActivity.this.cityPosition = cityPosition;
                        TeamActivity.this.distPosition = distPosition;
                        pageNo = 1;
                        getTeamList();
                    }
                });
                break;
            case R.id.search_iv:
                // The search icon works as a clear: it empties the box and keyword and reloads
                // unfiltered. Submitting a keyword happens through the Enter key in
                // dispatchKeyEvent.
                searchEtInput.setText("");
                keyWord = "";
                pageNo = 1;
                getTeamList();
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.frame_no_data:
                pageNo = 1;
                getTeamList();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-up is handled, so one Enter press triggers one search rather than two. The key
        // is still passed on to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            keyWord = searchEtInput.getText().toString().trim();
            pageNo = 1;
            getTeamList();
            KeyboardUtils.hideSoftInput(this);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onRefresh() {
        // Clears the keyword, then initData re-reads region and picker positions from SPUtils and
        // IndexFragment, overwriting whatever the region callback set.
        searchEtInput.setText("");
        keyWord = "";
        initData();
    }
}
