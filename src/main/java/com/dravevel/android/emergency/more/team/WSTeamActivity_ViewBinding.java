/*
 * Connects WSTeamActivity's thirteen annotated fields to views found in a source view: the head,
 * the six total labels, the two charts, two tabs, the reception total and the list. Only the two
 * tabs get click listeners, both routed to onViewClicked. unbind nulls every field and detaches
 * both listeners. Calling unbind a second time throws.
 */
package com.dravevel.android.emergency.more.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.widget.HeadView;
import com.github.mikephil.charting.charts.BarChart;

public class WSTeamActivity_ViewBinding implements Unbinder {
  private WSTeamActivity target;

  /**
   * The two tab views are held here so unbind can remove their listeners after the fields are
   * nulled.
   */
  private View viewTabFree;

  private View viewTabAudit;

  @UiThread
  public WSTeamActivity_ViewBinding(WSTeamActivity target) {
    // When no source is passed, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSTeamActivity_ViewBinding(final WSTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // class. The message names the field.
    target.wsTeamHead = Utils.findRequiredViewAsType(source, R.id.ws_team_head, "field 'wsTeamHead'", HeadView.class);
    target.wsTeamTourTotal = Utils.findRequiredViewAsType(source, R.id.ws_team_tour_total, "field 'wsTeamTourTotal'", TextView.class);
    target.wsTeamPeopleTotal = Utils.findRequiredViewAsType(source, R.id.ws_team_people_total, "field 'wsTeamPeopleTotal'", TextView.class);
    target.wsTeamFreeTour = Utils.findRequiredViewAsType(source, R.id.ws_team_free_tour, "field 'wsTeamFreeTour'", TextView.class);
    target.wsTeamFreePeople = Utils.findRequiredViewAsType(source, R.id.ws_team_free_people, "field 'wsTeamFreePeople'", TextView.class);
    target.wsTeamAuditTour = Utils.findRequiredViewAsType(source, R.id.ws_team_audit_tour, "field 'wsTeamAuditTour'", TextView.class);
    target.wsTeamAuditPeople = Utils.findRequiredViewAsType(source, R.id.ws_team_audit_people, "field 'wsTeamAuditPeople'", TextView.class);
    target.wsTeamTodayChart = Utils.findRequiredViewAsType(source, R.id.ws_team_today_chart, "field 'wsTeamTodayChart'", BarChart.class);
    // The tab is found once as a plain View, then cast for the field. The same reference is kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.ws_team_tab_free, "field 'wsTeamTabFree' and method 'onViewClicked'");
    target.wsTeamTabFree = Utils.castView(view, R.id.ws_team_tab_free, "field 'wsTeamTabFree'", TextView.class);
    viewTabFree = view;
    // The debouncing listener ignores taps that arrive in quick succession, so one tap triggers
    // one tab switch and one pair of requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ws_team_tab_audit, "field 'wsTeamTabAudit' and method 'onViewClicked'");
    target.wsTeamTabAudit = Utils.castView(view, R.id.ws_team_tab_audit, "field 'wsTeamTabAudit'", TextView.class);
    viewTabAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wsTeamMonthChart = Utils.findRequiredViewAsType(source, R.id.ws_team_month_chart, "field 'wsTeamMonthChart'", BarChart.class);
    target.wsTeamReceiveTotal = Utils.findRequiredViewAsType(source, R.id.ws_team_receive_total, "field 'wsTeamReceiveTotal'", TextView.class);
    target.wsTeamReceiveRecycler = Utils.findRequiredViewAsType(source, R.id.ws_team_receive_recycler, "field 'wsTeamReceiveRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSTeamActivity target = this.target;
    // Reading target and then nulling it makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wsTeamHead = null;
    target.wsTeamTourTotal = null;
    target.wsTeamPeopleTotal = null;
    target.wsTeamFreeTour = null;
    target.wsTeamFreePeople = null;
    target.wsTeamAuditTour = null;
    target.wsTeamAuditPeople = null;
    target.wsTeamTodayChart = null;
    target.wsTeamTabFree = null;
    target.wsTeamTabAudit = null;
    target.wsTeamMonthChart = null;
    target.wsTeamReceiveTotal = null;
    target.wsTeamReceiveRecycler = null;

    // The listeners capture the final target. Removing them keeps the tab views from holding on to
    // the activity.
    viewTabFree.setOnClickListener(null);
    viewTabFree = null;
    viewTabAudit.setOnClickListener(null);
    viewTabAudit = null;
  }
}
