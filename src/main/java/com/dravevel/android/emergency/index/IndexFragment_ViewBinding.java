/*
 * Binds the views of an IndexFragment's layout to the fragment's fields and routes clicks on six
 * of those views to target.onViewClicked. The constructor looks up each view by id under source,
 * checks its type and assigns it to the matching field. For each clickable view it also keeps its
 * own reference, so unbind can detach that view's listener even when the fragment has no field for
 * it. Build one instance per inflated view and call unbind exactly once when those views are no
 * longer used.
 */
package com.dravevel.android.emergency.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * 首页
 */
public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, and a null value marks the
   * bindings as already cleared.
   */
  private IndexFragment target;

  /**
   * Reference to the region text view, held here so unbind can remove its click listener after the
   * fragment's field has been cleared.
   */
  private View view2131296441;

  /**
   * Reference to the tv_seven_more view, kept only so unbind can detach its click listener.
   */
  private View view2131297013;

  /**
   * Reference to the index_tour_ll view, kept only so unbind can detach its click listener.
   */
  private View view2131296438;

  /**
   * Reference to the index_tour_people_ll view, kept only so unbind can detach its click listener.
   */
  private View view2131296439;

  /**
   * Reference to the index_video_info view; the fragment has no field for it, so this is the only
   * handle unbind has on it.
   */
  private View view2131296452;

  /**
   * Reference to the index_real_ll view; like index_video_info it has no fragment field, so unbind
   * reaches it only through this reference.
   */
  private View view2131296429;

  /**
   * Must run on the UI thread, because it sets click listeners. Each required lookup fails with an
   * exception that carries its description string when the id is absent from source, and each cast
   * fails when the view has a different type, so a layout missing any of these ids fails here and
   * not on first use.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this view.
    view = Utils.findRequiredView(source, R.id.index_tv_region, "field 'indexTvRegion' and method 'onViewClicked'");
    target.indexTvRegion = Utils.castView(view, R.id.index_tv_region, "field 'indexTvRegion'", TextView.class);
    view2131296441 = view;
    // A debouncing listener filters out repeated rapid clicks before anything is forwarded, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views forward to the same onViewClicked, so that method must tell them
        // apart by the id of the clicked view.
        target.onViewClicked(clicked);
      }
    });
    target.indexTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.index_tv_update_time, "field 'indexTvUpdateTime'", TextView.class);
    target.indexTvTotalPeople = Utils.findRequiredViewAsType(source, R.id.index_tv_total_people, "field 'indexTvTotalPeople'", TextView.class);
    target.indexSevenLineChart = Utils.findRequiredViewAsType(source, R.id.index_seven_line_chart, "field 'indexSevenLineChart'", LineChart.class);
    target.indexTvVideoName = Utils.findRequiredViewAsType(source, R.id.index_tv_video_name, "field 'indexTvVideoName'", TextView.class);
    target.indexIvVideoFinished = Utils.findRequiredViewAsType(source, R.id.index_iv_video_finished, "field 'indexIvVideoFinished'", ImageView.class);
    target.indexTvVideoFinishedNum = Utils.findRequiredViewAsType(source, R.id.index_tv_video_finished_num, "field 'indexTvVideoFinishedNum'", TextView.class);
    target.indexRlVideoFinished = Utils.findRequiredViewAsType(source, R.id.index_rl_video_finished, "field 'indexRlVideoFinished'", RelativeLayout.class);
    target.indexIvVideoUnfinished = Utils.findRequiredViewAsType(source, R.id.index_iv_video_unfinished, "field 'indexIvVideoUnfinished'", ImageView.class);
    target.indexTvVideoUnfinishedNum = Utils.findRequiredViewAsType(source, R.id.index_tv_video_unfinished_num, "field 'indexTvVideoUnfinishedNum'", TextView.class);
    target.indexRlVideoUnfinished = Utils.findRequiredViewAsType(source, R.id.index_rl_video_unfinished, "field 'indexRlVideoUnfinished'", RelativeLayout.class);
    target.indexTvRealPeople = Utils.findRequiredViewAsType(source, R.id.index_tv_real_people, "field 'indexTvRealPeople'", TextView.class);
    target.indexTvTourNum = Utils.findRequiredViewAsType(source, R.id.index_tv_tour_num, "field 'indexTvTourNum'", TextView.class);
    target.indexTvTourPeople = Utils.findRequiredViewAsType(source, R.id.index_tv_tour_people, "field 'indexTvTourPeople'", TextView.class);
    target.itemIndexResourceList = Utils.findRequiredViewAsType(source, R.id.item_index_resource_list, "field 'itemIndexResourceList'", RecyclerView.class);
    // The divider views are kept as plain View, so no cast or type check is done on them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.index_video_info1 = Utils.findRequiredViewAsType(source, R.id.index_video_info1, "field 'index_video_info1'", LinearLayout.class);
    target.indexTvVideofinishedNum1 = Utils.findRequiredViewAsType(source, R.id.index_tv_video_finished_num1, "field 'indexTvVideofinishedNum1'", TextView.class);
    target.indexTvVideoUnfinishedNum1 = Utils.findRequiredViewAsType(source, R.id.index_tv_video_unfinished_num1, "field 'indexTvVideoUnfinishedNum1'", TextView.class);
    target.indexSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.index_swipe_refresh, "field 'indexSwipeRefresh'", SwipeRefreshLayout.class);
    target.frameNoData = Utils.findRequiredViewAsType(source, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
    target.indexResourceAnimator = Utils.findRequiredViewAsType(source, R.id.index_resource_animator, "field 'indexResourceAnimator'", ViewAnimator.class);
    target.indexResourceNoData = Utils.findRequiredViewAsType(source, R.id.index_resource_no_data, "field 'indexResourceNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_seven_more, "field 'tvSevenMore' and method 'onViewClicked'");
    target.tvSevenMore = Utils.castView(view, R.id.tv_seven_more, "field 'tvSevenMore'", TextView.class);
    view2131297013 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_title, "field 'tvDayTitle'", TextView.class);
    target.tvRealPeople = Utils.findRequiredViewAsType(source, R.id.tv_real_people, "field 'tvRealPeople'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.index_tour_ll, "field 'indexTourLl' and method 'onViewClicked'");
    target.indexTourLl = Utils.castView(view, R.id.index_tour_ll, "field 'indexTourLl'", LinearLayout.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_tour_people_ll, "field 'indexTourPeopleLl' and method 'onViewClicked'");
    target.indexTourPeopleLl = Utils.castView(view, R.id.index_tour_people_ll, "field 'indexTourPeopleLl'", LinearLayout.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the click is bound here and no fragment field is set; the view stays reachable through
    // the private reference alone.
    view = Utils.findRequiredView(source, R.id.index_video_info, "method 'onViewClicked'");
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_real_ll, "method 'onViewClicked'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call super so that the fields and listeners are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second call to unbind throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that any later call fails at the check above.
    this.target = null;

    // After this point every bound field on the fragment reads null, so code that runs after
    // unbind must not touch these views.
    target.indexTvRegion = null;
    target.indexTvUpdateTime = null;
    target.indexTvTotalPeople = null;
    target.indexSevenLineChart = null;
    target.indexTvVideoName = null;
    target.indexIvVideoFinished = null;
    target.indexTvVideoFinishedNum = null;
    target.indexRlVideoFinished = null;
    target.indexIvVideoUnfinished = null;
    target.indexTvVideoUnfinishedNum = null;
    target.indexRlVideoUnfinished = null;
    target.indexTvRealPeople = null;
    target.indexTvTourNum = null;
    target.indexTvTourPeople = null;
    target.itemIndexResourceList = null;
    target.line = null;
    target.index_video_info1 = null;
    target.indexTvVideofinishedNum1 = null;
    target.indexTvVideoUnfinishedNum1 = null;
    target.indexSwipeRefresh = null;
    target.frameNoData = null;
    target.indexResourceAnimator = null;
    target.indexResourceNoData = null;
    target.tvSevenMore = null;
    target.tvDayTitle = null;
    target.tvRealPeople = null;
    target.line1 = null;
    target.line2 = null;
    target.indexTourLl = null;
    target.indexTourPeopleLl = null;

    // Removing each listener breaks the link from the view back to the fragment. The fields are
    // then nulled so this binding no longer holds the views.
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131297013.setOnClickListener(null);
    view2131297013 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
