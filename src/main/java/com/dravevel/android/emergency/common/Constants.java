package com.dravevel.android.emergency.common;

import com.dravevel.android.emergency.R;

import java.util.Arrays;
import java.util.List;

/**
 * Colours of the resource levels: RESOURCE_COLOR holds the colour resource ids (the dots of the level rows),
 * RESOURCE_COLOR_RGB the same colours as values (the slices of the pie charts), in the same order.
 */
public class Constants {
    public static final List<Integer> RESOURCE_COLOR = Arrays.asList(R.color.app_res_1, R.color.app_res_2,
            R.color.app_res_3, R.color.app_res_4, R.color.app_res_5, R.color.app_res_6);
    public static final List<Integer> RESOURCE_COLOR_RGB = Arrays.asList(0xFF2B7CF6, 0xFF23C16B,
            0xFFFFA726, 0xFFEF5350, 0xFF8E6BE8, 0xFF26C6DA);
}
