package com.dravevel.android.emergency.more.team;

import android.view.KeyEvent;

import com.dravevel.android.emergency.TestSupport;
import com.example.tomasyb.baselib.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/** The tour/tdl team list of the selected region, 10 a page with load-more, and keyword search. */
@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {

    private static void waitForItems(final TeamActivity a, final int count) {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.teamRecycler.getAdapter().getItemCount() == count;
            }
        });
    }

    @Test
    public void pagesAndSearches() {
        TestSupport.loggedIn();
        SPUtils.getInstance().put("region_selected", "");
        final TeamActivity a = Robolectric.setupActivity(TeamActivity.class);
        waitForItems(a, 10);
        // binding the last row asks for page 2, which holds the other 2 of the 12 teams
        a.teamRecycler.scrollToPosition(9);
        waitForItems(a, 12);

        a.searchEtInput.setText("孙悦");
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitForItems(a, 1);
        String shown = TestSupport.texts(a.teamRecycler);
        assertTrue(shown, shown.startsWith("团号：HZ20250005|15人|旅行社：汉中国旅|导游：孙悦|行程："));
    }
}
