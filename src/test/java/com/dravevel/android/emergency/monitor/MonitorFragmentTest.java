/*
 * Attaches a MonitorFragment through TabsSupport and waits until both its day bar chart and its
 * seven-day line chart hold data. It then checks the bars against the line's last point, and after
 * that the followed-spot lists and the add-follow button.
 */
package com.dravevel.android.emergency.monitor;

import android.content.Intent;

import com.dravevel.android.emergency.TabsSupport;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.index.view.BarMarkerView;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Today's reception per scenic spot, the followed spots by level; "add follow" opens ScenicActivity type 2. */
@RunWith(RobolectricTestRunner.class)
public class MonitorFragmentTest {

    @Test
    public void barsFollowedListAndAddFollow() {
        final MonitorFragment f = TabsSupport.attach(new MonitorFragment());
        // Both charts must be non-null before anything is read, since the sum check below reads
        // from each of them.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.monitorDayChart.getData() != null && f.indexSevenLineChart.getData() != null;
            }
        });
        // four spots of 汉中市, most visited first; together they make today's point of the 7-day line
        IBarDataSet bars = f.monitorDayChart.getData().getDataSetByIndex(0);
        assertEquals(4, bars.getEntryCount());
        float sum = 0;
        for (int i = 0; i < 4; i++) {
            sum += bars.getEntryForIndex(i).getY();
            // Entry 0 has no earlier bar to compare with, so it is skipped. Each later bar must be
            // no higher than the one before it, which checks the descending order pair by pair.
            assertTrue(i == 0 || bars.getEntryForIndex(i).getY() <= bars.getEntryForIndex(i - 1).getY());
        }
        // Index 6 is the seventh and last point of the line. With a delta of 0 the float sum must
        // match it exactly: bars of 500, 300, 200 and 100 would need a last point of 1100.
        assertEquals(f.indexSevenLineChart.getData().getDataSetByIndex(0).getEntryForIndex(6).getY(), sum, 0);
        assertTrue(f.monitorDayChart.getMarker() instanceof BarMarkerView);

        // The followed list fills apart from the charts, so the test waits for a known spot name
        // before reading the level and spot texts.
        TabsSupport.waitFor(f.getView(), "汉中古汉台");
        assertTrue(TestSupport.texts(f.monitorFollowLevel).startsWith("全部关注|2家|5A|1家|4A|1家|"));
        assertTrue(TestSupport.texts(f.monitorFollowScenic).startsWith("汉中天坑群|"));

        // TabsSupport.click answers the Intent that the tap started. Type 2 is the same value
        // ScenicActivityTest opens ScenicActivity with.
        Intent add = TabsSupport.click(f.getView(), "添加关注");
        assertEquals(ScenicActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(2, add.getIntExtra("type", 0));
    }
}
