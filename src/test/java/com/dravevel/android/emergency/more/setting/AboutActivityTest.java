/*
 * Tests the about screen against the local test server: one test checks that the shown version is
 * v1.0.4, that a version check opens a dialog for v1.0.5, and that its positive button opens the
 * download link; the other serves the app's own version code and checks that only the check the
 * user asks for shows a toast. Both tests share the server from TestSupport, so routes changed by
 * a test are put back after it.
 */
package com.dravevel.android.emergency.more.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.dravevel.android.emergency.BuildConfig;
import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.version.VersionCheck;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.Callable;

import server.AccountRoutes;
import server.BackendServer;
import server.Req;
import server.Resp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The about screen's version and the update check against the update service. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Re-registers the AccountRoutes routes on the shared server after each test, because
     * upToDateToastOnlyWhenAsked replaces the /appserives/Services.aspx route with one that
     * reports no newer version.
     */
    @After
    public void restoreRoutes() {
        AccountRoutes.register(TestSupport.server());
    }

    @Test
    public void newerVersionOffersItsDownload() {
        TestSupport.server();
        AboutActivity a = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("v1.0.4", a.aboutCurrentVersion.getText().toString());
        // Builds the checkVersion call without running it, only to check that its request goes
        // over HTTPS.
        assertTrue(RetrofitHelper.getApiService().checkVersion(ProjectConfig.APPID, "CheckVersion", "", "android", "104").request().isHttps());
        // The check runs off the main thread, so the test polls until its AlertDialog has been
        // shown.
        a.findViewById(R.id.about_check_new_version).performClick();
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = TestSupport.texts(dialog.getWindow().getDecorView());
        // The dialog text must name v1.0.5 and its change note; the whole text is the failure
        // message, so a mismatch shows what was shown.
        assertTrue(shown, shown.contains("发现新版本 v1.0.5") && shown.contains("1.修复已知问题"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted, so the view intent has been started before it is
        // read.
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/download.apk", view.getDataString());
    }

    @Test
    public void upToDateToastOnlyWhenAsked() throws Exception {
        // Answers with the app's own BuildConfig.VERSION_CODE, so every check finds no newer
        // version.
        TestSupport.server().route("/appserives/Services.aspx", new BackendServer.Route() {
            public Object handle(Req req) {
                return Resp.ok(Collections.singletonMap("VersionCode", BuildConfig.VERSION_CODE));
            }
        });
        AboutActivity a = Robolectric.setupActivity(AboutActivity.class);
        // Starts the silent check that needs no user request.
        VersionCheck.checkUpdatePermission(a);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Waits up to 8 seconds for the reply to post work to the main looper, which stays idle
        // until then; main.idle() then runs that work, so the toast count below is read only after
        // the reply has been handled.
        for (long end = System.currentTimeMillis() + 8000; main.isIdle() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10); // until its answer is handed to the main thread
        }
        main.idle();
        assertEquals(0, ShadowToast.shownToastCount());
        // The check the user asks for must say it is up to date: exactly one toast and no dialog.
        VersionCheck.checkUpdate(a);
        TestSupport.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() == 1;
            }
        });
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
