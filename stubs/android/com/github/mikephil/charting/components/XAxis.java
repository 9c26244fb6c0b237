// Stand-in for MPAndroidChart's XAxis: position and label angle do nothing here.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition pos) { }
    public void setLabelRotationAngle(float angle) { }
}
