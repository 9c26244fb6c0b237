/*
 * Read-only holder for today's people and tour counts for one travel type, with an int declareType
 * flag. It has no setters, so its values arrive only through reflection-based filling.
 */
package com.dravevel.android.emergency.more.team.entity;

public class WSTeamTodayPublishEntity {

    private int peopleNum;//	总人数
    private int tourNum;//	总人次
    private String typeName;//	旅游类型
    private int declareType;//	是否免费申报

    public int getPeopleNum() {
        return peopleNum;
    }

    public int getTourNum() {
        return tourNum;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getDeclareType() {
        return declareType;
    }
}
