// Stand-in for MPAndroidChart's ComponentBase: the settings shared by axes, legend and description (not drawn).
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {
    public void setEnabled(boolean enabled) { }
    public void setTypeface(Typeface tf) { }
}
