/*
 * One day of the seven-day series; LineChartUtils uses day as the x label.
 */
package com.dravevel.android.emergency.index.entity;

public class ScenerySevenEntity {
    private String day;//日期
    private int num;//接待人数

    public String getDay() {
        return day;
    }

    public int getNum() {
        return num;
    }
}
