/*
 * Opens HotelActivity through ListScreens and waits for its first ten rows. One test pages on to
 * all thirteen, narrows to a level, and searches a keyword with no match. The other taps a row's
 * phone, confirms in the popup, checks the dial Intent, and then reopens the notice window with no
 * texts.
 */
package com.dravevel.android.emergency.more.hotel;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.more.ListScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hotel list through ResourceListActivity: levels with counts, level pick, load more, keyword, the call confirm. */
@RunWith(RobolectricTestRunner.class)
public class HotelActivityTest {

    private HotelActivity open() {
        HotelActivity a = ListScreens.open(HotelActivity.class, 0).get();
        // Ten rows come first; the level bar counts 13 in all, so the other three arrive only
        // after scrolling.
        ListScreens.waitRows(a.scenicRecyclerView, 10);
        return a;
    }

    private static void search(HotelActivity a, String keyWord) {
        a.searchEtInput.setText(keyWord);
        // The search is sent as an Enter key release dispatched to the activity, not through a
        // button.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void levelsPagesAndNoMatch() {
        final HotelActivity a = open();
        assertEquals("汉中市", a.searchTvRegion.getText().toString());
        assertEquals("全部|13家|五星级|4家|四星级|9家|", TestSupport.texts(a.scenicRecyclerViewLevel));

        // Scrolling to index 9, the last loaded row, brings in the next page: 10 + 3 = 13 rows.
        a.scenicRecyclerView.scrollToPosition(9);
        ListScreens.waitRows(a.scenicRecyclerView, 13);

        // Position 1 is 五星级 with 4家, so four rows are awaited.
        ListScreens.pick(a.scenicRecyclerViewLevel, 1);
        ListScreens.waitRows(a.scenicRecyclerView, 4);
        assertTrue(TestSupport.texts(a.scenicRecyclerView).startsWith("汉中汉江大酒店|电话：|0916-2200001|"));

        search(a, "不存在");
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.frameNoData.getVisibility() == View.VISIBLE;
            }
        });
        // With no match the list is set to GONE while the no-data frame shows.
        assertEquals(View.GONE, a.scenicRecyclerView.getVisibility());
    }

    @Test
    public void phoneIsCalledAfterConfirm() {
        HotelActivity a = open();
        a.scenicRecyclerView.getChildAt(0).findViewById(R.id.item_dining_phone).performClick();

        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        assertTrue(TestSupport.texts(window.getContentView()).contains("是否确认拨打0916-2200001?"));
        // The dial Intent is started by confirming in the window, not by the row tap.
        window.getContentView().findViewById(R.id.window_tv_sure).performClick();

        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL carries the number as a tel: URI built from the row's phone text.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0916-2200001", dial.getDataString());

        // the window's own texts come back for the next caller that gives none
        Utils.ShowNoticeWindow(a, a.scenicRecyclerView, null);
        window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String shown = TestSupport.texts(window.getContentView());
        assertTrue(shown, shown.contains("取消关注后景区数据不受影响") && shown.contains("不再关注"));
    }
}
