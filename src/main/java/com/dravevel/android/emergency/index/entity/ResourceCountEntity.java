/*
 * Count of one resource type with per-level rows. MoreFragment_Hz reads only type and total and
 * matches type against strings such as "scenery" and "hotel" to pick a counter.
 */
package com.dravevel.android.emergency.index.entity;

import java.util.List;

public class ResourceCountEntity {
    /**
     * type : scenery
     * total : 0
     * rows : [{"level":"5A","num":0,"per":"0"}]
     */

    private String type;//资源类型
    private int total;//总数
    private List<RowsBean> rows;

    public String getType() {
        return type;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String level;//级别
        private int num;//数量
        /**
         * The share is kept as text, like the sample's "0", not as a number.
         */
        private String per;//占比

        public String getLevel() {
            return level;
        }

        public int getNum() {
            return num;
        }

        public String getPer() {
            return per;
        }
    }
}
