/*
 * Stores and reads strings in one private preferences file named "spUtils", opened from the
 * application context.
 */
package com.example.tomasyb.baselib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.tomasyb.baselib.base.BaseApplication;

/** The app's stored settings (one SharedPreferences file). */
public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils() {
        // Needs BaseApplication to have been constructed, or the context is null.
        sp = BaseApplication.getAppContext().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        // Every call builds a new wrapper over the same file.
        return new SPUtils();
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    /** The stored string, "" when absent. */
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
