/*
 * Carries a name, a short name and a cumulative people count, readable through getters only, with
 * no setters.
 */
package com.dravevel.android.emergency.monitor.entity;

public class MonitorCountEntity {
    private String name;//名称
    private String shortname;//简称
    private int peopleNum;//累计人次

    public String getName() {
        return name;
    }

    public String getShortname() {
        return shortname;
    }

    public int getPeopleNum() {
        return peopleNum;
    }
}
