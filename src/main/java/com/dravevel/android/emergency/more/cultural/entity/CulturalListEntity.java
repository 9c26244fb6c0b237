/*
 * Holds one cultural venue row from the list request: seven text fields with getters only, filled
 * from the response.
 */
package com.dravevel.android.emergency.more.cultural.entity;

public class CulturalListEntity {
    private String name;//名称
    private String level;//级别
    private String time;//时代/开放时间
    private String type;//类别
    /**
     * CulturalActivity does not display batch.
     */
    private String batch;//批次
    private String region;//所在地区（名称）
    private String address;//详细地址

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getBatch() {
        return batch;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }
}
