/*
 * Binds ResourceListActivity's view fields from a source view and routes clicks on three of them
 * to onViewClicked, then undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as the source. The second constructor looks up each required view by id and
 * casts it to its field type; for the clickable views it also keeps the view so that unbind can
 * remove its listener.
 */
package com.dravevel.android.emergency.more;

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

public class ResourceListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already released.
   */
  private ResourceListActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View searchTvRegionView;

  private View searchIvView;

  private View frameNoDataView;

  @UiThread
  public ResourceListActivity_ViewBinding(ResourceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResourceListActivity_ViewBinding(final ResourceListActivity target, View source) {
    this.target = target;

    View view;
    // If an id is missing from the layout, findRequiredView fails with an error naming the quoted
    // field, so each description identifies the field for that error.
    target.scenicHead = Utils.findRequiredViewAsType(source, R.id.scenic_head, "field 'scenicHead'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.search_tv_region, "field 'searchTvRegion' and method 'onViewClicked'");
    target.searchTvRegion = Utils.castView(view, R.id.search_tv_region, "field 'searchTvRegion'", TextView.class);
    searchTvRegionView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, then
    // forwards the click to onViewClicked with the clicked view, whose id selects the case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'searchEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scenicRecyclerViewLevel = Utils.findRequiredViewAsType(source, R.id.scenic_recyclerView_level, "field 'scenicRecyclerViewLevel'", RecyclerView.class);
    target.scenicRecyclerView = Utils.findRequiredViewAsType(source, R.id.scenic_recyclerView, "field 'scenicRecyclerView'", RecyclerView.class);
    target.videoTvChooseAll = Utils.findRequiredViewAsType(source, R.id.video_tv_choose_all, "field 'videoTvChooseAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_no_data, "field 'frameNoData' and method 'onViewClicked'");
    target.frameNoData = Utils.castView(view, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
    frameNoDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scenicSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.scenic_swipe_refresh, "field 'scenicSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call hits the check above and throws instead of
    // nulling fields twice.
    this.target = null;

    target.scenicHead = null;
    target.searchTvRegion = null;
    target.searchEtInput = null;
    target.searchIv = null;
    target.scenicRecyclerViewLevel = null;
    target.scenicRecyclerView = null;
    target.videoTvChooseAll = null;
    target.frameNoData = null;
    target.scenicSwipeRefresh = null;

    // Removing the listeners drops their references to the activity.
    searchTvRegionView.setOnClickListener(null);
    searchTvRegionView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    frameNoDataView.setOnClickListener(null);
    frameNoDataView = null;
  }
}
