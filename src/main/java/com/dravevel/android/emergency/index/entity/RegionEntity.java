/*
 * One node of a region tree: its name, its code and the child regions below it, nested to any
 * depth.
 */
package com.dravevel.android.emergency.index.entity;

import java.util.List;

public class RegionEntity {
    private String name;//区域名称
    private String region;//区域编码
    private List<RegionEntity> childRegions;//下级区域

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public List<RegionEntity> getChildRegions() {
        return childRegions;
    }
}
