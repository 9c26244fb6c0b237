/*
 * Opens GuideActivity on 汉中市 and checks that the level bar counts in 人 rather than 家. It also
 * checks that the first row shows name, level, card number, agency and phone in that order.
 */
package com.dravevel.android.emergency.more.guide;

import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.more.ListScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Guides: counts in 人 and the guide's own row (level, card number, agency, phone). */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void guideRows() {
        GuideActivity a = ListScreens.open(GuideActivity.class, 0).get();
        // Three rows, one for each of the three levels counted below.
        ListScreens.waitRows(a.scenicRecyclerView, 3);
        assertEquals("全部|3人|高级|1人|中级|1人|初级|1人|", TestSupport.texts(a.scenicRecyclerViewLevel));
        assertTrue(TestSupport.texts(a.scenicRecyclerView).startsWith(
                "张敏|高级|导游证号：|D-6107-000101|所属旅行社：|汉中国际旅行社|电话：|13809160001|"));
    }
}
