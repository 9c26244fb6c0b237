// Stand-in for MPAndroidChart's BarData: the bar data sets of a BarChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;

public class BarData extends ChartData<IBarDataSet> {
    public BarData(IBarDataSet... sets) { super(Arrays.asList(sets)); }

    public void setBarWidth(float width) { }
}
