package com.dravevel.android.emergency.index;

import android.content.Intent;

import com.dravevel.android.emergency.TabsSupport;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.index.view.LineMarkerView;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J16: today's figures, the 7-day line and the resource pies of 汉中市; a pie's header opens its list. */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    @Test
    public void dashboardShowsTodaySevenDaysAndResources() {
        final IndexFragment f = TabsSupport.attach(new IndexFragment());
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return f.indexSevenLineChart.getData() != null && "3".equals(f.indexTvTourNum.getText().toString())
                        && "1".equals(f.indexTvVideoUnfinishedNum.getText().toString());
            }
        });
        assertEquals("75", f.indexTvTourPeople.getText().toString());
        assertEquals("3", f.indexTvVideoFinishedNum.getText().toString());

        ILineDataSet days = f.indexSevenLineChart.getData().getDataSetByIndex(0);
        int[] earlier = {19200, 20300, 21500, 18600, 24800, 22300};
        assertEquals(7, days.getEntryCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(earlier[i], (int) days.getEntryForIndex(i).getY());
        }
        // today's point and today's total are the same sum of the region's places
        assertEquals(f.indexTvTotalPeople.getText().toString(), "" + (int) days.getEntryForIndex(6).getY());
        assertTrue(f.indexSevenLineChart.getMarker() instanceof LineMarkerView);

        String shown = TestSupport.texts(TabsSupport.itemOf(f.getView(), "景区资源"));
        assertTrue(shown, shown.contains("|5A|1||4A|2||3A|1|"));
        Intent list = TabsSupport.click(f.getView(), "景区资源");
        assertEquals(ScenicActivity.class.getName(), list.getComponent().getClassName());
    }
}
