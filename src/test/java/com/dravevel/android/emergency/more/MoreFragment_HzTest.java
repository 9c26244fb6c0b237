/*
 * Drives MoreFragment_Hz inside a real TabMainActivity. open() logs in, seeds the area and phone
 * in SPUtils, selects tab 4, and waits for the counts and the update dialog. The three tests
 * check, in turn: the masked phone and the counts refreshing after a region change and a tab
 * switch; each row starting its screen; and cache clearing plus a confirmed logout that wipes the
 * stored appKey and returns to LoginActivity. Started Intents are read from the application
 * shadow, which is why click() idles the main looper before taking the next one.
 */
package com.dravevel.android.emergency.more;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TabMainActivity;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.http.HttpApiService;
import com.dravevel.android.emergency.login.LoginActivity;
import com.dravevel.android.emergency.more.guide.GuideActivity;
import com.dravevel.android.emergency.more.hotel.HotelActivity;
import com.dravevel.android.emergency.more.scenic.ScenicActivity;
import com.dravevel.android.emergency.more.setting.AboutActivity;
import com.dravevel.android.emergency.more.setting.EditPwdActivity;
import com.dravevel.android.emergency.more.team.TeamActivity;
import com.dravevel.android.emergency.more.travel.TravelActivity;
import com.dravevel.android.emergency.more.weather.WeatherActivity;
import com.example.tomasyb.baselib.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre tab of TabMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragment_HzTest {
    /**
     * Kept so the tests can switch tabs and check that the activity finishes on logout.
     */
    private TabMainActivity host;

    private MoreFragment_Hz open() {
        TestSupport.loggedIn();
        SPUtils.getInstance().put("area_selected", "汉中市");
        SPUtils.getInstance().put("phone", "13812345678");
        host = Robolectric.setupActivity(TabMainActivity.class);
        // Tab index 4 is the one under which the fragment tagged "more" is looked up below.
        host.setIndexSelected(4);
        ShadowLooper.idleMainLooper();
        // Clearing here makes the first getNextStartedActivity in click() answer the row's Intent
        // rather than one started at launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the permission request
        final MoreFragment_Hz f = (MoreFragment_Hz) host.getSupportFragmentManager().findFragmentByTag("more");
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // and the update offer, so that it cannot come up in a later test
                return f.moreTvScenic.getText().length() > 0 && ShadowDialog.getLatestDialog() != null;
            }
        });
        return f;
    }

    private static Intent click(MoreFragment_Hz f, int id) {
        f.getView().findViewById(id).performClick();
        // Idling the main looper runs any work the click posted before the started Intent is read.
        // getNextStartedActivity answers null when nothing was started.
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void maskedPhoneAreaAndCountsRefreshedWhenShownAgain() {
        final MoreFragment_Hz f = open();
        // The stored 13812345678 keeps its first three and last four digits: 138 + **** + 5678.
        assertEquals("138****5678", f.moreTvPhone.getText().toString());
        assertEquals("汉中市", f.moreTvRegion.getText().toString());
        assertEquals("4|13|3|3", f.moreTvScenic.getText() + "|" + f.moreTvHotel.getText() + "|"
                + f.moreTvTravel.getText() + "|" + f.moreTvGuide.getText());
        // A new region code is stored, then switching to tab 1 and back to tab 4 shows the
        // fragment again. The scenic count turning to 1 proves it fetched the counts again for
        // that region.
        SPUtils.getInstance().put("region", "610900");
        host.setIndexSelected(1);
        host.setIndexSelected(4);
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(f.moreTvScenic.getText().toString());
            }
        });
        assertEquals("2", f.moreTvHotel.getText().toString());
    }

    @Test
    public void rowsOpenTheirScreens() {
        MoreFragment_Hz f = open();
        // ids and screens are parallel arrays: the row at index i must start screens[i], so both
        // must keep the same order and length.
        int[] ids = {R.id.more_ll_scenic, R.id.more_ll_hotel, R.id.more_ll_travel, R.id.more_ll_guide,
                R.id.more_ll_weather, R.id.more_ll_team, R.id.setting_edit_pwd, R.id.setting_about};
        Class<?>[] screens = {ScenicActivity.class, HotelActivity.class, TravelActivity.class, GuideActivity.class,
                WeatherActivity.class, TeamActivity.class, EditPwdActivity.class, AboutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), click(f, ids[i]).getComponent().getClassName());
        }
    }

    @Test
    public void cacheClearedAndLogoutAfterConfirm() throws Exception {
        // A 12800-byte file in this directory is what the cache label measures: 12800 / 1024 =
        // 12.5, shown as 12.5KB.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "img"));
        out.write(new byte[12800]);
        out.close();
        MoreFragment_Hz f = open();
        assertEquals("12.5KB", f.settingCache.getText().toString());
        click(f, R.id.setting_cache_ll);
        // After the tap the label reads 0M, the directory is empty and a toast confirms. All three
        // are joined into one string and asserted together.
        assertEquals("0M|0|缓存清除成功", f.settingCache.getText() + "|" + dir.list().length + "|" + ShadowToast.getTextOfLatestToast());
        // The logout tap starts no activity by itself; it only raises the confirm dialog.
        assertEquals(null, click(f, R.id.setting_logout));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认退出应用", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Both sides of the bar must be empty strings: the stored appKey and the request map's
        // appKey are both cleared by the confirm.
        assertEquals("|", SPUtils.getInstance().getString("appKey") + "|" + HttpApiService.REQUESTMAP.get("appKey"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }
}
