/*
 * Connects EventListActivity's RecyclerView and TabLayout fields to its layout and routes clicks
 * on ivNavigation through a debounced listener to the activity's onClick. unbind clears both
 * fields and removes that listener, and it may run only once.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class EventListActivity_ViewBinding implements Unbinder {
  private EventListActivity target;

  /**
   * Held here because the activity has no field for the navigation view, yet unbind must still
   * remove its listener.
   */
  private View ivNavigationView;

  @UiThread
  public EventListActivity_ViewBinding(EventListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventListActivity_ViewBinding(final EventListActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.rvInquiryHistory, "field 'rvInquiryHistory'");
    target.rvInquiryHistory = Utils.castView(view, R.id.rvInquiryHistory, "field 'rvInquiryHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_events_tabLayout, "field 'mEventsTabLayout'");
    target.mEventsTabLayout = Utils.castView(view, R.id.activity_events_tabLayout, "field 'mEventsTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    ivNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListActivity target = this.target;
    // Calling unbind a second time throws, because the target reference was dropped the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's null checks on rvInquiryHistory skip its adapter swaps.
    target.rvInquiryHistory = null;
    target.mEventsTabLayout = null;

    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
  }
}
