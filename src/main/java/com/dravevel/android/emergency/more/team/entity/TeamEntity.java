/*
 * Holds one tour-group row for the team list: group number, agency, guide, head count, and start
 * and end dates. All fields are exposed through getters only.
 */
package com.dravevel.android.emergency.more.team.entity;

public class TeamEntity {
    private String tourNo;//团号
    private String travel;//旅行社
    private String guideName;//导游
    private int peopleNum;//人数
    /**
     * Both dates are kept as strings, and TeamActivity shows them verbatim in its itinerary line.
     */
    private String startTime;//出发日期
    private String endTime;//返回日期

    public String getTourNo() {
        return tourNo;
    }

    public String getTravel() {
        return travel;
    }

    public String getGuideName() {
        return guideName;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
