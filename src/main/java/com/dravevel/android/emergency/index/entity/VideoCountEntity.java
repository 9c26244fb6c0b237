/*
 * Counts of video access: how many are connected and how many are not, plus one count per level in
 * list. The class is read-only, with getters and no setters.
 */
package com.dravevel.android.emergency.index.entity;

import java.util.List;

public class VideoCountEntity {
    private int joinNum;//已接入
    private int noJoinNum;//未接入
    private List<ListBean> list;//按级别统计

    public int getJoinNum() {
        return joinNum;
    }

    public int getNoJoinNum() {
        return noJoinNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String level;//级别
        private int num;//数量

        public String getLevel() {
            return level;
        }

        public int getNum() {
            return num;
        }
    }
}
