/*
 * Tests the followed list of the video tab: the sheet switches it from scenic spots to venues,
 * with the venue counts, and unfollowing 汉中天坑群 from its manage popup drops that row and the
 * followed count to one. The unfollow changes the shared test server, so the follow of s1 is
 * restored after each test.
 */
package com.dravevel.android.emergency.video;

import android.app.Dialog;
import android.view.View;

import com.dravevel.android.emergency.TabsSupport;
import com.dravevel.android.emergency.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sheet switches the followed list to venues; unfollowing a spot through its manage window drops its row. */
@RunWith(RobolectricTestRunner.class)
public class VideoSwFragmentTest {

    /**
     * Asks the server for the spots followed in 610700 and follows s1 again if it is missing, so
     * later tests see the original two followed spots.
     */
    @After
    public void followAgain() throws Exception {
        if (!TabsSupport.call("/sem-app/api/scenery/fsdl?region=610700").contains("\"s1\"")) {
            TabsSupport.call("/sem-app/api/scenery/aas?sid=s1");
        }
    }

    @Test
    public void sheetSwitchesToFollowedVenues() {
        final VideoSwFragment f = TabsSupport.attach(new VideoSwFragment());
        View v = f.getView();
        TabsSupport.waitFor(v, "汉中天坑群");
        f.videoType.performClick();
        // The sheet offers scenic spots, venues and cancel; choosing venues must close it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("景区|文化场馆|取消|", TestSupport.texts(sheet.getWindow().getDecorView()));
        TabsSupport.click(sheet.getWindow().getDecorView(), "文化场馆");
        assertFalse(sheet.isShowing());

        // 展厅一 is a camera chip of the venue, so its appearance shows the venue list has loaded.
        TabsSupport.waitFor(v, "展厅一");
        assertEquals("文化场馆", f.videoType.getText().toString());
        assertTrue(TestSupport.texts(f.videoFollowLevel).startsWith("全部关注|1家|"));
        String shown = TestSupport.texts(f.videoFollowScenic);
        assertTrue(shown, shown.startsWith("汉中市博物馆|一级馆|管理|2个视频监控|展厅一|大门|") && !shown.contains("汉中天坑群"));
        // The venue counts go to their own pair of views, not the ones used for scenic spots.
        assertEquals("2", f.indexTvVideoFinishedNum1.getText().toString());
        assertEquals("1", f.indexTvVideoUnfinishedNum1.getText().toString());
    }

    @Test
    public void unfollowDropsTheRow() {
        final VideoSwFragment f = TabsSupport.attach(new VideoSwFragment());
        // 管理 inside the spot's own row opens its manage popup window.
        TabsSupport.click(TabsSupport.itemOf(f.getView(), "汉中天坑群"), "管理");
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TabsSupport.click(window, "取消关注");
        // The unfollow request is asynchronous, so the test waits until the count and the list
        // both reflect it.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestSupport.texts(f.videoFollowLevel).startsWith("全部关注|1家|")
                        && !TestSupport.texts(f.videoFollowScenic).contains("汉中天坑群");
            }
        });
        assertTrue(TestSupport.texts(f.videoFollowScenic).startsWith("汉中古汉台|"));
    }
}
