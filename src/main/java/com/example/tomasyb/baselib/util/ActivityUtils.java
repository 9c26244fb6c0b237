/*
 * Starts screens from the activity on top of AppManager's stack when one is usable, or else from
 * the application context in a new task.
 */
package com.example.tomasyb.baselib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.tomasyb.baselib.base.AppManager;
import com.example.tomasyb.baselib.base.BaseApplication;

/** Starts screens from the top BaseActivity, or from the application as a new task. */
public class ActivityUtils {

    public static void startActivity(Class<?> cls) {
        startActivity(new Intent(BaseApplication.getAppContext(), cls));
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void startActivity(Intent intent) {
        Context context = AppManager.getAppManager().currentActivity();
        // A missing or finishing top activity falls back to the application context, and a start
        // from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context == null || ((Activity) context).isFinishing()) {
            context = BaseApplication.getAppContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
