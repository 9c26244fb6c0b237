/*
 * Robolectric tests of the splash screen's timed routing, run on a controlled main-looper clock.
 * Without a stored appKey, the splash must open the login screen exactly at 1500 ms and finish.
 * After TestSupport.loggedIn(), it must open the tab main screen, put the appKey into the shared
 * request map and fill the regions list.
 */
package com.dravevel.android.emergency;

import com.dravevel.android.emergency.base.MyApplication;
import com.dravevel.android.emergency.http.HttpApiService;
import com.dravevel.android.emergency.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash waits 1.5 s, then routes by the stored appKey and finishes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Takes the next started intent from the application's queue and returns its target class
     * name; with nothing started it throws NullPointerException.
     */
    private static String next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutAppKeyOpensLoginAfterDelay() {
        // created only: showing the window would move the clock on a frame
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // 1499 ms is one short of the delay, so nothing may have started yet; one more millisecond
        // must trigger the route.
        ShadowLooper.idleMainLooper(1499, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withAppKeyOpensMainAndLoadsRegions() {
        TestSupport.loggedIn();
        // Both are cleared first, so the assertions below prove that the splash sets the key and
        // loads the list itself.
        HttpApiService.REQUESTMAP.remove("appKey");
        MyApplication.options3Items.clear();
        // setupActivity creates, starts, resumes and shows the activity.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(TabMainActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
        assertEquals("key-13800000000", HttpApiService.REQUESTMAP.get("appKey"));
        // The regions arrive asynchronously, so the test waits on the condition instead of
        // asserting it at once.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !MyApplication.options3Items.isEmpty();
            }
        });
    }
}
