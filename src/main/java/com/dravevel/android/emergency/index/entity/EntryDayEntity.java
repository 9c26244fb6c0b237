/*
 * Holds today's figures in two nested groups: reception, with a running total and the current head
 * count, and tour groups, with the number of groups and their people. There are only getters, so
 * the values arrive already filled.
 */
package com.dravevel.android.emergency.index.entity;

public class EntryDayEntity {
    private ReceptionBean reception;//今日接待
    private TourBean tour;//今日团队

    public ReceptionBean getReception() {
        return reception;
    }

    public TourBean getTour() {
        return tour;
    }

    public static class ReceptionBean {
        private int total;//累计接待
        private int realTimeNum;//实时人数

        public int getTotal() {
            return total;
        }

        public int getRealTimeNum() {
            return realTimeNum;
        }
    }

    public static class TourBean {
        private int tourNum;//团队数
        private int peopleNum;//团队人数

        public int getTourNum() {
            return tourNum;
        }

        public int getPeopleNum() {
            return peopleNum;
        }
    }
}
