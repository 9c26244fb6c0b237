/*
 * Carries one set of tour-group statistics: total tours and people, the same two counts split over
 * a pair of audit categories, a travel type code and its display name. It is a plain mutable bean
 * with one getter and one setter per field and no logic. No field is checked or derived from
 * another, and the int fields stay 0 and typeName stays null until set.
 */
package com.dravevel.android.emergency.more.team.entity;

public class WSTeamEntity {
    private int peopleTotal;//总旅游人数
    private int freeAuditPeopleNum;//普通旅游人数
    private int tourType;//	是否自由行
    private int freeAuditTourNum;//普通旅游总团数
    private int tourTotal;//总团数
    private String typeName;//旅游类型

    public int getPeopleTotal() {
        return peopleTotal;
    }

    public void setPeopleTotal(int peopleTotal) {
        this.peopleTotal = peopleTotal;
    }

    public int getFreeAuditPeopleNum() {
        return freeAuditPeopleNum;
    }

    public void setFreeAuditPeopleNum(int freeAuditPeopleNum) {
        this.freeAuditPeopleNum = freeAuditPeopleNum;
    }

    public int getTourType() {
        return tourType;
    }

    public void setTourType(int tourType) {
        this.tourType = tourType;
    }

    public int getFreeAuditTourNum() {
        return freeAuditTourNum;
    }

    public void setFreeAuditTourNum(int freeAuditTourNum) {
        this.freeAuditTourNum = freeAuditTourNum;
    }

    public int getTourTotal() {
        return tourTotal;
    }

    public void setTourTotal(int tourTotal) {
        this.tourTotal = tourTotal;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * These two counts pair with freeAuditTourNum and freeAuditPeopleNum above. Nothing here keeps
     * either pair consistent with tourTotal or peopleTotal.
     */
    private int auditTourNum;//	VIP旅游团数
    private int auditPeopleNum;//	VIP旅游人数

    public int getAuditTourNum() {
        return auditTourNum;
    }

    public void setAuditTourNum(int auditTourNum) {
        this.auditTourNum = auditTourNum;
    }

    public int getAuditPeopleNum() {
        return auditPeopleNum;
    }

    public void setAuditPeopleNum(int auditPeopleNum) {
        this.auditPeopleNum = auditPeopleNum;
    }
}
