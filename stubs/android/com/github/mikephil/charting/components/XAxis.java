// Stand-in for MPAndroidChart's XAxis: its position and label angle change nothing in the placeholder.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition pos) { }
    public void setLabelRotationAngle(float angle) { }
}
