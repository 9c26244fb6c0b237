/*
 * Connects TeamActivity's annotated fields to views found in a source view. It routes clicks on
 * the region label, search icon and no-data frame to onViewClicked. unbind reverses this: it nulls
 * every bound field and removes the three listeners. A second call to unbind throws.
 */
package com.dravevel.android.emergency.more.team;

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

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View viewRegion;

  private View viewSearch;

  private View viewNoData;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    // With no source given, the activity window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, which reports the field
    // name passed in.
    target.teamHead = Utils.findRequiredViewAsType(source, R.id.team_head, "field 'teamHead'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.search_tv_region, "field 'searchTvRegion' and method 'onViewClicked'");
    target.searchTvRegion = Utils.castView(view, R.id.search_tv_region, "field 'searchTvRegion'", TextView.class);
    viewRegion = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so one tap does not start two
    // list loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'searchEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.teamRecycler = Utils.findRequiredViewAsType(source, R.id.team_recycler, "field 'teamRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.frame_no_data, "field 'frameNoData' and method 'onViewClicked'");
    target.frameNoData = Utils.castView(view, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
    viewNoData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.teamSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.team_swipe_refresh, "field 'teamSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    // Clearing target first means a second unbind hits the null check and throws rather than
    // nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamHead = null;
    target.searchTvRegion = null;
    target.searchEtInput = null;
    target.searchIv = null;
    target.teamRecycler = null;
    target.frameNoData = null;
    target.teamSwipeRefresh = null;

    // The anonymous listeners capture the final target parameter. Removing them stops these views
    // from keeping the activity reachable.
    viewRegion.setOnClickListener(null);
    viewRegion = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewNoData.setOnClickListener(null);
    viewNoData = null;
  }
}
