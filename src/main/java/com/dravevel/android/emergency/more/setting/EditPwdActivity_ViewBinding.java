/*
 * Wires EditPwdActivity's fields to its layout. The constructor finds each required view under a
 * root view, casts it to the field's declared type and assigns it. Six clickable ids also get a
 * debouncing listener that forwards to onViewClicked. Each of those six views is kept in its own
 * field so unbind can remove its listener; unbind then sets every bound field on the activity to
 * null and can run only once.
 */
package com.dravevel.android.emergency.more.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;

public class EditPwdActivity_ViewBinding implements Unbinder {
  private EditPwdActivity target;

  private View view2131296900;

  private View view2131296345;

  private View view2131296346;

  private View view2131296347;

  private View view2131296679;

  private View view2131296692;

  @UiThread
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    // The window's decor view is the lookup root, so views anywhere in the activity's content are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    View view;
    // If setting_back is missing or is not an ImageView, the lookup or cast throws with the quoted
    // field name in its message, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.setting_back, "field 'back'", ImageView.class);
    view2131296900 = view;
    // The debounce keeps a quick double tap from running the handler twice, which matters for the
    // submit button that sends a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password inputs get only a typed lookup and no click listener; their text is read when
    // the user submits.
    target.pwd1 = Utils.findRequiredViewAsType(source, R.id.pwd1, "field 'pwd1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close1, "field 'close1' and method 'onViewClicked'");
    target.close1 = Utils.castView(view, R.id.close1, "field 'close1'", ImageView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwd2 = Utils.findRequiredViewAsType(source, R.id.pwd2, "field 'pwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close2, "field 'close2' and method 'onViewClicked'");
    target.close2 = Utils.castView(view, R.id.close2, "field 'close2'", ImageView.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwd3 = Utils.findRequiredViewAsType(source, R.id.pwd3, "field 'pwd3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.close3, "field 'close3' and method 'onViewClicked'");
    target.close3 = Utils.castView(view, R.id.close3, "field 'close3'", ImageView.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_pwd row receives the show/hide click. iv_pwd, bound just below, has no listener and
    // is kept only so onViewClicked can swap its image.
    view = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llpwd' and method 'onViewClicked'");
    target.llpwd = Utils.castView(view, R.id.ll_pwd, "field 'llpwd'", LinearLayout.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivpwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivpwd'", ImageView.class);
    // The submit button is cast to Button to match the editPwd field's type; its click reaches
    // edit through onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_btn_edit, "field 'editPwd' and method 'onViewClicked'");
    target.editPwd = Utils.castView(view, R.id.login_btn_edit, "field 'editPwd'", Button.class);
    view2131296692 = view;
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
    EditPwdActivity target = this.target;
    // The first call sets target to null, so calling unbind again throws before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null stops it holding views after unbinding.
    target.back = null;
    target.pwd1 = null;
    target.close1 = null;
    target.pwd2 = null;
    target.close2 = null;
    target.pwd3 = null;
    target.close3 = null;
    target.llpwd = null;
    target.ivpwd = null;
    target.editPwd = null;

    // Removing each listener drops its captured reference to the activity.
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
  }
}
