/*
 * Extends WebView to pass each scroll change on to one listener and, in the same call, to report
 * reaching the top or the bottom of the page. With no listener set, only the normal WebView scroll
 * handling runs.
 */
package com.dravevel.android.emergency.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scrolling: every change, reaching the top and reaching the bottom of the page.
 */
public class NewWebViews extends WebView {
    private OnScrollChangeListener listener;

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onPageEnd(int l, int t, int oldl, int oldt);
    }

    public NewWebViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        listener.onScrollChanged(l, t, oldl, oldt);
        // Top and bottom are exclusive: t of 0 reports only the top, even for a page shorter than
        // the view.
        if (t == 0) {
            listener.onPageTop(l, t, oldl, oldt);
        } else if (getContentHeight() * getScale() - (getHeight() + t) <= 1) {
            // getContentHeight is in CSS pixels, so it is scaled before comparing, with a margin
            // of 1 pixel. For example, content 1000 at scale 2 is 2000, so a view 600 high
            // scrolled to t 1400 gives 0 and reports the end.
            listener.onPageEnd(l, t, oldl, oldt);
        }
    }
}
