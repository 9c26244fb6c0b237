package com.example.tomasyb.baselib.util;

import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {

    /** Opens the dialer with the number filled in. */
    public static void dial(String phoneNumber) {
        ActivityUtils.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
