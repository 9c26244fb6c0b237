package com.dravevel.android.emergency.common;

import android.app.Activity;
import android.graphics.Color;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.index.entity.ScenerySevenEntity;
import com.dravevel.android.emergency.index.view.LineMarkerView;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The 7-day reception line chart: one entry per day (x = position, y = number), the days as x labels,
 * LineMarkerView as the marker of a touched value; and the axes that the app's line and bar charts share.
 */
public class LineChartUtils {

    public static void initLineChart(LineChart chart, Activity activity, final List<ScenerySevenEntity> list) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            values.add(new Entry(i, list.get(i).getNum()));
        }
        LineDataSet set = new LineDataSet(values, "");
        set.setColor(Color.rgb(43, 124, 246));

        chart.getLegend().setEnabled(false);
        initAxes(chart, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value;
                return i >= 0 && i < list.size() ? list.get(i).getDay() : "";
            }
        });

        LineMarkerView mv = new LineMarkerView(activity, R.layout.include_makerview_line, list);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.setData(new LineData(set));
        chart.invalidate();
    }

    /** The axes of the app's line and bar charts: no description or scaling, no right axis, the left from 0,
     * the x labels at the bottom, one a step, from formatter. */
    public static void initAxes(BarLineChartBase<?> chart, IAxisValueFormatter formatter) {
        chart.getDescription().setEnabled(false);
        chart.setScaleEnabled(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setAxisMinimum(0);
        XAxis x = chart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setDrawGridLines(false);
        x.setGranularity(1f);
        x.setValueFormatter(formatter);
    }
}
