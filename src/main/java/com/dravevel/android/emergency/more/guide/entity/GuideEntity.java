/*
 * Holds one guide record from the list request: five strings with getters only.
 */
package com.dravevel.android.emergency.more.guide.entity;

public class GuideEntity {
    private String name;//姓名
    private String level;//导游等级
    private String guideNo;//导游证号
    private String contact;//联系电话
    private String travel;//所属旅行社

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getGuideNo() {
        return guideNo;
    }

    public String getContact() {
        return contact;
    }

    public String getTravel() {
        return travel;
    }
}
