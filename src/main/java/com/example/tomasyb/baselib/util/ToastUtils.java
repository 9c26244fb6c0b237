/*
 * Shows toasts from the application context, so no activity is needed, either long or short and
 * optionally centred.
 */
package com.example.tomasyb.baselib.util;

import android.view.Gravity;
import android.widget.Toast;

import com.example.tomasyb.baselib.base.BaseApplication;

public class ToastUtils {

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG, false);
    }

    public static void showLongCenter(CharSequence text) {
        show(text, Toast.LENGTH_LONG, true);
    }

    public static void showShortCenter(CharSequence text) {
        show(text, Toast.LENGTH_SHORT, true);
    }

    private static void show(CharSequence text, int duration, boolean center) {
        Toast toast = Toast.makeText(BaseApplication.getAppContext(), text, duration);
        if (center) {
            // Centre of the screen with zero x and y offsets; without this the toast keeps its
            // default position.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
