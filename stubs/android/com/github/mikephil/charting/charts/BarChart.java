// Stand-in for MPAndroidChart's BarChart: keeps its BarData, axes and marker (see Chart); draws no bars,
// and groupBars leaves the entries' x values as they are.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) { super(context, null); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawBarShadow(boolean enabled) { }
    public void groupBars(float fromX, float groupSpace, float barSpace) { }
}
