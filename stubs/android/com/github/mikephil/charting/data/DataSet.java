// Stand-in for MPAndroidChart's DataSet: keeps the entries, label and value formatter it is given.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class DataSet<T extends Entry> implements IDataSet<T> {
    private List<T> values;
    private final String label;
    private IValueFormatter formatter;

    public DataSet(List<T> values, String label) { this.values = values; this.label = label; }

    public void setValues(List<T> values) { this.values = values; }
    @Override public int getEntryCount() { return values.size(); }
    @Override public T getEntryForIndex(int index) { return values.get(index); }
    @Override public String getLabel() { return label; }
    @Override public void setValueFormatter(IValueFormatter f) { formatter = f; }
    /**
     * Until one is set this returns null, unlike MPAndroidChart, which hands back its default
     * formatter.
     */
    @Override public IValueFormatter getValueFormatter() { return formatter; }

    public void setColor(int color) { }
    public void setColors(List<Integer> colors) { }

    public void setDrawIcons(boolean enabled) { }
    public void setIconsOffset(MPPointF offset) { }
}
