// Stand-in for MPAndroidChart's ChartData: keeps the data sets of a chart.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> dataSets;

    public ChartData(List<T> dataSets) { this.dataSets = new ArrayList<>(dataSets); }

    public int getDataSetCount() { return dataSets.size(); }
    public T getDataSetByIndex(int index) { return dataSets.get(index); }

    public void setValueFormatter(IValueFormatter f) {
        for (T set : dataSets) set.setValueFormatter(f);
    }

    /**
     * These do nothing, while MPAndroidChart recalculates bounds or styles every data set.
     */
    public void notifyDataChanged() { }
    public void setValueTextSize(float size) { }
    public void setValueTextColor(int color) { }
    public void setValueTypeface(Typeface tf) { }
}
