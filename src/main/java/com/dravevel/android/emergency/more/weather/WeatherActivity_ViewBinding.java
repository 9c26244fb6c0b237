/*
 * Binds WeatherActivity's three view fields to the views with matching ids and sets them back to
 * null on unbind. The one-argument constructor searches the activity window's decor view. unbind
 * works once: it clears target, so a second call throws IllegalStateException.
 */
package com.dravevel.android.emergency.more.weather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.widget.HeadView;

public class WeatherActivity_ViewBinding implements Unbinder {
  private WeatherActivity target;

  @UiThread
  public WeatherActivity_ViewBinding(WeatherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherActivity_ViewBinding(WeatherActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, naming
    // the field in the message.
    target.weatherHead = Utils.findRequiredViewAsType(source, R.id.weather_head, "field 'weatherHead'", HeadView.class);
    target.weatherRecycler = Utils.findRequiredViewAsType(source, R.id.weather_recycler, "field 'weatherRecycler'", RecyclerView.class);
    target.frameNoData = Utils.findRequiredViewAsType(source, R.id.frame_no_data, "field 'frameNoData'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weatherHead = null;
    target.weatherRecycler = null;
    target.frameNoData = null;
  }
}
