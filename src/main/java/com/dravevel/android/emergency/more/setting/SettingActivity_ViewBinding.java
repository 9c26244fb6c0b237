/*
 * Binds SettingActivity to its layout. settingCache, settingEditPwd and line are looked up and
 * stored on the activity. Five ids get debouncing listeners that forward to onViewClicked, and
 * each of those views is kept in a field of this class so unbind can remove its listener. unbind
 * sets the three activity fields to null, detaches the five listeners and throws if called a
 * second time.
 */
package com.dravevel.android.emergency.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296903;

  private View view2131296900;

  private View view2131296899;

  private View view2131296904;

  private View view2131296902;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // settingCache only displays the size text, so it gets a typed lookup and no listener.
    target.settingCache = Utils.findRequiredViewAsType(source, R.id.setting_cache, "field 'settingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_edit_pwd, "field 'settingEditPwd' and method 'onViewClicked'");
    target.settingEditPwd = Utils.castView(view, R.id.setting_edit_pwd, "field 'settingEditPwd'", TextView.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line is bound as a plain View with no cast, since the activity only changes its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // setting_back has no field on the activity; the view is required only for its click handler,
    // and the binding keeps it so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onViewClicked'");
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole cache row takes the click, while the size text inside settingCache is updated by
    // the activity.
    view = Utils.findRequiredView(source, R.id.setting_cache_ll, "method 'onViewClicked'");
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onViewClicked'");
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onViewClicked'");
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Once cleared, target is null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingCache = null;
    target.settingEditPwd = null;
    target.line = null;

    // Each listener is removed so the views no longer hold the activity through the captured
    // target.
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
  }
}
