package com.example.tomasyb.baselib.util;

import android.util.Base64;

public class EncodeUtils {

    /** Standard Base64, no line breaks. */
    public static String base64Encode2String(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }
}
