/*
 * One level bucket in a resource count: a display level name, a count kept as text and a level
 * value where "all" means every level. The server fills the first three fields, and focus is a
 * local selection flag kept beside them.
 */
package com.dravevel.android.emergency.more.scenic.entity;

public class SceneryCountEntity {
    private String level;//级别名称
    private String num;//数量
    private String value;//级别值（all 全部）
    /**
     * Not part of the server data; only the client sets it to mark the selected level.
     */
    private boolean focus;//是否选中（本地）

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
