/*
 * initView takes the head title and the address from the intent, sends the head's back button
 * through onBackPressed, enables JavaScript and DOM storage, and loads the page. onBackPressed
 * steps back through the page history before it closes the screen.
 */
package com.dravevel.android.emergency.view.webview;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dravevel.android.emergency.ProjectConfig;
import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.widget.HeadView;

/**
 * 网页页面：标题为 "title"，加载 "url"（以 / 开头的接在 ProjectConfig.EMERGENCY_BASE_URL 之后）；返回键先在网页内后退。
 */
public class BaseWebFileActivity extends BaseActivity {
    @BindView(R.id.web_file_head)
    HeadView webFileHead;
    @BindView(R.id.web_file_webview)
    WebView webFileWebview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_web_file;
    }

    @Override
    public void initView() {
        webFileHead.setTitle(getIntent().getStringExtra("title"));
        webFileHead.setBackListener(new HeadView.OnBackListener() {
            @Override
            public void onBack(View v) {
                // Same path as the system back key, so the head button also steps back in the page
                // first.
                onBackPressed();
            }
        });
        webFileWebview.getSettings().setJavaScriptEnabled(true);
        webFileWebview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webFileWebview.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // E.g. "/a/b.html" becomes EMERGENCY_BASE_URL followed by "/a/b.html"; full addresses and
        // null pass through unchanged.
        if (url != null && url.startsWith("/")) {
            url = ProjectConfig.EMERGENCY_BASE_URL + url;
        }
        webFileWebview.loadUrl(url);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onBackPressed() {
        if (webFileWebview.canGoBack()) {
            webFileWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
