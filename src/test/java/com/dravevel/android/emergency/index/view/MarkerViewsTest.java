/*
 * Calls refreshContent on chart marker views directly, using hand-made entries, and reads their
 * visible text with TestSupport.texts. Rows are parsed by Gson from lenient JSON with single
 * quotes and unquoted names. An entry's x value picks the row index. The tests check text
 * formatting, that years lacking a month are hidden, and that a point past the rows leaves the
 * previous content shown. The highlight argument is null in every call.
 */
package com.dravevel.android.emergency.index.view;

import android.content.Context;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.more.scenic.entity.SceneryDetailsEntity;
import com.dravevel.android.emergency.more.team.entity.WSTeamMonthPublishEntity;
import com.dravevel.android.emergency.more.team.entity.WSTeamTodayPublishEntity;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.dravevel.android.emergency.TestSupport.texts;
import static org.junit.Assert.assertEquals;

/** refreshContent of the details and team chart markers for a point inside and outside their rows. */
@RunWith(RobolectricTestRunner.class)
public class MarkerViewsTest {
    /**
     * The application context is enough to inflate the marker layouts without an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The TypeToken keeps the generic element type, so Gson builds bean objects instead of maps.
     */
    private static <T> List<T> rows(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Test
    public void hourMarkerShowsHourAndCount() {
        List<SceneryDetailsEntity.TouristTrendBean> trend = rows("[{hourTime:'0',num:20},{hourTime:'1',num:30}]",
                new TypeToken<List<SceneryDetailsEntity.TouristTrendBean>>() { });
        LineMarkerView1 mv = new LineMarkerView1(context, R.layout.include_makerview_line1, trend);
        // x=1 picks the second row, hourTime '1' with num 30, shown as "1时" and "30".
        mv.refreshContent(new Entry(1, 30), null);
        assertEquals("1时|游客人数：|30|人|", texts(mv));
    }

    @Test
    public void monthMarkerHidesYearsWithoutThatMonth() {
        // this year up to February, last year up to March
        List<SceneryDetailsEntity.HisRecTrendBean> his = rows("[{year:'2025',rows:[{monthTime:'2025-01',recNum:54000},"
                + "{monthTime:'2025-02',recNum:72000}]},{year:'2024',rows:[{monthTime:'2024-01',recNum:48600},"
                + "{monthTime:'2024-02',recNum:64800},{monthTime:'2024-03',recNum:72900}]}]",
                new TypeToken<List<SceneryDetailsEntity.HisRecTrendBean>>() { });
        LineTwoMarkerView mv = new LineTwoMarkerView(context, R.layout.include_makerview_line_two, his);
        // x=1 is the second month of each year, and both years have a row at index 1, so both
        // lines show.
        mv.refreshContent(new Entry(1, 72000), null);
        assertEquals("2025-02：|72000|人次|2024-02：|64800|人次|", texts(mv));
        // Only the year with three rows has index 2. The other year's views become invisible, and
        // texts skips them.
        mv.refreshContent(new Entry(2, 72900), null);
        assertEquals("2024-03：|72900|人次|", texts(mv));
        // x=3 is past the rows of both years, so nothing visible remains.
        mv.refreshContent(new Entry(3, 0), null);
        assertEquals("", texts(mv));
    }

    @Test
    public void barMarkersShowTheirRowAndKeepItOutside() {
        List<WSTeamTodayPublishEntity> today = rows("[{typeName:'普通团队',tourNum:2,peopleNum:57},"
                + "{typeName:'VIP团队',tourNum:1,peopleNum:18}]", new TypeToken<List<WSTeamTodayPublishEntity>>() { });
        List<WSTeamMonthPublishEntity> month = rows("[{dayTime:'05-01',tourNum:0,peopleNum:0},"
                + "{dayTime:'05-02',tourNum:3,peopleNum:75}]", new TypeToken<List<WSTeamMonthPublishEntity>>() { });
        MarkerView[] markers = {new BarTwoMarkerView(context, R.layout.include_makerview_bar_two, today),
                new MonthBarTwoMarkerView(context, R.layout.include_makerview_bar_two, month)};
        String[] expected = {"VIP团队团队数：|1|VIP团队人数：|18|", "05-02团队数：|3|05-02游客数：|75|"};
        for (int i = 0; i < markers.length; i++) {
            // x=1 picks the VIP row in the day chart and 05-02 in the month chart.
            markers[i].refreshContent(new BarEntry(1, 1), null);
            // a point past the rows (the x axis' right edge) keeps what was shown
            markers[i].refreshContent(new BarEntry(2, 0), null);
            // The expected text is the x=1 row, which shows the later x=2 call did not clear it.
            assertEquals(expected[i], texts(markers[i]));
        }
    }
}
