/*
 * Links WebdataFragment's web view and header to the views with those ids under the source root,
 * and clears them on unbind. Construction fails if a required view is absent or has another type.
 */
package com.dravevel.android.emergency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tomasyb.baselib.widget.HeadView;

public class WebdataFragment_ViewBinding implements Unbinder {
  private WebdataFragment target;

  @UiThread
  public WebdataFragment_ViewBinding(WebdataFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebdataFragment target = this.target;
    // Only the first unbind succeeds; target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.headView = null;
  }
}
