/*
 * Attaches a MoreFragment, waits for its hotel count and checks the phone, region and scenic
 * texts. It then takes the report row's Intent and builds a real BaseWebFileActivity from it. The
 * WebView shadow is given a two-entry history, so the header back button can be seen first
 * stepping back within the page and then finishing the activity.
 */
package com.dravevel.android.emergency.more;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TabsSupport;
import com.dravevel.android.emergency.TestSupport;
import com.dravevel.android.emergency.view.webview.BaseWebFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The more tab's counts; its report row opens BaseWebFileActivity, whose header back goes back in the page. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    @Test
    public void countsAndReportRowOpensWebScreen() {
        MoreFragment f = TabsSupport.attach(new MoreFragment());
        // The hotel count reaching 13 is taken as the sign that the counts have loaded; the other
        // texts are read only after it.
        TabsSupport.waitFor(f.moreTvHotel, "13");
        assertEquals("138****0000", f.moreTvPhone.getText().toString());
        assertEquals("汉中市", f.moreTvRegion.getText().toString());
        assertEquals("4", f.moreTvScenic.getText().toString());

        f.ivReport.performClick();
        // Robolectric records started activities on the application shadow instead of launching
        // them, so the test takes the Intent and builds the activity itself.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseWebFileActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("应急事件上报", web.getStringExtra("title"));

        BaseWebFileActivity a = Robolectric.buildActivity(BaseWebFileActivity.class, web).setup().get();
        assertTrue(TestSupport.texts(a.findViewById(R.id.web_file_head)).contains("|应急事件上报|"));
        WebView page = a.findViewById(R.id.web_file_webview);
        ShadowWebView shadow = shadowOf(page);
        // The expected URL is built from ProjectConfig.EMERGENCY_BASE_URL, so this assertion
        // follows whatever base the build configures.
        assertEquals(ProjectConfig.EMERGENCY_BASE_URL + "/emer/event.html", shadow.getLastLoadedUrl());
        // the page went on to a second page: back returns to the first, then leaves
        shadow.pushEntryToHistory("https://bdc.customer.example/emer/event.html");
        shadow.pushEntryToHistory("https://bdc.customer.example/emer/next.html");
        View back = a.findViewById(R.id.baselib_head_back);
        back.performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(a.isFinishing());
        // After one goBack a single history entry is left, so this tap no longer steps back in the
        // page and the activity finishes.
        back.performClick();
        assertTrue(a.isFinishing());
    }
}
