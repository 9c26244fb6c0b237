/*
 * Opens each cultural screen through ListScreens on 汉中市 and checks its level bar and rows. The
 * relic test also picks a level and waits for the narrowed list. The heritage test switches to a
 * city whose statistics answer no levels, then checks that the level bar is emptied once the
 * no-data frame shows.
 */
package com.dravevel.android.emergency.more.cultural;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.more.ListScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cultural lists: culture venues, venues to follow, relics and heritage (each its own requests and rows;
 * heritage of a region without level counts shows no data). */
@RunWith(RobolectricTestRunner.class)
public class CulturalListsTest {

    @Test
    public void cultureVenueRows() {
        CulturalActivity a = ListScreens.open(CulturalActivity.class, 0).get();
        // Three venue rows match the level bar below, which counts one venue at each of three
        // levels.
        ListScreens.waitRows(a.scenicRecyclerView, 3);
        assertEquals("全部|3家|一级馆|1家|二级馆|1家|三级馆|1家|", TestSupport.texts(a.scenicRecyclerViewLevel));
        String shown = TestSupport.texts(a.scenicRecyclerView);
        assertTrue(shown, shown.contains("|汉台区文化馆|二级馆|时间：|09:00-17:30|类别：|文化馆|地区：|汉台区|地址：|汉中市汉台区|"));
    }

    @Test
    public void venueFollowFromVideoTab() {
        CulturalActivity2 a = ListScreens.open(CulturalActivity2.class, 1).get();
        ListScreens.waitRows(a.scenicRecyclerView, 2);
        // CulturalActivity2 is opened with type 1, and its rows use the dining item's follow
        // button id. toggleFollow leaves the button as it found it.
        ListScreens.toggleFollow(a.scenicRecyclerView, R.id.item_dining_follow);
    }

    @Test
    public void relicsByLevel() {
        CulturalRelicActivity a = ListScreens.open(CulturalRelicActivity.class, 0).get();
        ListScreens.waitRows(a.scenicRecyclerView, 4);
        assertEquals("全部|4家|全国重点文物保护单位|3家|省级文物保护单位|1家|市级文物保护单位|0家|",
                TestSupport.texts(a.scenicRecyclerViewLevel));
        // Position 0 is 全部, so position 2 is 省级文物保护单位, counted 1家; one row remains.
        ListScreens.pick(a.scenicRecyclerViewLevel, 2);
        ListScreens.waitRows(a.scenicRecyclerView, 1);
        assertTrue(TestSupport.texts(a.scenicRecyclerView).startsWith("午子观|省级文物保护单位|时间：|明|"));
    }

    @Test
    public void heritageRows() {
        IntangibleActivity a = ListScreens.open(IntangibleActivity.class, 0).get();
        ListScreens.waitRows(a.scenicRecyclerView, 3);
        assertEquals("全部|3家|国家级|1家|省级|2家|市级|0家|", TestSupport.texts(a.scenicRecyclerViewLevel));
        assertTrue(TestSupport.texts(a.scenicRecyclerView).startsWith("汉调桄桄|国家级|类别：|传统戏剧|批次：|第一批|地区：|汉台区|"));

        // a region without level counts keeps neither the levels nor the rows of the last one
        ListScreens.noLevels("heritage");
        // Picks city index 2 of the province in the picker.
        ListScreens.chooseCity(a, a.searchTvRegion, 2);
        ListScreens.waitNoData(a.frameNoData);
        assertEquals("", TestSupport.texts(a.scenicRecyclerViewLevel));
    }
}
