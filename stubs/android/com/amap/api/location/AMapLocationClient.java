// Stand-in for AMap's AMapLocationClient, over Android's LocationManager: startLocation() delivers one
// AMapLocation to the listener at once: the last known GPS location (Hight_Accuracy, Device_Sensors) or else
// network location (Hight_Accuracy, Battery_Saving); without one, error code 12 (no permission) or 13 (no fix).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) { this.context = context.getApplicationContext(); }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }
    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void startLocation() {
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        AMapLocation result;
        try {
            Location fix = null;
            if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving)
                fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null && mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors)
                fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (fix != null) {
                result = new AMapLocation(fix);
            } else {
                result = new AMapLocation("lbs");
                result.setErrorCode(13);
                result.setErrorInfo("定位失败，没有可用的定位结果");
            }
        } catch (SecurityException e) {
            result = new AMapLocation("lbs");
            result.setErrorCode(12);
            result.setErrorInfo("缺少定位权限");
        }
        // This stub calls the listener synchronously on the caller's thread, unlike AMap's client,
        // which delivers results asynchronously.
        if (listener != null) listener.onLocationChanged(result);
    }

    /**
     * Does nothing in this stub; AMap's client stops ongoing location updates here.
     */
    public void stopLocation() { }
}
