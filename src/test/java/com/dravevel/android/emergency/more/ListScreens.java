package com.dravevel.android.emergency.more;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.base.MyApplication;
import com.dravevel.android.emergency.common.Utils;
import com.example.tomasyb.baselib.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import server.BackendServer;
import server.ListRoutes;
import server.Req;
import server.Resp;

/** Test helpers of the resource list screens: open one on 汉中市, wait for its rows, pick a level or a city, serve no levels. */
public final class ListScreens {

    private ListScreens() {
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> cls, int type) {
        TestSupport.loggedIn();
        SPUtils.getInstance().put("region_selected", "610700");
        SPUtils.getInstance().put("area_selected", "汉中市");
        return Robolectric.buildActivity(cls, new Intent().putExtra("type", type)).setup();
    }

    /** Waits until the list holds n rows and shows the first ones. */
    public static void waitRows(final RecyclerView list, final int n) {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == n && list.getChildCount() > 0;
            }
        });
    }

    /** The statistics of kind answer no levels until waitNoData has seen the no-data frame. */
    public static void noLevels(String kind) {
        TestSupport.server().route("/sem-app/api/" + kind + "/statistics", new BackendServer.Route() {
            public Object handle(Req req) {
                return Resp.okDatas(new ArrayList<Object>());
            }
        });
    }

    /** Waits until the no-data frame shows, then serves the statistics again. */
    public static void waitNoData(final View frame) {
        try {
            TestSupport.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return frame.getVisibility() == View.VISIBLE;
                }
            });
        } finally {
            ListRoutes.register(TestSupport.server());
        }
    }

    /** Taps the first row's follow button: it flips between 已关注 and +关注 (by the server's answer); taps it back. */
    public static void toggleFollow(RecyclerView list, int buttonId) {
        String before = follow(list, buttonId).getText().toString();
        flip(list, buttonId, "已关注".equals(before) ? "+关注" : "已关注");
        flip(list, buttonId, before);
    }

    private static void flip(final RecyclerView list, final int buttonId, final String expected) {
        follow(list, buttonId).performClick();
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(follow(list, buttonId).getText().toString());
            }
        });
    }

    private static TextView follow(RecyclerView list, int buttonId) {
        return (TextView) list.getChildAt(0).findViewById(buttonId);
    }

    public static void pick(RecyclerView levels, int i) {
        levels.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Taps the screen's region view, picks city i of the province in the picker and confirms. */
    public static void chooseCity(Activity a, View regionView, int i) {
        if (MyApplication.options3Items.isEmpty()) {
            Utils.getRegion();
            TestSupport.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return MyApplication.options3Items.size() == 1;
                }
            });
        }
        regionView.performClick();
        ListView cities = (ListView) a.findViewById(R.id.options2);
        cities.performItemClick(cities.getAdapter().getView(i, null, cities), i, i);
        a.findViewById(R.id.choose_date_sure).performClick();
    }
}
