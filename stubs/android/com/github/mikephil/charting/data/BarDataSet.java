// Stand-in for MPAndroidChart's BarDataSet: keeps its bars; bar styling is not drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }

    public void setBarBorderColor(int color) { }
    public void setBarBorderWidth(float width) { }
}
