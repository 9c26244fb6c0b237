// Stand-in for AMap's AMapLocationClientOption: the location mode (which Android providers are asked).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { this.mode = mode; return this; }
    public AMapLocationMode getLocationMode() { return mode; }
    // one fix is delivered per startLocation(), so the interval is not used
    public AMapLocationClientOption setInterval(long millis) { return this; }
}
