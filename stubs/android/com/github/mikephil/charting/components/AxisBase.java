// Stand-in for MPAndroidChart's AxisBase: keeps an axis's value formatter, minimum and maximum; lines are not drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter formatter;
    private float axisMinimum, axisMaximum;

    public void setValueFormatter(IAxisValueFormatter f) { formatter = f; }
    public IAxisValueFormatter getValueFormatter() { return formatter; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    public float getAxisMaximum() { return axisMaximum; }

    public void setDrawGridLines(boolean enabled) { }
    public void setGranularity(float granularity) { }
    public void setLabelCount(int count) { }
    public void setCenterAxisLabels(boolean enabled) { }
}
