/*
 * Read-only holder for one date's tour and people counts. It has no setters and no constructor
 * arguments, so its private fields stay 0 or null unless set by reflection.
 */
package com.dravevel.android.emergency.more.team.entity;

public class WSTeamMonthPublishEntity {
    private String dayTime;//	日期
    private int tourNum;
    private int peopleNum;//旅游人数

    public String getDayTime() {
        return dayTime;
    }

    public int getTourNum() {
        return tourNum;
    }

    public int getPeopleNum() {
        return peopleNum;
    }
}
