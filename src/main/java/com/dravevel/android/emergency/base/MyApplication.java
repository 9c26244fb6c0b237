package com.dravevel.android.emergency.base;

import com.dravevel.android.emergency.index.entity.RegionEntity;
import com.example.tomasyb.baselib.base.BaseApplication;

import java.util.ArrayList;

/**
 * Application class of the manifest. Holds the region tree that Utils.getRegion loads and the three
 * option lists (province / city / district) that Utils.ShowRegionWindow's picker shows.
 */
public class MyApplication extends BaseApplication {
    public static RegionEntity locationList;
    public static ArrayList<String> options1Items = new ArrayList<>();
    public static ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
}
