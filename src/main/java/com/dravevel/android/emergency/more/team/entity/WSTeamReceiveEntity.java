/*
 * Holds a receive summary: total tours and people, plus per-travel rows that each carry their own
 * tour and people counts. It is a plain bean whose Javadoc blocks show the JSON shape it mirrors.
 * Nothing checks that the rows add up to the totals.
 */
package com.dravevel.android.emergency.more.team.entity;

import java.util.List;

public class WSTeamReceiveEntity {
    /**
     * peopleTotal : 0
     * rows : [{"peopleNum":0,"tourNum":0,"travel":"string"}]
     * tourTotal : 0
     */

    private int peopleTotal;
    private int tourTotal;
    /**
     * Null until setRows is called, so code that iterates the rows has to allow for a missing
     * list.
     */
    private List<RowsBean> rows;

    public int getPeopleTotal() {
        return peopleTotal;
    }

    public void setPeopleTotal(int peopleTotal) {
        this.peopleTotal = peopleTotal;
    }

    public int getTourTotal() {
        return tourTotal;
    }

    public void setTourTotal(int tourTotal) {
        this.tourTotal = tourTotal;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row of the list. It is static so it can be created without an outer instance; its counts
     * start at 0 and travel starts at null.
     */
    public static class RowsBean {
        /**
         * peopleNum : 0
         * tourNum : 0
         * travel : string
         */

        private int peopleNum;
        private int tourNum;
        private String travel;

        public int getTourNum() {
            return tourNum;
        }

        public void setTourNum(int tourNum) {
            this.tourNum = tourNum;
        }

        public String getTravel() {
            return travel;
        }

        public void setTravel(String travel) {
            this.travel = travel;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }
    }
}
