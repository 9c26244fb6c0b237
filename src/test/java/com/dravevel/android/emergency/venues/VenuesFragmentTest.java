/*
 * Tests the venues tab of 汉中市: the day chart shows one bar per venue, the followed list shows each
 * venue with its maximum capacity, and clicking a venue starts VenuesDetailsActivity with that
 * venue's sid.
 */
package com.dravevel.android.emergency.venues;

import android.content.Intent;

import com.dravevel.android.emergency.TabsSupport;
import com.dravevel.android.emergency.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The venues of 汉中市 in the reception bars (shown) and the list; a list item opens VenuesDetailsActivity. */
@RunWith(RobolectricTestRunner.class)
public class VenuesFragmentTest {

    @Test
    public void venueListOpensDetails() {
        final VenuesFragment f = TabsSupport.attach(new VenuesFragment());
        // Waits for the list to load, then for the chart data, which may arrive separately.
        TabsSupport.waitFor(f.getView(), "汉中市图书馆");
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.monitorDayChart.getData() != null;
            }
        });
        // Two venues give two entries in the first data set.
        assertEquals(2, f.monitorDayChart.getData().getDataSetByIndex(0).getEntryCount());
        assertTrue(f.monitorDayChart.isShown());
        String shown = TestSupport.texts(f.monitorFollowScenic);
        assertTrue(shown, shown.startsWith("汉中市博物馆|") && shown.contains("|3000|最大承载量|"));

        // The click returns the intent it started; the sid is the one the details screen looks up.
        Intent details = TabsSupport.click(f.getView(), "汉中市博物馆");
        assertEquals(VenuesDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("v1", details.getStringExtra("sid"));
    }
}
