/*
 * Connects the activity's @BindView fields and its @OnClick handler to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each id in the source view and casts
 * it to the field's type, failing with the quoted field name if the view is missing or of the
 * wrong type. The three clickable views are kept in fields so unbind can detach their listeners.
 * unbind works only once; a second call throws.
 */
package com.dravevel.android.emergency.more.toilet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.widget.HeadView;

public class ToiletActivity_ViewBinding implements Unbinder {
  private ToiletActivity target;

  private View view2131296894;

  private View view2131296890;

  private View view2131296397;

  @UiThread
  public ToiletActivity_ViewBinding(ToiletActivity target) {
    // Without an explicit root, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToiletActivity_ViewBinding(final ToiletActivity target, View source) {
    this.target = target;

    View view;
    target.hotelHead = Utils.findRequiredViewAsType(source, R.id.hotel_head, "field 'hotelHead'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.search_tv_region, "field 'searchTvRegion' and method 'onViewClicked'");
    target.searchTvRegion = Utils.castView(view, R.id.search_tv_region, "field 'searchTvRegion'", TextView.class);
    view2131296894 = view;
    // Butterknife's debouncing listener ignores further clicks that arrive in quick succession,
    // then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'searchEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.hotelLevelRecycler = Utils.findRequiredViewAsType(source, R.id.hotel_level_recycler, "field 'hotelLevelRecycler'", RecyclerView.class);
    target.hotelRecycler = Utils.findRequiredViewAsType(source, R.id.hotel_recycler, "field 'hotelRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.frame_no_data, "field 'frameNoData' and method 'onViewClicked'");
    target.frameNoData = Utils.castView(view, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.hotelSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.hotel_swipe_refresh, "field 'hotelSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToiletActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the bound views.
    target.hotelHead = null;
    target.searchTvRegion = null;
    target.searchEtInput = null;
    target.searchIv = null;
    target.hotelLevelRecycler = null;
    target.hotelRecycler = null;
    target.frameNoData = null;
    target.hotelSwipeRefresh = null;

    // The click listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
