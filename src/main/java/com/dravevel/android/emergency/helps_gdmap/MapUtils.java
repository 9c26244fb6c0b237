/*
 * Turns two latitude/longitude pairs given as strings into a straight-line distance text in
 * kilometres with two decimals. AMap measures the distance in metres, and the value is divided by
 * 1000 before formatting.
 */
package com.dravevel.android.emergency.helps_gdmap;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.example.tomasyb.baselib.util.ObjectUtils;

import java.text.DecimalFormat;

public class MapUtils {

    /**
     * @category 计算两点之间的距离
     */
    public static String calculateLineDistance(String slatitude, String slongitude, String dlatitude, String dlongitude) {
        // If any coordinate is empty, this default is kept, giving "0.00km".
        String kmdistance = "0.00";

        if (ObjectUtils.isNotEmpty(slatitude) && ObjectUtils.isNotEmpty(slongitude) && ObjectUtils.isNotEmpty(dlatitude) && ObjectUtils.isNotEmpty(dlongitude)) {
            // Non-numeric text makes parseDouble throw NumberFormatException, which this method
            // does not catch.
            LatLng startPoint = new LatLng(Double.parseDouble(slatitude), Double.parseDouble(slongitude));
            LatLng endPoint = new LatLng(Double.parseDouble(dlatitude), Double.parseDouble(dlongitude));

            DecimalFormat df = new DecimalFormat("0.00");
            float mdistance = AMapUtils.calculateLineDistance(startPoint, endPoint);
            // For example, 1234 metres becomes 1.234 and is formatted as "1.23".
            kmdistance = df.format(mdistance / 1000);
        }

        return kmdistance + "km";
    }
}
