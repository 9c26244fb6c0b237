// Stand-in for MPAndroidChart's ComponentBase: the enabled flag shared by axes, legend and description.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setTypeface(Typeface tf) { }
}
