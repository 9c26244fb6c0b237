package com.dravevel.android.emergency.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Tells the fragment when a page has finished loading (links stay inside the WebView).
 */
public class MyWebViewClient extends WebViewClient {
    private final OnWebviewPageFinished onFinished;

    public interface OnWebviewPageFinished {
        void onFinished();
    }

    public MyWebViewClient(OnWebviewPageFinished onFinished) {
        this.onFinished = onFinished;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (onFinished != null) {
            onFinished.onFinished();
        }
    }
}
