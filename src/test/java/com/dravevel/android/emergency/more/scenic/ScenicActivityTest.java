/*
 * Opens ScenicActivity in follow mode (type 2), checks the levels, toggles the first row's follow,
 * and taps the second row to get its details Intent. It then registers an EventBus subscriber,
 * presses back and destroys the activity. It expects a cancelled result and exactly one String
 * event, "2".
 */
package com.dravevel.android.emergency.more.scenic;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.more.ListScreens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An item opens its details; opened to follow (type 2) it toggles follows and tells the caller on leaving. */
@RunWith(RobolectricTestRunner.class)
public class ScenicActivityTest {

    public static class Events {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String type) {
            got.add(type);
        }
    }

    @Test
    public void followDetailsAndLeaving() {
        ActivityController<ScenicActivity> c = ListScreens.open(ScenicActivity.class, 2);
        ScenicActivity a = c.get();
        ListScreens.waitRows(a.scenicRecyclerView, 4);
        assertEquals("全部|4家|5A|1家|4A|2家|3A|1家|", TestSupport.texts(a.scenicRecyclerViewLevel));
        ListScreens.toggleFollow(a.scenicRecyclerView, R.id.item_scenic_follow);

        a.scenicRecyclerView.getChildAt(1).performClick();
        // Row index 1 must carry sid s2 and scode SC002 into the details Intent.
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(ScenicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("s2", details.getStringExtra("sid"));
        assertEquals("SC002", details.getStringExtra("scode"));

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
            c.pause().stop().destroy();
            // The list is read only after pause, stop and destroy have all run, and must hold
            // exactly one event.
            assertEquals("[2]", events.got.toString());
        } finally {
            // Unregistering in finally keeps the subscriber off the default bus for later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }
}
