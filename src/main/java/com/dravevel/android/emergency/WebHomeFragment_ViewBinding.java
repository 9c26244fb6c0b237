/*
 * Fills WebHomeFragment's three view fields from an inflated view and clears them on unbind. The
 * constructor runs on the UI thread.
 */
package com.dravevel.android.emergency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.view.NewWebViews;
import com.example.tomasyb.baselib.widget.HeadView;

public class WebHomeFragment_ViewBinding implements Unbinder {
  private WebHomeFragment target;

  @UiThread
  public WebHomeFragment_ViewBinding(WebHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type, and names
    // the field in its message.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", NewWebViews.class);
    target.indexSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.index_swipe_refresh, "field 'indexSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebHomeFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.mWebView = null;
    target.indexSwipeRefresh = null;
  }
}
