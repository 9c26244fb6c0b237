package com.dravevel.android.emergency.web;

import android.app.Activity;

/**
 * The page's "android" JavaScript object (added by WebVideoFragment).
 */
public class WebUtils {
    private final Activity activity;

    public WebUtils(Activity activity) {
        this.activity = activity;
    }
}
