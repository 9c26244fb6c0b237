/*
 * Sets or clears system UI visibility flags on an activity's decor view, for light status bar
 * icons and for hiding the navigation bar.
 */
package com.example.tomasyb.baselib.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/** Status and navigation bar flags. */
public class BarUtils {

    /** Dark status bar icons on a light status bar (API 23+). */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, isLightMode);
        }
    }

    public static void setNavBarVisibility(Activity activity, boolean isVisible) {
        // Hiding sets both flags together; isVisible true clears both.
        setFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, !isVisible);
    }

    private static void setFlags(Activity activity, int flags, boolean on) {
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        // Only the given bits change. With vis = A|B and flags = B, turning on keeps A|B and
        // turning off leaves A.
        decor.setSystemUiVisibility(on ? vis | flags : vis & ~flags);
    }
}
