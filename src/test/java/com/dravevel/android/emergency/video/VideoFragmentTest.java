/*
 * Tests the video tab of 汉中市: the two camera counts, camera totals per scenic level, the followed
 * spots with their level, manage button, camera count and one chip per camera. Clicking a camera
 * chip either starts VideoActivity with that camera's stream URL or, for 天坑观景台, starts nothing and
 * shows an error toast.
 */
package com.dravevel.android.emergency.video;

import android.content.Intent;
import android.view.View;

import com.dravevel.android.emergency.TabsSupport;
import com.dravevel.android.emergency.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Camera counts of 汉中市, the followed spots with their camera chips; a playing camera opens VideoActivity. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    @Test
    public void countsFollowedChipsAndPlay() {
        VideoFragment f = TabsSupport.attach(new VideoFragment());
        View v = f.getView();
        // 大门 is a camera chip in the followed list, so once it appears that list has loaded.
        TabsSupport.waitFor(v, "大门");
        assertEquals("3", f.indexTvVideoFinishedNum.getText().toString());
        assertEquals("1", f.indexTvVideoUnfinishedNum.getText().toString());
        String levels = TestSupport.texts(f.videoListLevel);
        assertTrue(levels, levels.contains("5A景区|2|") && levels.contains("4A景区|2|") && levels.contains("3A景区|0|"));
        assertTrue(TestSupport.texts(f.videoFollowLevel).startsWith("全部关注|2家|"));
        // itemOf gives the row of 汉中天坑群, so its chips are checked without mixing in other spots.
        String spot = TestSupport.texts(TabsSupport.itemOf(v, "汉中天坑群"));
        assertTrue(spot, spot.contains("5A|管理|2个视频监控|入口|天坑观景台|"));
        assertTrue(TestSupport.texts(TabsSupport.itemOf(v, "汉中古汉台")).contains("|大门|"));

        Intent play = TabsSupport.click(v, "入口");
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1/video/s1-1.m3u8", play.getStringExtra("url"));

        // This camera starts no activity and shows the video error toast instead.
        assertNull(TabsSupport.click(v, "天坑观景台"));
        assertEquals("视频异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
