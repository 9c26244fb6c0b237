/*
 * Assigns BaseWebFileActivity's head and WebView fields from the views with ids web_file_head and
 * web_file_webview. It searches the window's decor view unless a source view is given. unbind sets
 * both fields to null and works once, since a second call finds target cleared and throws
 * IllegalStateException.
 */
package com.dravevel.android.emergency.view.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.widget.HeadView;

public class BaseWebFileActivity_ViewBinding implements Unbinder {
  private BaseWebFileActivity target;

  @UiThread
  public BaseWebFileActivity_ViewBinding(BaseWebFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebFileActivity_ViewBinding(BaseWebFileActivity target, View source) {
    this.target = target;

    // Throws if either view is missing or of another class, naming the field in the message.
    target.webFileHead = Utils.findRequiredViewAsType(source, R.id.web_file_head, "field 'webFileHead'", HeadView.class);
    target.webFileWebview = Utils.findRequiredViewAsType(source, R.id.web_file_webview, "field 'webFileWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webFileHead = null;
    target.webFileWebview = null;
  }
}
