/*
 * Connects AboutActivity's @BindView fields and its click handler to views. The constructor looks
 * up each id under a root view, casts the view to the field's type and assigns it. The back and
 * check-version views also get debouncing listeners that forward to onViewClicked. Those two views
 * are kept in fields so unbind can detach their listeners; unbind clears the activity's fields and
 * can run only once.
 */
package com.dravevel.android.emergency.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131296281;

  private View view2131296282;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The window's decor view is the lookup root, so any view in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The quoted description names
    // the field and method for that error message, so a broken layout fails at bind time rather
    // than on the first click.
    view = Utils.findRequiredView(source, R.id.about_back, "field 'aboutBack' and method 'onViewClicked'");
    target.aboutBack = Utils.castView(view, R.id.about_back, "field 'aboutBack'", ImageView.class);
    view2131296281 = view;
    // The debouncing listener ignores a rapid repeated tap, so one quick double tap cannot run
    // onViewClicked twice for the same gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutCurrentVersion = Utils.findRequiredViewAsType(source, R.id.about_current_version, "field 'aboutCurrentVersion'", TextView.class);
    target.settingCacheLl = Utils.findRequiredViewAsType(source, R.id.setting_cache_ll, "field 'settingCacheLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.about_check_new_version, "field 'aboutCheckNewVersion' and method 'onViewClicked'");
    target.aboutCheckNewVersion = Utils.castView(view, R.id.about_check_new_version, "field 'aboutCheckNewVersion'", TextView.class);
    view2131296282 = view;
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
    AboutActivity target = this.target;
    // The first call sets target to null, so a second call throws here before anything else is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutBack = null;
    target.aboutCurrentVersion = null;
    target.settingCacheLl = null;
    target.aboutCheckNewVersion = null;

    // Removing the listeners drops their references to the activity held through the captured
    // target.
    view2131296281.setOnClickListener(null);
    view2131296281 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
  }
}
