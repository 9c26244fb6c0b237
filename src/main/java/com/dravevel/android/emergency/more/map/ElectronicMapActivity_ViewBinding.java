/*
 * Fills ElectronicMapActivity's three view fields from a root view by id and type, then nulls them
 * again on unbind. One instance binds one target, and unbind may be called only once.
 */
package com.dravevel.android.emergency.more.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.widget.HeadView;

public class ElectronicMapActivity_ViewBinding implements Unbinder {
  private ElectronicMapActivity target;

  @UiThread
  public ElectronicMapActivity_ViewBinding(ElectronicMapActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicMapActivity_ViewBinding(ElectronicMapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change shows up at bind time.
    target.mapHead = Utils.findRequiredViewAsType(source, R.id.map_head, "field 'mapHead'", HeadView.class);
    target.mapTypeGroup = Utils.findRequiredViewAsType(source, R.id.map_type_group, "field 'mapTypeGroup'", RadioGroup.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicMapActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapHead = null;
    target.mapTypeGroup = null;
    target.mapView = null;
  }
}
