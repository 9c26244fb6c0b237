/*
 * Builds ScenicDetailsActivity for sid and scode s1, waits until the monthly chart has data, and
 * checks the place's fact texts. It then checks the hourly trend against the total and real-time
 * texts. It also checks the month chart's two data sets against the current date from Calendar, so
 * the expected entry counts change with the month the test runs in.
 */
package com.dravevel.android.emergency.more.scenic;

import android.content.Intent;

import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.index.view.LineMarkerView1;
import com.dravevel.android.emergency.index.view.LineTwoMarkerView;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The details from scenery/detail: the place's facts, today's hourly trend and the monthly comparison with their markers. */
@RunWith(RobolectricTestRunner.class)
public class ScenicDetailsActivityTest {

    @Test
    public void showsFactsAndBothCharts() {
        TestSupport.loggedIn();
        Intent intent = new Intent().putExtra("sid", "s1").putExtra("scode", "s1");
        final ScenicDetailsActivity a = Robolectric.buildActivity(ScenicDetailsActivity.class, intent).setup().get();
        // Only the month chart is waited for; the trend chart is read afterwards as already
        // filled.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.detailsMonthChart.getData() != null;
            }
        });
        assertEquals("汉中天坑群", a.detailsName.getText().toString());
        assertEquals("5A", a.detailsLevel.getText().toString());
        assertEquals("0916-2000001", a.detailsContact.getText().toString());
        assertEquals("20000", a.detailsMax.getText().toString());

        // hours 0..now: today's total is their sum, the real-time count this hour's
        ILineDataSet hours = a.detailsTrendChart.getData().getDataSetByIndex(0);
        int sum = 0;
        for (int i = 0; i < hours.getEntryCount(); i++) {
            // Each hour's Y is cast to int before it is added, so the sum matches the integer
            // total text.
            sum += (int) hours.getEntryForIndex(i).getY();
        }
        assertEquals(sum + "", a.detailsTotal.getText().toString());
        // The last entry is the current hour, whose value the real-time text must show.
        assertEquals((int) hours.getEntryForIndex(hours.getEntryCount() - 1).getY() + "", a.detailsReal.getText().toString());
        assertEquals(20, (int) hours.getEntryForIndex(0).getY());
        // The x formatter turns hour index 0 into 0时.
        assertEquals("0时", a.detailsTrendChart.getXAxis().getValueFormatter().getFormattedValue(0, null));
        assertTrue(a.detailsTrendChart.getMarker() instanceof LineMarkerView1);

        // this year's months so far against last year's twelve
        LineData months = a.detailsMonthChart.getData();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year + "年", months.getDataSetByIndex(0).getLabel());
        // Calendar.MONTH counts from 0, so adding 1 gives the months so far: in March MONTH is 2,
        // and three entries are expected.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, months.getDataSetByIndex(0).getEntryCount());
        assertEquals((year - 1) + "年", months.getDataSetByIndex(1).getLabel());
        assertEquals(12, months.getDataSetByIndex(1).getEntryCount());
        // Last year's data set must hold 48600 for January, its first entry.
        assertEquals(48600, (int) months.getDataSetByIndex(1).getEntryForIndex(0).getY());
        assertTrue(a.detailsMonthChart.getMarker() instanceof LineTwoMarkerView);
    }
}
