/*
 * Shows scenic monitoring for the region stored in SPUtils: today's per-spot reception as a bar
 * chart, the seven-day line chart, and followed spots grouped by level above a paged list.
 * initView sets up the adapters and then initData fires three independent requests. Each request
 * switches its own ViewAnimator on the main thread between child 0 (content) and child 1 (no
 * data). The level rows and the spot list share level, pageNo and position: choosing a level
 * reloads page 1, and load-more advances pageNo. Follow counts are fetched again when the fragment
 * is shown or when EventBus delivers "2", and that resets the selection to the first level.
 */
package com.dravevel.android.emergency.monitor;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.LineChartUtils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.dravevel.android.emergency.index.view.BarMarkerView;
import com.dravevel.android.emergency.monitor.entity.MonitorCountEntity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.scenic.ScenicDetailsActivity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryListEntity;
import com.dravevel.android.emergency.view.CustomBehavior;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.TimeUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 景区监测：今日景区接待柱状图（scenery/tars）、近7日接待（index/lsdrg）、按级别的关注景区（scenery/fss、scenery/fsdl）。
 */
public class MonitorFragment extends BaseFragment {
    @BindView(R.id.monitor_tv_region)
    TextView monitorTvRegion;
    @BindView(R.id.monitor_tv_update_time)
    TextView monitorTvUpdateTime;
    @BindView(R.id.monitor_day_chart)
    BarChart monitorDayChart;
    @BindView(R.id.index_seven_line_chart)
    LineChart indexSevenLineChart;
    @BindView(R.id.monitor_tv_edit)
    TextView monitorTvEdit;
    @BindView(R.id.monitor_follow_level)
    RecyclerView monitorFollowLevel;
    @BindView(R.id.monitor_follow_scenic)
    RecyclerView monitorFollowScenic;
    @BindView(R.id.monitor_ll_follow)
    LinearLayout monitorLlFollow;
    @BindView(R.id.monitor_iv_no_follow)
    RecyclerView monitorIvNoFollow;
    @BindView(R.id.monitor_day_ll)
    LinearLayout monitorDayLl;
    @BindView(R.id.frame_no_data)
    FrameLayout frameNoData;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.monitor_day_animator)
    ViewAnimator monitorDayAnimator;
    @BindView(R.id.monitor_seven_animator)
    ViewAnimator monitorSevenAnimator;
    @BindView(R.id.monitor_scenic_animator)
    ViewAnimator monitorScenicAnimator;
    @BindView(R.id.monitor_animator)
    ViewAnimator monitorAnimator;

    /**
     * Level value sent with the list request. Empty means no filter, which is used for the "all"
     * and "focus" rows and after every recount.
     */
    private String level = "";
    /**
     * 1-based page of the followed-spot list; page 1 replaces the list and higher pages append to
     * it.
     */
    private int pageNo = 1;
    /**
     * Adapter position of the row currently marked focused, so a click can clear that mark before
     * setting the new one.
     */
    private int position = 0;
    /**
     * The adapters and chart helpers hold these same list instances, so the lists are cleared and
     * refilled in place and never replaced.
     */
    private final List<MonitorCountEntity> monitorCountList = new ArrayList<>();
    private final List<ScenerySevenEntity> scenerySevenList = new ArrayList<>();
    private final List<SceneryCountEntity> sceneryCountList = new ArrayList<>();
    private final List<SceneryListEntity> sceneryList = new ArrayList<>();
    private BaseQuickAdapter<SceneryCountEntity, BaseViewHolder> levelAdapter;
    private BaseQuickAdapter<SceneryListEntity, BaseViewHolder> scenicAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_monitor;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; Event receives posts only while the fragment is
        // registered.
        EventBus.getDefault().register(this);
        ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(new CustomBehavior());
        // The edit text, the no-follow prompt and the @OnClick binding all lead to the same
        // add-follow screen.
        monitorTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        // The prompt is inflated with no parent and set as the header of an adapter that has no
        // items. The RecyclerView therefore shows only this prompt, and convert never draws a row.
        View noFollow = LayoutInflater.from(getActivity()).inflate(R.layout.include_no_follow, null, false);
        noFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        BaseQuickAdapter<SceneryCountEntity, BaseViewHolder> noFollowAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_focus_level_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, SceneryCountEntity item) {
            }
        };
        noFollowAdapter.setHeaderView(noFollow);
        monitorIvNoFollow.setLayoutManager(new LinearLayoutManager(getActivity()));
        monitorIvNoFollow.setAdapter(noFollowAdapter);
        // Both adapters must exist before initData, because the response handlers call
        // levelAdapter and scenicAdapter.
        setLevelAdapter();
        setScenicAdapter();
        initData();
    }

    /**
     * Sets the chosen area name and starts the three loads. They finish in any order, and each one
     * updates only its own section.
     */
    public void initData() {
        monitorTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
        getMonitorCount();
        getScenerySevenData();
        getFollowCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    /**
     * The region code is read from "region_selected" on every request rather than cached, so all
     * sections follow the latest choice.
     */
    private String region() {
        return SPUtils.getInstance().getString("region_selected");
    }

    //今日景区接待
    public void getMonitorCount() {
        RetrofitHelper.getApiService().getMonitorCount(12, 1, region())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MonitorCountEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<MonitorCountEntity> response) {
                        // Content is shown only for code 0 with a non-empty list; anything else,
                        // including an empty list, shows the no-data child. The update time is the
                        // response time cut to the hour and followed by 时.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            monitorDayAnimator.setDisplayedChild(0);
                            monitorCountList.clear();
                            // The list is replaced before initDayChart runs, because the bars,
                            // labels and marker are all built from monitorCountList.
                            monitorCountList.addAll(response.getDatas());
                            monitorTvUpdateTime.setText("数据更新：" + TimeUtils.getDateLongToString(response.getResponseTime(), "yyyy-MM-dd HH") + "时");
                            initDayChart();
                        } else {
                            monitorDayAnimator.setDisplayedChild(1);
                        }
                    }
                });
    }

    /**
     * Rebuilds the bar chart from monitorCountList: bar i is spot i's people count, and its x
     * label is spot i's short name at the same index.
     */
    public void initDayChart() {
        List<BarEntry> values = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        for (int i = 0; i < monitorCountList.size(); i++) {
            values.add(new BarEntry(i, monitorCountList.get(i).getPeopleNum()));
            String name = monitorCountList.get(i).getShortname();
            // Names longer than four characters are cut to their first three. A five-character
            // name shows three characters, a name of four or fewer shows whole, and null shows
            // empty.
            names.add(name == null ? "" : name.length() > 4 ? name.substring(0, 3) : name);
        }
        BarDataSet set = new BarDataSet(values, "");
        set.setColor(Color.rgb(88, 183, 255));
        BarData data = new BarData(set);
        // Each bar fills half of its 1-unit x step, which leaves gaps between bars.
        data.setBarWidth(0.5f);
        monitorDayChart.getDescription().setEnabled(false);
        monitorDayChart.getLegend().setEnabled(false);
        monitorDayChart.getAxisRight().setEnabled(false);
        monitorDayChart.getAxisLeft().setAxisMinimum(0);
        XAxis xAxis = monitorDayChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps the labels on whole x values, which are the list indexes the
        // formatter turns back into names.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value;
                // The axis can ask for values outside 0..size-1, and those get a blank label.
                return i >= 0 && i < names.size() ? names.get(i) : "";
            }
        });
        // The marker gets the same list the bars came from, in the same order as the entries.
        BarMarkerView mv = new BarMarkerView(getActivity(), R.layout.include_makerview_bar, monitorCountList);
        mv.setChartView(monitorDayChart);
        monitorDayChart.setMarker(mv);
        monitorDayChart.setData(data);
        monitorDayChart.invalidate();
    }

    //近7日景区接待
    public void getScenerySevenData() {
        RetrofitHelper.getApiService().getScenerySeven(region())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ScenerySevenEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<ScenerySevenEntity> response) {
                        // Same rule as the day chart: code 0 and a non-empty list. The list is
                        // refilled in place before drawing because LineChartUtils' label formatter
                        // keeps a reference to scenerySevenList.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            scenerySevenList.clear();
                            scenerySevenList.addAll(response.getDatas());
                            monitorSevenAnimator.setDisplayedChild(0);
                            LineChartUtils.initLineChart(indexSevenLineChart, getActivity(), scenerySevenList);
                        } else {
                            monitorSevenAnimator.setDisplayedChild(1);
                        }
                    }
                });
    }

    //关注景区的级别统计
    public void getFollowCount() {
        RetrofitHelper.getApiService().getFocusScenicCount(region())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryCountEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<SceneryCountEntity> response) {
                        // Clearing first in every branch means a failed or empty reply leaves no
                        // stale level rows. The single notifyDataSetChanged at the end covers both
                        // branches.
                        sceneryCountList.clear();
                        // A first row whose num is "0" counts as nothing followed, so the
                        // no-follow child is shown and the spot list is not requested.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0
                                && !"0".equals(response.getDatas().get(0).getNum())) {
                            monitorAnimator.setDisplayedChild(0);
                            // The first row starts focused, and position, level and pageNo are
                            // reset so the list loads page 1 without a level filter.
                            response.getDatas().get(0).setFocus(true);
                            sceneryCountList.addAll(response.getDatas());
                            position = 0;
                            level = "";
                            pageNo = 1;
                            getSceneryList();
                        } else {
                            monitorAnimator.setDisplayedChild(1);
                        }
                        levelAdapter.notifyDataSetChanged();
                    }
                });
    }

    //关注的景区列表
    public void getSceneryList() {
        // Asks for page pageNo of followed spots in the region, 10 per page, filtered by level
        // whenever level is not empty.
        RetrofitHelper.getApiService().getFocusSceneryList(region(), "", level, 10, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryListEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<SceneryListEntity> response) {
                        // Page 1 replaces the list. A later page first stops the adapter's
                        // load-more state and then appends its rows.
                        if (pageNo == 1) {
                            sceneryList.clear();
                        } else {
                            scenicAdapter.loadMoreComplete();
                        }
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas())) {
                            sceneryList.addAll(response.getDatas());
                            // Load-more stays enabled only while the current page is below the
                            // total: page 2 of 3 keeps it on, and 3 of 3 turns it off. A failed or
                            // empty reply leaves the setting as it was.
                            scenicAdapter.setEnableLoadMore(response.getPage().getCurrPage() < response.getPage().getTotalPage());
                        }
                        // The no-data child depends on the whole list, so an empty later page
                        // keeps the earlier rows visible.
                        monitorScenicAnimator.setDisplayedChild(sceneryList.isEmpty() ? 1 : 0);
                        scenicAdapter.notifyDataSetChanged();
                    }
                });
    }

    public void setLevelAdapter() {
        monitorFollowLevel.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are drawn from sceneryCountList itself. The focused row shows its marker view and
        // uses the blue text and white background colours.
        levelAdapter = new BaseQuickAdapter<SceneryCountEntity, BaseViewHolder>(R.layout.item_focus_level_list, sceneryCountList) {
            @Override
            protected void convert(final BaseViewHolder helper, final SceneryCountEntity item) {
                helper.setVisible(R.id.item_level_view, item.isFocus());
                helper.setTextColor(R.id.item_level_name, getResources().getColor(item.isFocus() ? R.color.tabs_blue : R.color.tabs_text));
                helper.setBackgroundColor(R.id.item_level_ll, getResources().getColor(item.isFocus() ? R.color.tabs_white : R.color.tabs_bg));
                helper.setText(R.id.item_level_name, item.getLevel());
                helper.setText(R.id.item_level_num, item.getNum() + "家");
                // On a click the old row is unfocused by its stored position, then this row is
                // focused and its position saved. For example, with row 0 focused, clicking row 2
                // clears row 0, marks row 2 and sets position to 2. Unfocusing first means
                // clicking the focused row leaves it focused.
                helper.setOnClickListener(R.id.item_level_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sceneryCountList.get(position).setFocus(false);
                        item.setFocus(true);
                        position = helper.getPosition();
                        // The "all" and "focus" values both map to no filter; any other value is
                        // sent as the level.
                        level = "all".equals(item.getValue()) || "focus".equals(item.getValue()) ? "" : item.getValue();
                        // A full redraw moves the highlight. Resetting pageNo to 1 then makes the
                        // reload replace the list instead of appending to it.
                        notifyDataSetChanged();
                        pageNo = 1;
                        getSceneryList();
                    }
                });
            }
        };
        monitorFollowLevel.setAdapter(levelAdapter);
    }

    public void setScenicAdapter() {
        monitorFollowScenic.setLayoutManager(new LinearLayoutManager(getActivity()));
        scenicAdapter = new BaseQuickAdapter<SceneryListEntity, BaseViewHolder>(R.layout.item_venues_list, sceneryList) {
            @Override
            protected void convert(BaseViewHolder helper, final SceneryListEntity item) {
                helper.setText(R.id.item_venues_name, item.getName())
                        .setText(R.id.item_venues_real_people, item.getRtNum() + "")
                        .setText(R.id.item_venues_capacity, item.getMaxLoad() + "")
                        .setText(R.id.item_venues_total_people, item.getReceptionTotal() + "");
                // Opens the detail screen with the spot's id and resource code as the extras "sid"
                // and "scode".
                helper.setOnClickListener(R.id.item_venues_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ScenicDetailsActivity.class);
                        intent.putExtra("sid", item.getId());
                        intent.putExtra("scode", item.getResourcecode());
                        ActivityUtils.startActivity(intent);
                    }
                });
            }
        };
        // Near the end of the list, pageNo is advanced and the next page is appended by
        // getSceneryList. A level click or a recount sets pageNo back to 1.
        scenicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getSceneryList();
            }
        }, monitorFollowScenic);
        monitorFollowScenic.setAdapter(scenicAdapter);
    }

    //添加关注
    @OnClick(R.id.monitor_iv_no_follow)
    public void onViewClicked() {
        // Starts ScenicActivity with type 2 and request code 1 through the host activity, so the
        // result goes to the activity's onActivityResult and not to this fragment's.
        Intent intent = new Intent(getActivity(), ScenicActivity.class);
        intent.putExtra("type", 2);
        getActivity().startActivityForResult(intent, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {
        if ("2".equals(msg)) {
            getFollowCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, EventBus no longer holds a reference to the destroyed fragment or delivers
        // to it.
        EventBus.getDefault().unregister(this);
    }
}
