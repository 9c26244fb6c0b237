/*
 * Holds the detail response for one scenic area: text fields, three int counters and two nested
 * lists for the charts. TouristTrendBean has one entry per hour. HisRecTrendBean has one entry per
 * year, each with its monthly RowsBean list.
 */
package com.dravevel.android.emergency.more.scenic.entity;

import java.util.List;

public class SceneryDetailsEntity {
    private String name;//名称
    private String level;//级别
    private String address;//地址
    private String contact;//联系电话
    private int receptionTotal;//今日接待总数
    private int rtNum;//实时人数
    private int maxLoad;//最大承载量
    /**
     * ScenicDetailsActivity uses each entry's list position as the chart x value.
     */
    private List<TouristTrendBean> touristTrend;//今日分时游客趋势
    /**
     * Only the first two entries are drawn, so the order decides colors and which years appear.
     */
    private List<HisRecTrendBean> hisRecTrend;//月度接待对比（今年、去年）

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public int getReceptionTotal() {
        return receptionTotal;
    }

    public int getRtNum() {
        return rtNum;
    }

    public int getMaxLoad() {
        return maxLoad;
    }

    public List<TouristTrendBean> getTouristTrend() {
        return touristTrend;
    }

    public List<HisRecTrendBean> getHisRecTrend() {
        return hisRecTrend;
    }

    /**
     * One hourly point; hourTime is shown on the axis with 时 appended.
     */
    public static class TouristTrendBean {
        private String hourTime;//小时
        private int num;//人数

        public String getHourTime() {
            return hourTime;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * One year's series. The year string becomes the legend label with 年 appended.
     */
    public static class HisRecTrendBean {
        private String year;//年份
        private List<RowsBean> rows;

        public String getYear() {
            return year;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One month's reception count. The chart reads only recNum and places it by position in
         * rows.
         */
        public static class RowsBean {
            private String monthTime;//月份
            private int recNum;//接待人数

            public String getMonthTime() {
                return monthTime;
            }

            public int getRecNum() {
                return recNum;
            }
        }
    }
}
