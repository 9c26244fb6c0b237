// Stand-in for MPAndroidChart's PieEntry: the value and label of one slice (the icon is not drawn).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Drawable icon) { super(0f, value); this.label = label; }

    public float getValue() { return getY(); }
    public String getLabel() { return label; }
}
