package com.example.tomasyb.baselib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Formats epoch milliseconds with the pattern, e.g. "yyyy-MM-dd HH". */
    public static String getDateLongToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
