/*
 * Writes error and info logs under one fixed tag.
 */
package com.example.tomasyb.baselib.util;

import android.util.Log;

import java.util.Arrays;

public class LogUtils {
    private static final String TAG = "baselib";

    public static void e(Object... contents) {
        Log.e(TAG, text(contents));
    }

    public static void i(Object... contents) {
        Log.i(TAG, text(contents));
    }

    private static String text(Object[] contents) {
        // A single argument is logged with String.valueOf, so null becomes "null"; several are
        // joined, e.g. e("a", 1) logs "[a, 1]".
        return contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents);
    }
}
