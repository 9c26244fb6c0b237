/*
 * Shows a fixed analysis-report page in a WebView under a header with a fixed title. initView runs
 * initWebView, which applies the settings, installs the page-finished and chrome clients, and
 * loads homeUrl. It then sets the header title and the back listener. After each page finish, the
 * canGoBack result sets the header back state and the flag of an EventType posted on the default
 * EventBus. Page titles are ignored, so the header text never changes after setup.
 */
package com.dravevel.android.emergency;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.dravevel.android.emergency.login.entity.EventType;
import com.dravevel.android.emergency.web.MWebChromeClient;
import com.dravevel.android.emergency.web.MyWebViewClient;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.widget.HeadView;

import org.greenrobot.eventbus.EventBus;

public class WebdataFragment extends BaseFragment {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.headView)
    HeadView headView;
    /**
     * The start page, loaded at the end of initWebView.
     */
    String homeUrl = "https://reports.example/semui/#/analysisReport";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_web_data;
    }
    @Override
    public void initPresenter() {

    }
    @Override
    protected void initView() {
        initWebView();

        // Set after initWebView. Because onReceivedTitle is empty, this title stays for every
        // page.
        headView.setTitle("分析报告");
        headView.setBackHidden(false);
        headView.setBackListener(new HeadView.OnBackListener() {
            @Override
            public void onBack(View v) {
                // Only steps back in WebView history; with no history the press is ignored.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
    }

    /**
     * Settings come before the clients and the load, so the first request already uses them.
     */
    private void initWebView() {

        mWebView.requestFocus();
        WebSettings settings = mWebView.getSettings();

        //加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        //软件绘制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        //开启第三方cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

        //硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //开启第三方cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }

        //支持js脚本
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(100);
        //允许本地文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Lets pages loaded from file URLs read other file URLs; this needs Jelly Bean or
            // later.
            settings.setAllowFileAccessFromFileURLs(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An HTTPS page may not load any HTTP resources here.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            //显示比例
            settings.setSupportZoom(true);
            settings.setDisplayZoomControls(false);//隐藏缩放按钮
            settings.setUseWideViewPort(true);//内容大小适合屏幕
            settings.setUserAgentString("android_dravevel Android " + settings.getUserAgentString());
            settings.setTextZoom(100);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//普通屏幕
            //显示全部以显示全部的宽高设置
            settings.setLoadWithOverviewMode(true);
            //开启数据库支持支持
            settings.setDatabaseEnabled(true);
            //定位（html5 Geolocation api 使用地理定位的支持）
            try {
                // getDir creates the directory if absent. Any exception is ignored and setup goes
                // on.
                String dbPath = mWebView.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
                mWebView.getSettings().setGeolocationDatabasePath(dbPath);
            } catch (Exception e) {

            }
            //不保存密码
            settings.setSavePassword(false);


            //dom存储
            settings.setDomStorageEnabled(true);
            //没有缓存模式下允许 app 缓存生效
            settings.setAppCacheEnabled(true);
            //webview 界面缓存
            mWebView.setSaveEnabled(true);

            mWebView.setKeepScreenOn(true);

            settings.setGeolocationEnabled(true);
        }



        // No refresh control exists here, so only the header back state and the EventType flag
        // follow canGoBack: false with history, true on the start page.
        mWebView.setWebViewClient(new MyWebViewClient(new MyWebViewClient.OnWebviewPageFinished() {

            @Override
            public void onFinished() {
                if (mWebView != null && mWebView.canGoBack()) {//web是界面跳转 才可以点出返回键
                    headView.setBackHidden(true);
                    EventBus.getDefault().post(new EventType(false));
                } else {
                    headView.setBackHidden(false);
                    EventBus.getDefault().post(new EventType(true));
                }
            }
        }));

        mWebView.setWebChromeClient(new MWebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // Left empty so page titles never overwrite the fixed header title.
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

        // The first load. Navigation after it builds the history that the back listener and
        // onFinished check.
        mWebView.loadUrl(homeUrl);
    }
}
