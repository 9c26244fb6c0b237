/*
 * Shows a team dashboard for the saved region using four independent requests: today's totals,
 * today's publications by type, this month's publications by day, and this month's reception per
 * travel agency. initView fires the two "today" requests, then calls selectDeclareType("1"), which
 * fetches the month chart and the reception list. The two tabs re-run only those two requests,
 * passing declareType 1 or 0. Every call goes through the generic request helper, and both charts
 * are drawn by initBarChart as grouped two-bar charts.
 */
package com.dravevel.android.emergency.more.team;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.LineChartUtils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.view.BarTwoMarkerView;
import com.dravevel.android.emergency.index.view.MonthBarTwoMarkerView;
import com.dravevel.android.emergency.more.team.entity.WSTeamEntity;
import com.dravevel.android.emergency.more.team.entity.WSTeamMonthPublishEntity;
import com.dravevel.android.emergency.more.team.entity.WSTeamReceiveEntity;
import com.dravevel.android.emergency.more.team.entity.WSTeamTodayPublishEntity;
import com.example.tomasyb.baselib.adapter.BaseQuickAdapter;
import com.example.tomasyb.baselib.adapter.BaseViewHolder;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.TimeUtils;
import com.example.tomasyb.baselib.widget.HeadView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @function：团队数据（今日统计、今日发布、本月发布、旅行社接待）
 */
public class WSTeamActivity extends BaseActivity {

    @BindView(R.id.ws_team_head)
    HeadView wsTeamHead;
    @BindView(R.id.ws_team_tour_total)
    TextView wsTeamTourTotal;
    @BindView(R.id.ws_team_people_total)
    TextView wsTeamPeopleTotal;
    @BindView(R.id.ws_team_free_tour)
    TextView wsTeamFreeTour;
    @BindView(R.id.ws_team_free_people)
    TextView wsTeamFreePeople;
    @BindView(R.id.ws_team_audit_tour)
    TextView wsTeamAuditTour;
    @BindView(R.id.ws_team_audit_people)
    TextView wsTeamAuditPeople;
    @BindView(R.id.ws_team_today_chart)
    BarChart wsTeamTodayChart;
    @BindView(R.id.ws_team_tab_free)
    TextView wsTeamTabFree;
    @BindView(R.id.ws_team_tab_audit)
    TextView wsTeamTabAudit;
    @BindView(R.id.ws_team_month_chart)
    BarChart wsTeamMonthChart;
    @BindView(R.id.ws_team_receive_total)
    TextView wsTeamReceiveTotal;
    @BindView(R.id.ws_team_receive_recycler)
    RecyclerView wsTeamReceiveRecycler;

    /**
     * Read once in initView. Nothing on this screen changes it afterwards.
     */
    private String region = "";
    //申报类型：1 普通团队（免审），0 VIP团队
    private String declareType = "1";
    /**
     * These two lists are refilled in place and handed to the marker views as the data behind the
     * chart tooltips.
     */
    private List<WSTeamTodayPublishEntity> todayList = new ArrayList<>();
    private List<WSTeamMonthPublishEntity> monthList = new ArrayList<>();
    private List<WSTeamReceiveEntity.RowsBean> receiveList = new ArrayList<>();
    private BaseQuickAdapter receiveAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ws_team;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        wsTeamHead.setTitle("团队数据");
        region = SPUtils.getInstance().getString("region_selected");
        wsTeamReceiveRecycler.setLayoutManager(new LinearLayoutManager(this));
        receiveAdapter = new BaseQuickAdapter<WSTeamReceiveEntity.RowsBean, BaseViewHolder>(R.layout.item_team_receive, receiveList) {
            @Override
            protected void convert(BaseViewHolder holder, WSTeamReceiveEntity.RowsBean item) {
                holder.setText(R.id.item_receive_travel, item.getTravel())
                        .setText(R.id.item_receive_tour, item.getTourNum() + "团")
                        .setText(R.id.item_receive_people, item.getPeopleNum() + "人");
            }
        };
        wsTeamReceiveRecycler.setAdapter(receiveAdapter);
        getTodayTeamInfo();
        getTodayTeamPublish();
        // Sets the first tab as selected and loads the month chart and reception list for declare
        // type 1.
        selectDeclareType("1");
    }

    /**
     * Runs the call on the io scheduler and registers the subscription via addDisposable. It
     * delivers the result on the main thread. No progress bar is applied, unlike the team list
     * screen.
     */
    private <T> void request(Observable<BaseResponse<T>> observable, DefaultObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getTodayTeamInfo() {
        request(RetrofitHelper.getApiService().getTodayTeamInfo(region), new DefaultObserver<WSTeamEntity>() {
            @Override
            public void onSuccess(BaseResponse<WSTeamEntity> response) {
                // When the code is non-zero or the data is empty, the six totals keep their
                // previous text.
                if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                    WSTeamEntity data = response.getData();
                    // Appending an empty string turns each value into a String before it is passed
                    // to setText.
                    wsTeamTourTotal.setText(data.getTourTotal() + "");
                    wsTeamPeopleTotal.setText(data.getPeopleTotal() + "");
                    wsTeamFreeTour.setText(data.getFreeAuditTourNum() + "");
                    wsTeamFreePeople.setText(data.getFreeAuditPeopleNum() + "");
                    wsTeamAuditTour.setText(data.getAuditTourNum() + "");
                    wsTeamAuditPeople.setText(data.getAuditPeopleNum() + "");
                }
            }
        });
    }

    public void getTodayTeamPublish() {
        request(RetrofitHelper.getApiService().getTodayTeamPublish(region), new DefaultObserver<WSTeamTodayPublishEntity>() {
            @Override
            public void onSuccess(BaseResponse<WSTeamTodayPublishEntity> response) {
                // An empty response leaves the previous chart untouched.
                if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas())) {
                    todayList.clear();
                    todayList.addAll(response.getDatas());
                    List<BarEntry> tours = new ArrayList<>();
                    List<BarEntry> people = new ArrayList<>();
                    List<String> labels = new ArrayList<>();
                    // Item i becomes the x position for both its bars: tour count and people
                    // count. Its typeName becomes the axis label.
                    for (int i = 0; i < todayList.size(); i++) {
                        tours.add(new BarEntry(i, todayList.get(i).getTourNum()));
                        people.add(new BarEntry(i, todayList.get(i).getPeopleNum()));
                        labels.add(todayList.get(i).getTypeName());
                    }
                    initBarChart(wsTeamTodayChart, tours, people, labels,
                            new BarTwoMarkerView(WSTeamActivity.this, R.layout.include_makerview_bar_two, todayList));
                }
            }
        });
    }

    public void getMonthTeamPublish() {
        request(RetrofitHelper.getApiService().getMonthTeamPublish(region, declareType), new DefaultObserver<WSTeamMonthPublishEntity>() {
            @Override
            public void onSuccess(BaseResponse<WSTeamMonthPublishEntity> response) {
                if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getDatas())) {
                    monthList.clear();
                    monthList.addAll(response.getDatas());
                    List<BarEntry> tours = new ArrayList<>();
                    List<BarEntry> people = new ArrayList<>();
                    List<String> labels = new ArrayList<>();
                    for (int i = 0; i < monthList.size(); i++) {
                        tours.add(new BarEntry(i, monthList.get(i).getTourNum()));
                        people.add(new BarEntry(i, monthList.get(i).getPeopleNum()));
                        // The month chart labels each group with its dayTime string instead of a
                        // type name.
                        labels.add(monthList.get(i).getDayTime());
                    }
                    initBarChart(wsTeamMonthChart, tours, people, labels,
                            new MonthBarTwoMarkerView(WSTeamActivity.this, R.layout.include_makerview_bar_two, monthList));
                }
            }
        });
    }

    //本月各旅行社接待
    public void getTeamReceiveInfo() {
        // now is taken once, so both date strings come from the same instant. On the 15th, for
        // example, the end date is that day and the start is the same month's "-01".
        long now = System.currentTimeMillis();
        // declareType only ever holds "1" or "0" through selectDeclareType, so parseInt receives
        // one of those two values.
        request(RetrofitHelper.getApiService().getTeamReceiveInfo(region, Integer.parseInt(declareType),
                TimeUtils.getDateLongToString(now, "yyyy-MM-dd"), TimeUtils.getDateLongToString(now, "yyyy-MM") + "-01"),
                new DefaultObserver<WSTeamReceiveEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<WSTeamReceiveEntity> response) {
                        // The list is cleared before the code check, so a failed or empty response
                        // empties the table. In that case the total line keeps its old text.
                        receiveList.clear();
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                            wsTeamReceiveTotal.setText("共" + response.getData().getTourTotal() + "团，" + response.getData().getPeopleTotal() + "人");
                            if (ObjectUtils.isNotEmpty(response.getData().getRows())) {
                                receiveList.addAll(response.getData().getRows());
                            }
                        }
                        receiveAdapter.notifyDataSetChanged();
                    }
                });
    }

    public void initBarChart(BarChart chart, List<BarEntry> tours, List<BarEntry> people, final List<String> labels, MarkerView mv) {
        // Clearing first drops the previous data, so switching tabs rebuilds the chart instead of
        // adding to it.
        chart.clear();
        LineChartUtils.initAxes(chart, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is cast to a label index, and anything outside the list gets an
                // empty label. For example, with 3 labels, 2.5 becomes index 2, while 3 gives "".
                int i = (int) value;
                return i >= 0 && i < labels.size() ? labels.get(i) : "";
            }
        });
        chart.setDrawGridBackground(false);
        BarDataSet set1 = new BarDataSet(tours, "团队数");
        set1.setColor(Color.rgb(88, 183, 255));
        BarDataSet set2 = new BarDataSet(people, "人数");
        set2.setColor(Color.rgb(255, 152, 0));
        BarData data = new BarData(set1, set2);
        // The bar width must be set before groupBars, which lays bars out using the data's current
        // width.
        data.setBarWidth(0.3f);
        chart.setData(data);
        XAxis x = chart.getXAxis();
        x.setCenterAxisLabels(true);
        x.setAxisMinimum(0);
        // The axis spans one unit per group. With 5 labels, for example, it runs from 0 to 5,
        // matching the group width of 1 noted below.
        x.setAxisMaximum(labels.size());
        //每组宽度：(0.3 + 0.05) * 2 + 0.3 = 1
        chart.groupBars(0f, 0.3f, 0.05f);
        // The marker is tied to this chart so it can position its tooltip within the chart's
        // bounds.
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.invalidate();
    }

    public void selectDeclareType(String type) {
        // The field is set before the two requests because both read declareType.
        declareType = type;
        // Exactly one tab is highlighted for "1" or "0". Any other value would deselect both.
        wsTeamTabFree.setSelected("1".equals(type));
        wsTeamTabAudit.setSelected("0".equals(type));
        getMonthTeamPublish();
        getTeamReceiveInfo();
    }

    @OnClick({R.id.ws_team_tab_free, R.id.ws_team_tab_audit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ws_team_tab_free:
                selectDeclareType("1");
                break;
            case R.id.ws_team_tab_audit:
                selectDeclareType("0");
                break;
            default:
                break;
        }
    }
}
