/*
 * Tests TabMainActivity: the tab labels, back-key handling, which fragment is visible after a
 * switch, EventBus messages hiding and showing the tab bar, and the fragment state after the
 * activity is recreated. open and select are static because WebTabsTest reuses them. Both pump the
 * main looper so that posted work and network answers have landed before assertions run.
 */
package com.dravevel.android.emergency;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.dravevel.android.emergency.login.entity.EventType;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen of build 12946. */
@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {

    /** Logged in, the main screen open and the update check's offer (a newer version is served) shown. */
    static TabMainActivity open() {
        // The session and the request map's appKey are stored before the activity is created, so
        // the screen's first requests already see them.
        TestSupport.loggedIn();
        TabMainActivity a = Robolectric.setupActivity(TabMainActivity.class);
        // Pumps the looper until any dialog exists; waitUntil fails the test after 8 seconds. The
        // latest dialog is taken to be the update offer.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        return a;
    }

    static void select(TabMainActivity a, int tab) {
        // The tab index is the child position inside tabMainBar. Idling afterwards lets the
        // fragment switch posted by the click take effect.
        a.tabMainBar.getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void back(TabMainActivity a) {
        // Only an ACTION_DOWN event is dispatched, with no matching ACTION_UP.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsEventsAndBackOnHome() {
        TabMainActivity a = open();
        // texts adds '|' after every visible TextView, so the expected string ends with a
        // separator.
        assertEquals("首页|文旅资源|分析报告|视频监测|个人中心|", TestSupport.texts(a.tabMainBar));

        ShadowWebView home = shadowOf(((WebHomeFragment) a.fragments[0]).mWebView);
        // Because the home WebView reports it can go back, the back key goes to page history and
        // does not count toward exiting.
        home.setCanGoBack(true);
        back(a);
        assertEquals(1, home.getGoBackInvocations());
        assertFalse(a.isFinishing());

        select(a, 2);
        // After switching, fragment 0 is hidden but not removed, so both fragments stay in the
        // array.
        assertTrue(a.fragments[2].isVisible());
        assertTrue(a.fragments[0].isHidden());

        // The assertions run right after each post, so they rely on the subscriber running during
        // post itself.
        EventBus.getDefault().post(new EventType(false));
        assertEquals(View.GONE, a.tabMainBar.getVisibility());
        EventBus.getDefault().post(new EventType(true));
        assertEquals(View.VISIBLE, a.tabMainBar.getVisibility());
    }

    @Test
    public void backTwiceOnOtherTabExits() {
        TabMainActivity a = open();
        // Tab 1 is not home, so the first back only shows the toast and the second back finishes
        // the activity.
        select(a, 1);
        back(a);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void recreatedScreenShowsOneTab() {
        TestSupport.loggedIn();
        ActivityController<TabMainActivity> c = Robolectric.buildActivity(TabMainActivity.class).setup();
        select(c.get(), 2);
        // After recreate, the restored fragments and any new ones together must leave exactly one
        // visible. This catches a rebuilt screen that stacks a fresh set over the restored set.
        // Home is the visible one even though tab 2 was selected before.
        c.recreate();
        int shown = 0;
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            shown += f.isVisible() ? 1 : 0;
        }
        assertEquals(1, shown);
        assertTrue(c.get().fragments[0].isVisible());
    }
}
