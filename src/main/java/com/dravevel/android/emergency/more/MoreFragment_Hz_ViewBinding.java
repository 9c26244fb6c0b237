/*
 * Wires a MoreFragment_Hz instance to its inflated layout and later releases it. The constructor
 * looks up each required view under the given root by id and stores it in the fragment's fields.
 * For each tappable view it installs a debouncing click listener that hands the clicked view to
 * the fragment's single onViewClicked method. Those tappable views are also kept in private fields
 * here, so that unbind can remove the listeners and drop every field reference, after which the
 * binding is spent and a second unbind fails.
 */
package com.dravevel.android.emergency.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.widget.HeadView;

/**
 * One instance serves one binding pass: construct it once the layout exists, and call unbind once
 * when the views go away.
 */
public class MoreFragment_Hz_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null here is how unbind detects that the bindings were
   * already cleared.
   */
  private MoreFragment_Hz target;

  /**
   * Private handles on every view that received a click listener, including views the fragment has
   * no field for; unbind walks this same set to detach the listeners.
   */
  private View view2131296763;
  private View view2131296768;
  private View view2131296761;
  private View view2131296767;
  private View view2131296760;
  private View view2131296765;
  private View view2131296764;
  private View view2131296684;
  private View view2131296762;
  private View view2131296770;
  private View view2131296766;
  private View view2131296903;
  private View view2131296759;
  private View view2131296902;
  private View view2131296899;
  private View view2131296904;

  /**
   * Runs on the UI thread, and source must contain every id used below; a missing id or a view of
   * an unexpected type makes the Utils lookup throw, leaving earlier fragment fields assigned and
   * later ones untouched.
   */
  @UiThread
  public MoreFragment_Hz_ViewBinding(final MoreFragment_Hz target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: fetched once as a plain View, then cast for
    // the fragment field and reused for the listener and the private handle.
    View view;
    // findRequiredViewAsType does lookup and type check in one call; the quoted description only
    // feeds the exception message when a check fails.
    target.moreHead = Utils.findRequiredViewAsType(source, R.id.more_head, "field 'moreHead'", HeadView.class);
    target.moreTvPhone = Utils.findRequiredViewAsType(source, R.id.more_tv_phone, "field 'moreTvPhone'", TextView.class);
    target.moreTvScenic = Utils.findRequiredViewAsType(source, R.id.more_tv_scenic, "field 'moreTvScenic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ll_scenic, "field 'moreLlScenic' and method 'onViewClicked'");
    target.moreLlScenic = Utils.castView(view, R.id.more_ll_scenic, "field 'moreLlScenic'", LinearLayout.class);
    // Kept here as well as in the fragment, because unbind nulls the fragment field before it
    // detaches listeners.
    view2131296763 = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on the
    // main thread after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tappable view forwards to the same handler with itself as argument, so the
        // fragment must tell them apart, for example by id; the listener also captures target,
        // which is why unbind detaches it.
        target.onViewClicked(p0);
      }
    });
    target.moreTvWeather = Utils.findRequiredViewAsType(source, R.id.more_tv_weather, "field 'moreTvWeather'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ll_weather, "field 'moreLlWeather' and method 'onViewClicked'");
    target.moreLlWeather = Utils.castView(view, R.id.more_ll_weather, "field 'moreLlWeather'", LinearLayout.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreTvHotel = Utils.findRequiredViewAsType(source, R.id.more_tv_hotel, "field 'moreTvHotel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ll_hotel, "field 'moreLlHotel' and method 'onViewClicked'");
    target.moreLlHotel = Utils.castView(view, R.id.more_ll_hotel, "field 'moreLlHotel'", LinearLayout.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreTvTravel = Utils.findRequiredViewAsType(source, R.id.more_tv_travel, "field 'moreTvTravel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ll_travel, "field 'moreLlTravel' and method 'onViewClicked'");
    target.moreLlTravel = Utils.castView(view, R.id.more_ll_travel, "field 'moreLlTravel'", LinearLayout.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreTvGuide = Utils.findRequiredViewAsType(source, R.id.more_tv_guide, "field 'moreTvGuide'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ll_guide, "field 'moreLlGuide' and method 'onViewClicked'");
    target.moreLlGuide = Utils.castView(view, R.id.more_ll_guide, "field 'moreLlGuide'", LinearLayout.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreTvTeam = Utils.findRequiredViewAsType(source, R.id.more_tv_team, "field 'moreTvTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ll_team, "field 'moreLlTeam' and method 'onViewClicked'");
    target.moreLlTeam = Utils.castView(view, R.id.more_ll_team, "field 'moreLlTeam'", LinearLayout.class);
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreTvRegion = Utils.findRequiredViewAsType(source, R.id.more_tv_region, "field 'moreTvRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ll_statistic, "field 'moreLlStatistic' and method 'onViewClicked'");
    target.moreLlStatistic = Utils.castView(view, R.id.more_ll_statistic, "field 'moreLlStatistic'", LinearLayout.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreTvCultural = Utils.findRequiredViewAsType(source, R.id.more_tv_cultural, "field 'moreTvCultural'", TextView.class);
    // llCultural is stored but gets no listener; the clickable cultural row is the separate id
    // more_ll_cultural, bound further down without a field.
    target.llCultural = Utils.findRequiredViewAsType(source, R.id.ll_cultural, "field 'llCultural'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_xiz, "field 'llXiz' and method 'onViewClicked'");
    target.llXiz = Utils.castView(view, R.id.ll_xiz, "field 'llXiz'", LinearLayout.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll_map, "field 'morellMap' and method 'onViewClicked'");
    target.morellMap = Utils.castView(view, R.id.more_ll_map, "field 'morellMap'", LinearLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll_zhusu, "field 'morellZhusu' and method 'onViewClicked'");
    target.morellZhusu = Utils.castView(view, R.id.more_ll_zhusu, "field 'morellZhusu'", LinearLayout.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_ll_traffic, "field 'morellTraffic' and method 'onViewClicked'");
    target.morellTraffic = Utils.castView(view, R.id.more_ll_traffic, "field 'morellTraffic'", LinearLayout.class);
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // settingCache is only stored for display; taps on the cache setting arrive through the
    // setting_cache_ll row bound near the end.
    target.settingCache = Utils.findRequiredViewAsType(source, R.id.setting_cache, "field 'settingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_edit_pwd, "field 'settingEditPwd' and method 'onViewClicked'");
    // Unlike the rows above, this clickable view is cast to TextView, so the layout must declare a
    // TextView under this id.
    target.settingEditPwd = Utils.castView(view, R.id.setting_edit_pwd, "field 'settingEditPwd'", TextView.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View with no cast, so any widget type under this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // From here on, views are bound only for their click: the private handle is the sole reference
    // kept, and onViewClicked receives them like the stored rows.
    view = Utils.findRequiredView(source, R.id.more_ll_cultural, "method 'onViewClicked'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache_ll, "method 'onViewClicked'");
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onViewClicked'");
    view2131296899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onViewClicked'");
    view2131296904 = view;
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
    MoreFragment_Hz target = this.target;
    // A repeat call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a later call is rejected even if a step below threw.
    this.target = null;

    // Dropping the fragment's references lets the old view tree be collected while the fragment
    // object lives on.
    target.moreHead = null;
    target.moreTvPhone = null;
    target.moreTvScenic = null;
    target.moreLlScenic = null;
    target.moreTvWeather = null;
    target.moreLlWeather = null;
    target.moreTvHotel = null;
    target.moreLlHotel = null;
    target.moreTvTravel = null;
    target.moreLlTravel = null;
    target.moreTvGuide = null;
    target.moreLlGuide = null;
    target.moreTvTeam = null;
    target.moreLlTeam = null;
    target.moreTvRegion = null;
    target.moreLlStatistic = null;
    target.moreTvCultural = null;
    target.llCultural = null;
    target.llXiz = null;
    target.morellMap = null;
    target.morellZhusu = null;
    target.morellTraffic = null;
    target.settingCache = null;
    target.settingEditPwd = null;
    target.line = null;

    // Each listener holds the fragment through its captured target, so removing it breaks the path
    // from view back to fragment; these handles are non-null because the constructor either
    // assigned all of them or threw.
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296899.setOnClickListener(null);
    view2131296899 = null;
    // After this last pair, the binding holds no view references at all.
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
  }
}
