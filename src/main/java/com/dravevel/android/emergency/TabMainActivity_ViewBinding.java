/*
 * Butter Knife binding for TabMainActivity. The constructors find the fragment container and the
 * bottom bar in the given view, which defaults to the window's decor view, and assign them to the
 * activity's fields; unbind clears those fields again.
 */
package com.dravevel.android.emergency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.tomasyb.baselib.widget.bottombar.BottomBar;

public class TabMainActivity_ViewBinding implements Unbinder {
  private TabMainActivity target;

  @UiThread
  public TabMainActivity_ViewBinding(TabMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabMainActivity_ViewBinding(TabMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the view or the view found is of
    // another type.
    target.tabMainFragment = Utils.findRequiredViewAsType(source, R.id.tab_main_fragment, "field 'tabMainFragment'", FrameLayout.class);
    target.tabMainBar = Utils.findRequiredViewAsType(source, R.id.tab_main_bar, "field 'tabMainBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMainActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMainFragment = null;
    target.tabMainBar = null;
  }
}
