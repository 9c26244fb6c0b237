package com.dravevel.android.emergency.web;

import android.webkit.WebChromeClient;

/**
 * The web pages' chrome client; the fragments override onReceivedTitle to put the page title in their
 * HeadView.
 */
public class MWebChromeClient extends WebChromeClient {
}
