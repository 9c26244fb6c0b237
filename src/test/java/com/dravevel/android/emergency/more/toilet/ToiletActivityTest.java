package com.dravevel.android.emergency.more.toilet;

import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.more.ListScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The toilet list (its own code, not ResourceListActivity): levels with counts, a level pick reloads the list,
 * a region change lists all the new region's places under 全部; without levels it shows no data until a refresh. */
@RunWith(RobolectricTestRunner.class)
public class ToiletActivityTest {

    @Test
    public void levelsAndPick() {
        final ToiletActivity a = ListScreens.open(ToiletActivity.class, 0).get();
        ListScreens.waitRows(a.hotelRecycler, 3);
        assertEquals("全部|3家|AAA|2家|AA|1家|A|0家|", TestSupport.texts(a.hotelLevelRecycler));

        ListScreens.pick(a.hotelLevelRecycler, 2);
        ListScreens.waitRows(a.hotelRecycler, 1);
        assertTrue(TestSupport.texts(a.hotelRecycler).startsWith("樱桃沟停车场厕所|电话：|0916-2700003|"));

        // another region: 全部 is chosen again and the list holds all its places
        ListScreens.chooseCity(a, a.searchTvRegion, 2);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestSupport.texts(a.hotelRecycler).startsWith("瀛湖码头厕所|");
            }
        });
        assertEquals("全部|1家|AAA|0家|AA|0家|A|1家|", TestSupport.texts(a.hotelLevelRecycler));
    }

    @Test
    public void noLevelsShowNoDataAndRefreshRetries() {
        ListScreens.noLevels("toilet");
        ToiletActivity a = ListScreens.open(ToiletActivity.class, 0).get();
        ListScreens.waitNoData(a.frameNoData);
        a.hotelSwipeRefresh.setRefreshing(true);
        a.onRefresh();
        assertFalse(a.hotelSwipeRefresh.isRefreshing());
        ListScreens.waitRows(a.hotelRecycler, 3);
    }
}
