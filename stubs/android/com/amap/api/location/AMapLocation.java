// Stand-in for AMap's AMapLocation: an android.location.Location with AMap's error code and error info
// (0 means a fix).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(String provider) { super(provider); }
    public AMapLocation(Location location) { super(location); }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int code) { errorCode = code; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String info) { errorInfo = info; }
}
