/*
 * Shows one scenic area's details and two charts. initView sets the title, reads "sid" and calls
 * getDetails. getDetails runs detailsRequest under a progress bar, registers the subscription with
 * addDisposable and, on success, hands the data to showDetails. showDetails fills the text views
 * and draws the hourly trend and monthly comparison charts only when their lists are present.
 * getHeadTitle and detailsRequest are protected so a subclass can change the title and endpoint.
 */
package com.dravevel.android.emergency.more.scenic;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.common.LineChartUtils;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.view.LineMarkerView1;
import com.dravevel.android.emergency.index.view.LineTwoMarkerView;
import com.dravevel.android.emergency.more.scenic.entity.SceneryDetailsEntity;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.HeadView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @function：景区详情（VenuesDetailsActivity：场馆详情）
 */
public class ScenicDetailsActivity extends BaseActivity {

    @BindView(R.id.details_head)
    HeadView detailsHead;
    @BindView(R.id.details_name)
    TextView detailsName;
    @BindView(R.id.details_level)
    TextView detailsLevel;
    @BindView(R.id.details_address)
    TextView detailsAddress;
    @BindView(R.id.details_contact)
    TextView detailsContact;
    @BindView(R.id.details_total)
    TextView detailsTotal;
    @BindView(R.id.details_real)
    TextView detailsReal;
    @BindView(R.id.details_max)
    TextView detailsMax;
    @BindView(R.id.details_trend_chart)
    LineChart detailsTrendChart;
    @BindView(R.id.details_month_chart)
    LineChart detailsMonthChart;

    /**
     * Set from the "sid" extra in initView, before getDetails reads it through detailsRequest.
     */
    protected String sid = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_scenic_details;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * sid must be assigned before getDetails, because detailsRequest reads the field when it
     * builds the request.
     */
    @Override
    public void initView() {
        detailsHead.setTitle(getHeadTitle());
        sid = getIntent().getStringExtra("sid");
        getDetails();
    }

    protected String getHeadTitle() {
        return "景区详情";
    }

    /**
     * The "scode" extra is read from the intent at call time instead of being stored like sid.
     */
    protected Observable<BaseResponse<SceneryDetailsEntity>> detailsRequest() {
        return RetrofitHelper.getApiService().getScenicDetails(sid, getIntent().getStringExtra("scode"));
    }

    public void getDetails() {
        // The progress bar wraps the request. doOnSubscribe passes the subscription to
        // addDisposable, presumably so it is released with the activity. The network call runs on
        // io and the result arrives on the main thread.
        detailsRequest().compose(ProgressUtils.<BaseResponse<SceneryDetailsEntity>>applyProgressBar(this, true)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<SceneryDetailsEntity>() {
            @Override
            public void onSuccess(BaseResponse<SceneryDetailsEntity> response) {
                // Both a nonzero code and a zero code with empty data end up in the toast branch,
                // which shows the server message.
                if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                    showDetails(response.getData());
                } else {
                    ToastUtils.showShortCenter(response.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The progress dialog is dismissed in onFinish, so it closes whichever way the
                // request ends.
                ProgressUtils.dismissProgress();
            }
        });
    }

    /**
     * The three int counts are turned into text with "". For example, maxLoad 5000 shows "5000".
     * An empty trend list leaves its chart untouched.
     */
    public void showDetails(SceneryDetailsEntity data) {
        detailsName.setText(data.getName());
        detailsLevel.setText(data.getLevel());
        detailsAddress.setText(data.getAddress());
        detailsContact.setText(data.getContact());
        detailsTotal.setText(data.getReceptionTotal() + "");
        detailsReal.setText(data.getRtNum() + "");
        detailsMax.setText(data.getMaxLoad() + "");
        if (ObjectUtils.isNotEmpty(data.getTouristTrend())) {
            initTrendChart(data.getTouristTrend());
        }
        if (ObjectUtils.isNotEmpty(data.getHisRecTrend())) {
            initMonthChart(data.getHisRecTrend());
        }
    }

    //今日分时游客趋势
    public void initTrendChart(final List<SceneryDetailsEntity.TouristTrendBean> trend) {
        // The x value is the list index, not the hour. The hour text is restored by the axis
        // formatter below.
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < trend.size(); i++) {
            values.add(new Entry(i, trend.get(i).getNum()));
        }
        LineDataSet set = new LineDataSet(values, "");
        set.setColor(Color.rgb(88, 183, 255));
        LineChartUtils.initAxes(detailsTrendChart, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float axis value is truncated to an index and bounds-checked. With 24
                // entries, 3.0 shows the fourth entry's hourTime plus 时, while -1 or 24 shows an
                // empty label.
                int i = (int) value;
                return i >= 0 && i < trend.size() ? trend.get(i).getHourTime() + "时" : "";
            }
        });
        // The legend is turned off because there is only one series with an empty label.
        detailsTrendChart.getLegend().setEnabled(false);
        // The marker receives the same trend list the entries were built from, so its index
        // lookups line up with the x values.
        LineMarkerView1 mv = new LineMarkerView1(this, R.layout.include_makerview_line1, trend);
        mv.setChartView(detailsTrendChart);
        detailsTrendChart.setMarker(mv);
        detailsTrendChart.setData(new LineData(set));
        detailsTrendChart.invalidate();
    }

    //月度接待对比：今年、去年
    public void initMonthChart(List<SceneryDetailsEntity.HisRecTrendBean> his) {
        List<ILineDataSet> sets = new ArrayList<>();
        int[] colors = {Color.rgb(255, 152, 0), Color.rgb(76, 175, 80)};
        // At most two series are drawn, which also keeps j inside the two-entry colors array. A
        // third year in the response is ignored.
        for (int j = 0; j < his.size() && j < 2; j++) {
            List<Entry> values = new ArrayList<>();
            for (int i = 0; i < his.get(j).getRows().size(); i++) {
                values.add(new Entry(i, his.get(j).getRows().get(i).getRecNum()));
            }
            // Each series is labelled by its year, for example "2" plus 年 for year "2".
            LineDataSet set = new LineDataSet(values, his.get(j).getYear() + "年");
            set.setColor(colors[j]);
            sets.add(set);
        }
        LineChartUtils.initAxes(detailsMonthChart, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // X index i is labelled i+1 月, so 0 shows 1月 and 11 shows 12月. Each series' rows
                // are placed by position, not by monthTime.
                return ((int) value + 1) + "月";
            }
        });
        // The marker gets the whole his list, including any years beyond the two drawn series.
        LineTwoMarkerView mv = new LineTwoMarkerView(this, R.layout.include_makerview_line_two, his);
        mv.setChartView(detailsMonthChart);
        detailsMonthChart.setMarker(mv);
        detailsMonthChart.setData(new LineData(sets));
        detailsMonthChart.invalidate();
    }
}
