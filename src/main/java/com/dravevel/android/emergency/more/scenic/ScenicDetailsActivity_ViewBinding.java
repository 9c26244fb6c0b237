/*
 * Fills ScenicDetailsActivity's ten view fields, a header, seven text views and two line charts,
 * from a root view by id and expected type. unbind nulls all ten. One instance serves one target,
 * and unbind may run only once.
 */
package com.dravevel.android.emergency.more.scenic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.widget.HeadView;
import com.github.mikephil.charting.charts.LineChart;

public class ScenicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and also used as the marker that bindings are already gone.
   */
  private ScenicDetailsActivity target;

  @UiThread
  public ScenicDetailsActivity_ViewBinding(ScenicDetailsActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScenicDetailsActivity_ViewBinding(ScenicDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class.
    target.detailsHead = Utils.findRequiredViewAsType(source, R.id.details_head, "field 'detailsHead'", HeadView.class);
    target.detailsName = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'detailsName'", TextView.class);
    target.detailsLevel = Utils.findRequiredViewAsType(source, R.id.details_level, "field 'detailsLevel'", TextView.class);
    target.detailsAddress = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'detailsAddress'", TextView.class);
    target.detailsContact = Utils.findRequiredViewAsType(source, R.id.details_contact, "field 'detailsContact'", TextView.class);
    target.detailsTotal = Utils.findRequiredViewAsType(source, R.id.details_total, "field 'detailsTotal'", TextView.class);
    target.detailsReal = Utils.findRequiredViewAsType(source, R.id.details_real, "field 'detailsReal'", TextView.class);
    target.detailsMax = Utils.findRequiredViewAsType(source, R.id.details_max, "field 'detailsMax'", TextView.class);
    target.detailsTrendChart = Utils.findRequiredViewAsType(source, R.id.details_trend_chart, "field 'detailsTrendChart'", LineChart.class);
    target.detailsMonthChart = Utils.findRequiredViewAsType(source, R.id.details_month_chart, "field 'detailsMonthChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScenicDetailsActivity target = this.target;
    // A repeat unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after target is cleared, using the local copy taken above.
    target.detailsHead = null;
    target.detailsName = null;
    target.detailsLevel = null;
    target.detailsAddress = null;
    target.detailsContact = null;
    target.detailsTotal = null;
    target.detailsReal = null;
    target.detailsMax = null;
    target.detailsTrendChart = null;
    target.detailsMonthChart = null;
  }
}
