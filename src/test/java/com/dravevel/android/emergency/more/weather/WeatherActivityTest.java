package com.dravevel.android.emergency.more.weather;

import android.view.View;

import com.dravevel.android.emergency.TestSupport;
import com.example.tomasyb.baselib.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The weather list of the stored region, sorted by pinyin with a letter on each group's first row. */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    private WeatherActivity open(String region) {
        TestSupport.loggedIn();
        SPUtils.getInstance().put("region_selected", region);
        final WeatherActivity a = Robolectric.setupActivity(WeatherActivity.class);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.weatherRecycler.getChildCount() > 0 || a.frameNoData.getVisibility() == View.VISIBLE;
            }
        });
        return a;
    }

    @Test
    public void citiesSortedWithLetters() {
        // served in the order 西乡县, 2号工业园区, 南郑区, 汉台区: names without a letter come last under #;
        // 610900's 汉阴县, 汉滨区 share the letter H
        String shown = TestSupport.texts(open("610700").weatherRecycler);
        assertTrue(shown, shown.startsWith("H|汉台区|晴 21℃ 东风3级|N|南郑区|"));
        assertTrue(shown, shown.endsWith("|X|西乡县|阴 19℃ 北风1级|#|2号工业园区|阴 19℃ 北风1级|"));
        assertEquals("H|汉阴县|小雨 16℃ 南风2级|汉滨区|小雨 17℃ 南风2级|", TestSupport.texts(open("610900").weatherRecycler));
    }

    @Test
    public void unknownCodeShowsNoData() {
        WeatherActivity a = open("999999");
        assertEquals(0, a.weatherRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.frameNoData.getVisibility());
    }
}
