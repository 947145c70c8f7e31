/*
 * Butter Knife view binding for BookedServiceListActivity: it finds the required text view and
 * RecyclerView, stores them in the activity's fields, and routes clicks on the navigation and
 * calendar icons to the activity's onClick through debouncing listeners. unbind reverses this by
 * clearing the fields and removing the listeners.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class BookedServiceListActivity_ViewBinding implements Unbinder {
  private BookedServiceListActivity target;

  private View ivNavigationView;
  private View ivCalendarView;

  @UiThread
  public BookedServiceListActivity_ViewBinding(BookedServiceListActivity target) {
    // Binding to an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookedServiceListActivity_ViewBinding(final BookedServiceListActivity target,
                                               View source) {
    this.target = target;

    View view;
    target.txt_dummy = Utils.findRequiredViewAsType(source, R.id.txt_dummy, "field 'txt_dummy'", TextView.class);
    target.rvInquiryHistory = Utils.findRequiredViewAsType(source, R.id.rvInquiryHistory, "field 'rvInquiryHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    ivNavigationView = view;
    // The debouncing listener wraps the click, and doClick forwards the clicked view so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCalendar, "method 'onClick'");
    ivCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookedServiceListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_dummy = null;
    target.rvInquiryHistory = null;

    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;
  }
}
