/*
 * Tests the settings screen: an empty file in the cache folder shows as 0M and is deleted when the
 * cache row is clicked, the password row is hidden, about opens AboutActivity, and log out asks
 * first, then clears the stored appKey, opens login and finishes. click runs each click through
 * the main looper and reports which activity, if any, it started.
 */
package com.dravevel.android.emergency.more.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.login.LoginActivity;
import com.example.tomasyb.baselib.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: cache, about and log out (its password row is only for another build). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each click sees only what that
     * click started; null means no activity was started.
     */
    private static String click(SettingActivity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void cacheAboutAndLogout() throws Exception {
        TestSupport.loggedIn();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        // The file is empty, so the cache size shown is 0M while the folder is still not empty.
        new File(dir, "img").createNewFile();
        SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("0M", a.settingCache.getText().toString());
        assertEquals(View.GONE, a.settingEditPwd.getVisibility());
        click(a, R.id.setting_cache_ll);
        // Clicking the cache row deletes the folder's contents.
        assertEquals(0, dir.list().length);
        assertEquals(AboutActivity.class.getName(), click(a, R.id.setting_about));
        // Log out starts no activity yet; it first shows a confirm dialog.
        assertEquals(null, click(a, R.id.setting_logout));
        // Confirming logs out: the appKey is cleared, LoginActivity starts and the settings screen
        // finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", SPUtils.getInstance().getString("appKey"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
