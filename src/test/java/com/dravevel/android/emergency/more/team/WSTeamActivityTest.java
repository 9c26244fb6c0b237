package com.dravevel.android.emergency.more.team;

import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.index.view.BarTwoMarkerView;
import com.dravevel.android.emergency.index.view.MonthBarTwoMarkerView;
import com.example.tomasyb.baselib.util.SPUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Today's totals, today's and this month's publish charts (by declare type) and reception by agency. */
@RunWith(RobolectricTestRunner.class)
public class WSTeamActivityTest {

    /** "tours/people" of the chart's group i. */
    private static String bar(BarChart chart, int i) {
        IBarDataSet tours = chart.getData().getDataSetByIndex(0);
        IBarDataSet people = chart.getData().getDataSetByIndex(1);
        return (int) tours.getEntryForIndex(i).getY() + "/" + (int) people.getEntryForIndex(i).getY();
    }

    /** Waits until the month chart's last day (today) shows tours/people and the reception rows match. */
    private static void waitForMonth(final WSTeamActivity a, final String today, final String receptionRegex) {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.wsTeamMonthChart.getData() != null
                        && bar(a.wsTeamMonthChart, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1).equals(today)
                        && TestSupport.texts(a.wsTeamReceiveRecycler).matches(receptionRegex);
            }
        });
    }

    @Test
    public void totalsChartsAndReception() {
        TestSupport.loggedIn();
        SPUtils.getInstance().put("region_selected", "610700");
        final WSTeamActivity a = Robolectric.setupActivity(WSTeamActivity.class);
        // this month's 汉中中旅 count depends on the day of month; 汉中国旅's 普通团队 is today's only
        waitForMonth(a, "2/57", "汉中国旅\\|1团\\|32人\\|汉中中旅\\|\\d+团\\|\\d+人\\|");
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.wsTeamTodayChart.getData() != null && a.wsTeamAuditPeople.getText().length() > 0;
            }
        });
        assertEquals("3|75|2|57|1|18|", TestSupport.texts(a.wsTeamTourTotal) + TestSupport.texts(a.wsTeamPeopleTotal)
                + TestSupport.texts(a.wsTeamFreeTour) + TestSupport.texts(a.wsTeamFreePeople)
                + TestSupport.texts(a.wsTeamAuditTour) + TestSupport.texts(a.wsTeamAuditPeople));

        // today's publish: 普通团队 then VIP团队
        assertEquals("2/57", bar(a.wsTeamTodayChart, 0));
        assertEquals("1/18", bar(a.wsTeamTodayChart, 1));
        assertEquals("VIP团队", a.wsTeamTodayChart.getXAxis().getValueFormatter().getFormattedValue(1, null));
        assertTrue(a.wsTeamTodayChart.getMarker() instanceof BarTwoMarkerView);

        // this month's 普通团队 per day up to today
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), a.wsTeamMonthChart.getData().getDataSetByIndex(0).getEntryCount());
        assertTrue(a.wsTeamMonthChart.getMarker() instanceof MonthBarTwoMarkerView);
        assertTrue(a.wsTeamTabFree.isSelected());

        // VIP团队: the month chart and the reception list follow the declare type
        a.wsTeamTabAudit.performClick();
        waitForMonth(a, "1/18", "汉中国旅\\|(1团\\|18人|2团\\|33人)\\|");
        assertTrue(a.wsTeamTabAudit.isSelected());
    }
}
