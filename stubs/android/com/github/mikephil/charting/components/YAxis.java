// Stand-in for MPAndroidChart's YAxis: the left or right value axis (kept, not drawn).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
