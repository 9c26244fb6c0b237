// Stand-in for MPAndroidChart's PieDataSet: keeps its slices; slice styling is not drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    public PieDataSet(List<PieEntry> values, String label) { super(values, label); }

    public void setSliceSpace(float space) { }
    public void setSelectionShift(float shift) { }
}
