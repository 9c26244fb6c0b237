// Stand-in for MPAndroidChart's AxisBase: keeps an axis's value formatter; lines are not drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter formatter;

    public void setValueFormatter(IAxisValueFormatter f) { formatter = f; }
    public IAxisValueFormatter getValueFormatter() { return formatter; }
    /**
     * The range is ignored here, while MPAndroidChart fixes the axis to these bounds.
     */
    public void setAxisMinimum(float min) { }
    public void setAxisMaximum(float max) { }

    public void setDrawGridLines(boolean enabled) { }
    public void setGranularity(float granularity) { }
    public void setLabelCount(int count) { }
    public void setCenterAxisLabels(boolean enabled) { }
}
