/*
 * Holds one map point from getBaseResourceListByType: name and address for the marker text, plus
 * latitude and longitude as doubles.
 */
package com.dravevel.android.emergency.more.map.entity;

public class MapEntitiy {
    private String name;//名称
    private String address;//地址
    private double latitude;//纬度
    private double longitude;//经度

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
