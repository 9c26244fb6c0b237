/*
 * Shows a web page in a WebView with pull-to-refresh and a header bar. initView registers the
 * refresh listener, sets whether refresh starts enabled, runs initWebView and attaches the header
 * back listener. initWebView applies the settings, installs the scroll, page-finished and title
 * callbacks, and loads the start page. After each page finishes, the canGoBack result sets the
 * header back state, whether refresh is enabled, and the flag of an EventType posted on the
 * default EventBus. onBackPress steps back through WebView history and, with none, needs two
 * presses within 2000 ms to finish the host activity.
 */
package com.dravevel.android.emergency;

import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.dravevel.android.emergency.login.entity.EventType;
import com.dravevel.android.emergency.view.NewWebViews;
import com.dravevel.android.emergency.web.MWebChromeClient;
import com.dravevel.android.emergency.web.MyWebViewClient;
import com.example.tomasyb.baselib.base.BaseFragment;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.HeadView;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnRefreshListener so that a pull on indexSwipeRefresh calls onRefresh on this
 * fragment.
 */
public class WebHomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled in by WebHomeFragment_ViewBinding and set back to null on unbind, which is why the
     * callbacks check it for null.
     */
    @BindView(R.id.webView)
    NewWebViews mWebView;
    @BindView(R.id.headView)
    HeadView headView;
    private int isloading = 1;

    String homeUrl = "http://pages.example/manage/mobile/project.html?pid=1492019636370276352&sid=1523492705773158400&pageId=1523492796462399488";

    @BindView(R.id.index_swipe_refresh)
    SwipeRefreshLayout indexSwipeRefresh;
    /**
     * Holds the time in milliseconds of the last first press with no history. Because it starts at
     * 0, the first such press always shows the toast: the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;//退出时间

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initPresenter() {

    }
    @Override
    protected void initView() {
        // The listener is registered before enabling, so a pull reaches onRefresh whenever the
        // layout is enabled later.
        indexSwipeRefresh.setOnRefreshListener(this);
        // Pull-to-refresh starts enabled only when ProjectConfig.APPID equals this literal.
        // Otherwise it stays off until onFinished or onPageTop turns it on.
        if ("44166".equals(ProjectConfig.APPID)) {
            indexSwipeRefresh.setEnabled(true);
        } else {
            indexSwipeRefresh.setEnabled(false);//首次webview是不可以用刷新
        }
        initWebView();
        headView.setBackHidden(false);
        headView.setBackListener(new HeadView.OnBackListener() {
            @Override
            public void onBack(View v) {
                // The header back button only moves back in WebView history. With no history it
                // does nothing, unlike onBackPress.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
    }

    /**
     * Sets up the WebView in one pass and ends with loadUrl, so every setting and client is in
     * place before the first request.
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
            // Third-party cookies are accepted per WebView, so the call takes mWebView and needs
            // Lollipop or later.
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
        // A text zoom of 100 percent keeps page text at its CSS size whatever font scale the
        // system uses.
        settings.setTextZoom(100);
        //允许本地文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(true);
        }

        // Everything in this block, including the scroll listener, runs only on Lollipop and
        // later. On older releases, only initView and onFinished change whether refresh is
        // enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            //显示比例
            settings.setSupportZoom(true);
            settings.setDisplayZoomControls(false);//隐藏缩放按钮
            settings.setUseWideViewPort(true);//内容大小适合屏幕
            // Puts the fixed prefix in front of the platform's default user agent and keeps the
            // original string after it.
            settings.setUserAgentString("android_dravevel Android " + settings.getUserAgentString());
            settings.setTextZoom(100);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//普通屏幕
            //显示全部以显示全部的宽高设置
            settings.setLoadWithOverviewMode(true);
            //开启数据库支持支持
            settings.setDatabaseEnabled(true);
            //定位（html5 Geolocation api 使用地理定位的支持）
            try {
                // getDir creates the private directory if it does not exist. Any exception here is
                // ignored and setup goes on without a geolocation database path.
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

            // While on the start page (no back history), any scroll turns refresh off, and
            // reaching the top turns it back on only for the matching APPID. Pages with history
            // are left alone here because onFinished has already disabled refresh for them.
            mWebView.setOnScrollChangeListener(new NewWebViews.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    if (!mWebView.canGoBack()) {
                        indexSwipeRefresh.setEnabled(false);
                    }
                }

                @Override
                public void onPageTop(int l, int t, int oldl, int oldt) {
                    Log.e("-----", "已经到达顶端");
                    if (!mWebView.canGoBack()) {
                        if ("44166".equals(ProjectConfig.APPID)) {
                            indexSwipeRefresh.setEnabled(true);
                        }
                    }
                }

                @Override
                public void onPageEnd(int l, int t, int oldl, int oldt) {

                }
            });
        }

        // Runs after each page finish reported by MyWebViewClient. With back history it passes
        // true to setBackHidden, disables refresh and posts EventType(false). On the start page it
        // passes false, enables refresh and posts EventType(true).
        mWebView.setWebViewClient(new MyWebViewClient(new MyWebViewClient.OnWebviewPageFinished() {

            @Override
            public void onFinished() {
                if (mWebView != null && mWebView.canGoBack()) {//web是界面跳转 才可以点出返回键以及不能刷新
                    headView.setBackHidden(true);
                    indexSwipeRefresh.setEnabled(false);

                    // Any subscriber on the default EventBus receives this flag. False marks a
                    // page that has back history.
                    EventBus.getDefault().post(new EventType(false));
                } else {
                    headView.setBackHidden(false);
                    indexSwipeRefresh.setEnabled(true);

                    EventBus.getDefault().post(new EventType(true));
                }
            }
        }));

        mWebView.setWebChromeClient(new MWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A null or empty title is ignored so the header keeps its last title. headView is
                // checked because the bindings may already be cleared.
                if (!TextUtils.isEmpty(title)) {
                    if (headView != null) {
                        headView.setTitle(title);
                    }
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.loadUrl("http://pages.example/manage/mobile/project.html?pid=1784787005364895744&sid=1829034759116947456&pageId=1829034759205027840");
    }

    /**
     * Goes back in history when it can. Otherwise it compares now with exitTime: for example, a
     * toast at t=10000 and a press at t=11500 gives 1500, which is not over 2000, so the activity
     * finishes; a press at t=12500 gives 2500, so the toast shows again and the timer restarts.
     */
    public void onBackPress() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showLong("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once, before reload, so a pull only starts the reload and no
        // indicator stays on screen.
        indexSwipeRefresh.setRefreshing(false);
        if (mWebView != null) {
            mWebView.reload();
        }
    }
}
