package com.dravevel.android.emergency.view;

import android.support.design.widget.AppBarLayout;

/**
 * 视频页顶部栏的滑动行为：顶部栏随列表一起滑出、滑回（AppBarLayout 的 CoordinatorLayout 行为）。
 */
public class CustomBehavior extends AppBarLayout.Behavior {
}
