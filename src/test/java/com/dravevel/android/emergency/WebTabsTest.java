/*
 * Checks the WebView-backed tabs through Robolectric's ShadowWebView, which records loaded URLs
 * and back and reload calls without rendering any page. Tabs 1 to 3 are selected first so that
 * their fragments create views. The home tab's chrome client and view client are then called by
 * hand to simulate a received title and a finished page.
 */
package com.dravevel.android.emergency;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web tabs load their pages; the home page's title, history, header back and refresh. */
@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {

    private static ShadowWebView web(TabMainActivity a, int tab) {
        // getView is null until the fragment's view exists, which is why the test selects tabs
        // before calling this.
        return shadowOf((WebView) a.fragments[tab].getView().findViewById(R.id.webView));
    }

    @Test
    public void webTabsLoadPagesAndFollowHistory() {
        TabMainActivity a = TabMainActivityTest.open();
        for (int tab = 1; tab <= 3; tab++) {
            TabMainActivityTest.select(a, tab);
        }
        assertEquals("https://reports.example/semui/#/basic", web(a, 1).getLastLoadedUrl());
        assertEquals("https://reports.example/semui/#/analysisReport", web(a, 2).getLastLoadedUrl());
        assertEquals("https://monitor.example/zsg/#/scenicStatistics", web(a, 3).getLastLoadedUrl());
        // Only tabs 1 and 2 are checked for the never-allow mixed-content setting.
        for (int tab = 1; tab <= 2; tab++) {
            WebView view = (WebView) a.fragments[tab].getView().findViewById(R.id.webView);
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        }

        WebHomeFragment home = (WebHomeFragment) a.fragments[0];
        ShadowWebView page = web(a, 0);
        String url = page.getLastLoadedUrl();
        // Passing the URL as the assertion message shows the actual address when the prefix check
        // fails.
        assertTrue(url, url.startsWith("http://pages.example/manage/mobile/project.html?"));
        page.getWebChromeClient().onReceivedTitle(home.mWebView, "汉中文旅");
        assertEquals("汉中文旅", ((TextView) home.headView.findViewById(R.id.baselib_head_title)).getText());

        View back = home.headView.findViewById(R.id.baselib_head_back);
        page.setCanGoBack(true);
        // With canGoBack set to true, a finished page shows the header back button and hides the
        // tab bar.
        page.getWebViewClient().onPageFinished(home.mWebView, url);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.GONE, a.tabMainBar.getVisibility());
        back.performClick();
        assertEquals(1, page.getGoBackInvocations());

        // Calling the refresh callback directly must reload the page exactly once.
        home.onRefresh();
        assertEquals(1, page.getReloadInvocations());
    }
}
