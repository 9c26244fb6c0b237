/*
 * Loads the region tree from the backend replacement through Utils.getRegion into MyApplication's
 * static option lists. It then drives the ShowRegionWindow picker on an AboutActivity. choose
 * opens the picker at given indexes, optionally taps a city, confirms, and returns what the
 * DataBack callback reported. The option lists are static and outlive a single test, so
 * options3Items is cleared before loading and refilling it is the wait condition.
 */
package com.dravevel.android.emergency.common;

import android.app.Activity;
import android.widget.ListView;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.base.MyApplication;
import com.dravevel.android.emergency.more.setting.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** Utils.getRegion fills the option lists from region/list; ShowRegionWindow returns the choice. */
@RunWith(RobolectricTestRunner.class)
public class RegionChoiceTest {
    /**
     * Filled by the callback as "name region o1o2o3" and reset at the start of each choose.
     */
    private final StringBuilder chosen = new StringBuilder();

    /** Opens the picker at s1/s2/s3, taps city pick2 (if >= 0), confirms. */
    private String choose(Activity a, int s1, int s2, int s3, int pick2) {
        chosen.setLength(0);
        Utils.ShowRegionWindow(a, s1, s2, s3, new Utils.DataBack() {
            public void dataBack(String name, String region, int o1, int o2, int o3) {
                // The three indexes are appended without separators, so "020" means o1=0, o2=2,
                // o3=0.
                chosen.append(name).append(' ').append(region).append(' ').append(o1).append(o2).append(o3);
            }
        });
        if (pick2 >= 0) {
            ListView cities = (ListView) a.findViewById(R.id.options2);
            // The item view comes from the adapter itself; position and id are both pick2.
            cities.performItemClick(cities.getAdapter().getView(pick2, null, cities), pick2, pick2);
        }
        a.findViewById(R.id.choose_date_sure).performClick();
        // Idling lets any work posted by the confirm click run before the result is read.
        ShadowLooper.idleMainLooper();
        return chosen.toString();
    }

    @Test
    public void regionTreeAndPickerChoices() {
        TestSupport.server();
        MyApplication.options3Items.clear();
        Utils.getRegion();
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return MyApplication.options3Items.size() == 1;
            }
        });
        assertEquals("[陕西省]", MyApplication.options1Items.toString());
        // Each province's city list starts with the "请选择" placeholder, and the matching district
        // entries use "[无]".
        assertEquals("[[请选择, 汉中市, 安康市, 商洛市]]", MyApplication.options2Items.toString());
        assertEquals("[[[无], [请选择, 汉台区, 南郑区, 西乡县], [请选择, 汉滨区, 汉阴县], [无]]]",
                MyApplication.options3Items.toString());
        assertEquals("610000", MyApplication.locationList.getRegion());

        // province, city picked, district preselected
        Activity a = Robolectric.setupActivity(AboutActivity.class);
        // City index 0 is the placeholder, so confirming at 0/0/0 returns the province itself with
        // code 610000.
        assertEquals("陕西省 610000 000", choose(a, 0, 0, 0, -1));
        // Tapping city 2 gives 安康市 (610900). The indexes report o2=2, and the district stays at 0.
        assertEquals("安康市 610900 020", choose(a, 0, 0, 0, 2));
        // Opening at city 1 with district 2 already selected returns 南郑区 (610703) without any tap.
        assertEquals("南郑区 610703 012", choose(a, 0, 1, 2, -1));
    }
}
