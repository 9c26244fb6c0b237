// Stand-in for MPAndroidChart's PieData: the one data set of a PieChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.Collections;

public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet set) { super(Collections.singletonList(set)); }
}
