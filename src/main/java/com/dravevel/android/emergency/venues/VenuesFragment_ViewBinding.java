/*
 * Wires VenuesFragment's @BindView fields in the ButterKnife pattern. The constructor looks up
 * each required view in the fragment's root view by id and assigns it to the matching field.
 * unbind sets every one of those fields back to null and may be called only once.
 */
package com.dravevel.android.emergency.venues;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class VenuesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which marks the bindings as cleared.
   */
  private VenuesFragment target;

  @UiThread
  public VenuesFragment_ViewBinding(VenuesFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.monitorTvRegion = Utils.findRequiredViewAsType(source, R.id.monitor_tv_region, "field 'monitorTvRegion'", TextView.class);
    target.monitorTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.monitor_tv_update_time, "field 'monitorTvUpdateTime'", TextView.class);
    target.monitorDayChart = Utils.findRequiredViewAsType(source, R.id.monitor_day_chart, "field 'monitorDayChart'", BarChart.class);
    target.indexSevenLineChart = Utils.findRequiredViewAsType(source, R.id.index_seven_line_chart, "field 'indexSevenLineChart'", LineChart.class);
    target.monitorFollowScenic = Utils.findRequiredViewAsType(source, R.id.monitor_follow_scenic, "field 'monitorFollowScenic'", RecyclerView.class);
    target.monitorDayLl = Utils.findRequiredViewAsType(source, R.id.monitor_day_ll, "field 'monitorDayLl'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.monitorDayAnimator = Utils.findRequiredViewAsType(source, R.id.monitor_day_animator, "field 'monitorDayAnimator'", ViewAnimator.class);
    target.monitorSevenAnimator = Utils.findRequiredViewAsType(source, R.id.monitor_seven_animator, "field 'monitorSevenAnimator'", ViewAnimator.class);
    target.monitorScenicAnimator = Utils.findRequiredViewAsType(source, R.id.monitor_scenic_animator, "field 'monitorScenicAnimator'", ViewAnimator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenuesFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references stops the fragment from holding views after its layout is released.
    target.monitorTvRegion = null;
    target.monitorTvUpdateTime = null;
    target.monitorDayChart = null;
    target.indexSevenLineChart = null;
    target.monitorFollowScenic = null;
    target.monitorDayLl = null;
    target.ll = null;
    target.monitorDayAnimator = null;
    target.monitorSevenAnimator = null;
    target.monitorScenicAnimator = null;
  }
}
