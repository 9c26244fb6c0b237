// Stand-in for MPAndroidChart's Easing: the names of the animation curves (nothing is animated).
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { Linear, EaseInOutQuad }
}
