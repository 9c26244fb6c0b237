/*
 * Runs a region's venue dashboard: a bar chart of people counts per venue, a seven-day visitor
 * line chart, and a paged venue list whose rows open a details screen. initView builds the
 * empty-state views and list adapter, then calls initData, which also runs each time the fragment
 * becomes visible again. initData resets paging, shows a progress dialog and fires three
 * independent Retrofit requests that run on the io scheduler and deliver on the main thread. Each
 * successful response replaces its backing list and switches its ViewAnimator between child 0 and
 * child 1, or puts a no-data header on the list. Every request reads the region code from the
 * "region_selected" preference at call time.
 */
package com.dravevel.android.emergency.venues;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.LineChartUtils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.dravevel.android.emergency.index.view.BarMarkerView;
import com.dravevel.android.emergency.monitor.entity.MonitorCountEntity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryCountEntity;
import com.dravevel.android.emergency.more.scenic.entity.SceneryListEntity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.SizeUtils;
import com.example.tomasyb.baselib.util.TimeUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VenuesFragment extends BaseFragment implements OnChartValueSelectedListener {


    @BindView(R.id.monitor_tv_region)
    TextView monitorTvRegion;
    @BindView(R.id.monitor_tv_update_time)
    TextView monitorTvUpdateTime;
    @BindView(R.id.monitor_day_chart)
    BarChart monitorDayChart;
    @BindView(R.id.index_seven_line_chart)
    LineChart indexSevenLineChart;
    @BindView(R.id.monitor_follow_scenic)
    RecyclerView monitorFollowScenic;
    @BindView(R.id.monitor_day_ll)
    LinearLayout monitorDayLl;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.monitor_day_animator)
    ViewAnimator monitorDayAnimator;
    @BindView(R.id.monitor_seven_animator)
    ViewAnimator monitorSevenAnimator;
    @BindView(R.id.monitor_scenic_animator)
    ViewAnimator monitorScenicAnimator;
    /**
     * Page of the venue list to fetch. initData resets it to 1, the list's load-more callback
     * increments it, and getMonitorCount also sends it.
     */
    private int pageNo = 1;
    /**
     * Filled by a two-step preference lookup in initView and onHiddenChanged; the requests below
     * read "region_selected" directly.
     */
    private String region = "";
    private String level = "";
    //柱状数据
    private List<MonitorCountEntity> monitorCountList = new ArrayList<>();
    //折线数据
    private List<ScenerySevenEntity> scenerySevenList = new ArrayList<>();
    //适配器
    BaseQuickAdapter videoScenicLevelAdapter = null;
    BaseQuickAdapter MonitorImageAdapter = null;

    List<SceneryCountEntity> sceneryCountList = new ArrayList<>();
    //景区列表集合
    List<SceneryListEntity> sceneryList = new ArrayList<>();
    /**
     * Built in setFollowScenicAdapter over sceneryList, and used by getSceneryList's callback, so
     * it must exist before any list response arrives.
     */
    BaseQuickAdapter venuesAdapter;
    /**
     * No-data view that getSceneryList adds as a list header when the first page comes back empty,
     * and removes when data arrives.
     */
    View header;
    View imageHeader;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; EventBus accepts this registration because the
        // class declares the @Subscribe method Event.
        EventBus.getDefault().register(this);
        indexSevenLineChart.setVisibility(View.GONE);
        monitorDayChart.setVisibility(View.GONE);
        // Inflated without a parent, so its layout params are set by hand: match parent both ways,
        // centered, with an 80dp top margin.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.include_no_data, null, false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(80);
        header.setLayoutParams(layoutParams);
        imageHeader = LayoutInflater.from(getActivity()).inflate(R.layout.include_no_follow, null, false);
        // Both empty-state views share the same LayoutParams instance.
        imageHeader.setLayoutParams(layoutParams);
        // The request code 1 is passed to the host activity's startActivityForResult, so its
        // result goes to the activity's onActivityResult rather than to this fragment's.
        imageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScenicActivity.class);
                intent.putExtra("type", 2);
                getActivity().startActivityForResult(intent, 1);
            }
        });
        // The value stored under "region_selected" is itself used as the key of a second lookup.
        region = SPUtils.getInstance().getString(SPUtils.getInstance().getString("region_selected"));
        monitorTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
        // The adapter is created before initData so that getSceneryList's callback finds
        // venuesAdapter set.
        setFollowScenicAdapter();
        initData();
    }

    public void initData() {
        // Starting again at page 1 makes the list response replace the list instead of appending
        // to it.
        pageNo = 1;
        // Only getScenerySevenData dismisses this, from its onFinish; the other two requests leave
        // it alone.
        ProgressUtils.showProgress(getActivity());
        //初始化柱状图
        getMonitorCount();
        //初始化折线图
        getScenerySevenData();
        //初始化视频列表
        getSceneryList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding does nothing; only becoming visible re-reads the region and area and reloads all
        // three sections.
        if (!hidden) {
            region = SPUtils.getInstance().getString(SPUtils.getInstance().getString("region_selected"));
            monitorTvRegion.setText(SPUtils.getInstance().getString("area_selected"));
            initData();
        }
    }

    public void initDayChartData() {
        // Each bar's x is its index in monitorCountList, which lets the marker and the label
        // formatter below map x back to the same entry.
        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        for (int i = 0; i < monitorCountList.size(); i++) {
            float valv = monitorCountList.get(i).getPeopleNum();
            values.add(new BarEntry(i, valv));
        }
        // Because initDataChart calls clear() first, which drops the chart's data, calls made
        // through it take the else branch and build a new data set.
        if (monitorDayChart.getData() != null && monitorDayChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) monitorDayChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            monitorDayChart.getData().notifyDataChanged();
            monitorDayChart.notifyDataSetChanged();

        } else {
            BarDataSet set1;
            set1 = new BarDataSet(values, "");
            set1.setColor(Color.rgb(88, 183, 255));
            set1.setBarBorderColor(Color.WHITE);
            BarData data = new BarData(set1);
            // Fewer than 5 bars get a narrow width of 0.30. With 5 or more, the default width is
            // kept and a 5px white border separates the bars; above 5, initDataChart also
            // stretches the view.
            if (monitorCountList.size() < 5) {
                data.setBarWidth(0.30f);
            } else {
                set1.setBarBorderWidth(5f);
            }
            data.setValueTextSize(9f);
            data.setValueTypeface(mTfLight);
            monitorDayChart.setData(data);
        }
        List<String> values2 = new ArrayList<String>();
        for (int i = 0; i < monitorCountList.size(); i++) {
            // Labels longer than 4 characters are cut to their first 3, so a 6-character name
            // keeps 3 while a 4-character name stays whole. A null entry or an empty name gives an
            // empty label, which keeps values2 aligned with the bar indices.
            if (ObjectUtils.isNotEmpty(monitorCountList.get(i)) && ObjectUtils.isNotEmpty(monitorCountList.get(i).getShortname())) {
                values2.add(monitorCountList.get(i).getShortname().length() > 4 ? monitorCountList.get(i).getShortname().substring(0, 3) : monitorCountList.get(i).getShortname());
            } else {
                values2.add("");
            }

        }
        // The marker gets the same list, so the popup for a tapped bar reads the entry at that
        // bar's index.
        BarMarkerView mv = new BarMarkerView(getActivity(), R.layout.include_makerview_bar, monitorCountList);
        mv.setChartView(monitorDayChart); // For bounds control
        monitorDayChart.setMarker(mv); // Set the marker to the chart

        IAxisValueFormatter formatter1 = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis asks for x positions as floats; 2.0 truncates to 2 and shows
                // values2.get(2), and positions past the last bar show nothing.
                int val = (int) value;
                if (val < values2.size()) {
                    return values2.get(val);
                } else {
                    return "";
                }
            }
        };
        monitorDayChart.getXAxis().setValueFormatter(formatter1);

        monitorDayChart.invalidate();
    }

    public void initDataChart() {
        // Clearing first discards the previous data set, so a new response fully replaces the old
        // bars and their styling.
        monitorDayChart.clear();

        monitorDayChart.setDrawBarShadow(false);
        monitorDayChart.getDescription().setEnabled(false);
        monitorDayChart.setMaxVisibleValueCount(60);
        monitorDayChart.setPinchZoom(false);

        monitorDayChart.setDrawGridBackground(false);
        monitorDayChart.getXAxis().setDrawGridLines(false);
        YAxis leftAxis = monitorDayChart.getAxisLeft();
        leftAxis.setEnabled(false);
        YAxis rightAxis = monitorDayChart.getAxisRight();
        rightAxis.setEnabled(false);

        // The left axis is not drawn, but its minimum still fixes the bottom of the value range,
        // so bars grow from zero.
        monitorDayChart.getAxisLeft().setAxisMinimum(0);

        XAxis xl = monitorDayChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTypeface(mTfLight);
        xl.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole x positions, which match the integer bar indices.
        xl.setGranularity(1f);
        xl.setLabelRotationAngle(-30);
        xl.setLabelCount(7);

        Matrix matrix = new Matrix();
        // With 6 or more bars, the view is stretched 1.5 times horizontally so only part of the
        // chart shows at once; 5 or fewer fit unscaled.
        if (monitorCountList.size() > 5) {
            matrix.postScale(1.5f, 1f);
        }
        monitorDayChart.getViewPortHandler().refresh(matrix, monitorDayChart, false);
        // Set after the matrix so the user can drag across the stretched chart but cannot zoom it.
        monitorDayChart.setScaleEnabled(false);

        monitorDayChart.animateY(1800);

        monitorDayChart.getLegend().setEnabled(false);
        // Bar data is loaded last, once axes, viewport and animation are configured.
        initDayChartData();

    }


    public void getMonitorCount() {
        // Sends 12 and the current pageNo together with the region code read from preferences.
        RetrofitHelper.getApiService().getVenuesMonitorCount(12, pageNo,
                SPUtils.getInstance().getString("region_selected"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MonitorCountEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<MonitorCountEntity> response) {
                        // Only code 0 with a non-empty list counts as data; anything else,
                        // including code 0 with no rows, shows animator child 1.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            monitorDayAnimator.setDisplayedChild(0);
                            //柱状
                            monitorDayLl.setVisibility(View.VISIBLE);
                            monitorCountList.clear();
                            monitorCountList.addAll(response.getDatas());
                            // The server's response time is shown to hour precision, followed by
                            // the hour suffix.
                            monitorTvUpdateTime.setText("数据更新：" + TimeUtils.getDateLongToString(response.getResponseTime(), "yyyy-MM-dd HH") + "时");
                            // monitorCountList is refilled before initDataChart because the bars,
                            // labels and marker all read from it.
                            initDataChart();
                        } else {
                            monitorDayAnimator.setDisplayedChild(1);
                        }
                    }

                });
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.i("Activity", "Selected: "
                + e.toString() + ", dataSet: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {

    }

    //获取最近7天场馆游客量
    public void getScenerySevenData() {

        RetrofitHelper.getApiService().getVenuesSeven(SPUtils.getInstance().getString("region_selected"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ScenerySevenEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<ScenerySevenEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            scenerySevenList.clear();
                            scenerySevenList.addAll(response.getDatas());
                            monitorSevenAnimator.setDisplayedChild(0);
                            LineChartUtils.initLineChart(indexSevenLineChart, getActivity(), scenerySevenList);
                        } else {
                            monitorSevenAnimator.setDisplayedChild(1);
                            // An empty result with code 0 switches the animator silently; only a
                            // non-zero code shows the server message.
                            if (response.getCode() != 0)
                                ToastUtils.showShortCenter(response.getMessage());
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
        // Requests 10 venues per page for the current pageNo, with an empty second argument.
        RetrofitHelper.getApiService().getVenuesList(SPUtils.getInstance().getString("region_selected"), "",10, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<SceneryListEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<SceneryListEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas()) && response.getDatas().size() > 0) {
                            // Removes the no-data header that an earlier empty first page may have
                            // added.
                            venuesAdapter.removeHeaderView(header);
                            monitorScenicAnimator.setDisplayedChild(0);
                            // Page 1 replaces the list; later pages end the adapter's loading
                            // state and are appended below.
                            if (pageNo == 1)
                                sceneryList.clear();
                            else
                                venuesAdapter.loadMoreComplete();
                            // Load-more stays on while pages remain: currPage 2 of 3 keeps it
                            // enabled, 3 of 3 turns it off.
                            if (response.getPage().getCurrPage() < response.getPage().getTotalPage()) {
                                venuesAdapter.setEnableLoadMore(true);

                            } else {
                                venuesAdapter.setEnableLoadMore(false);
                            }
                            sceneryList.addAll(response.getDatas());
                            venuesAdapter.notifyDataSetChanged();
                        } else if (pageNo > 1) {
                            venuesAdapter.loadMoreEnd();
                        } else {
                            // An empty first page clears the rows and shows the no-data header
                            // inside the list, keeping animator child 0.
                            sceneryList.clear();
                            monitorScenicAnimator.setDisplayedChild(0);
                            venuesAdapter.setHeaderView(header);
                            venuesAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    public void setFollowScenicAdapter() {
        // Vertical scrolling is turned off on the list itself, so it does not scroll on its own.
        monitorFollowScenic.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter wraps sceneryList itself, so the callbacks change that list and then call
        // notifyDataSetChanged.
        venuesAdapter = new BaseQuickAdapter<SceneryListEntity, BaseViewHolder>(R.layout.item_venues_list, sceneryList) {
            @Override
            protected void convert(BaseViewHolder helper, SceneryListEntity item) {
                // Each row opens VenuesDetailsActivity with the venue's id as "sid" and its
                // resource code as "scode".
                helper.setOnClickListener(R.id.item_venues_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), VenuesDetailsActivity.class);
                        intent.putExtra("sid", item.getId());
                        intent.putExtra("scode", item.getResourcecode());
                        ActivityUtils.startActivity(intent);
                    }
                });
                // The numbers are joined with "" so they reach setText as strings.
                helper.setText(R.id.item_venues_name, item.getName())
                        .setText(R.id.item_venues_real_people, item.getRtNum() + "")//实时人数
                        .setText(R.id.item_venues_capacity, item.getMaxLoad() + "")//容纳量
                        .setText(R.id.item_venues_total_people, item.getReceptionTotal() + "")//接待总数
                ;

            }

        };

        // Scrolling to the end of the list fetches the next page; getSceneryList then appends it
        // or ends loading.
        venuesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                getSceneryList();
            }
        }, monitorFollowScenic);
        monitorFollowScenic.setAdapter(venuesAdapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String msg) {

    }

    /**
     * Layout resource this fragment hands to its base class.
     */
    protected int getLayoutResource() {
        return R.layout.fragment_venues;
    }

    private int position = 0;

    public void initPresenter() {

    }
}
