/*
 * Connects BillHistoryActivity's views for ButterKnife. It fills txt_dummy and the history list
 * from the layout and forwards clicks on the navigation and calendar icons to onClick; unbind then
 * clears the fields and listeners.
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

public class BillHistoryActivity_ViewBinding implements Unbinder {
  private BillHistoryActivity target;

  private View view2131296917;

  private View view2131296900;

  @UiThread
  public BillHistoryActivity_ViewBinding(BillHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillHistoryActivity_ViewBinding(final BillHistoryActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent or belongs to a different view type, so
    // layout mismatches fail at bind time.
    target.txt_dummy = Utils.findRequiredViewAsType(source, R.id.txt_dummy, "field 'txt_dummy'", TextView.class);
    target.rvInquiryHistory = Utils.findRequiredViewAsType(source, R.id.rvInquiryHistory, "field 'rvInquiryHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    // The navigation view is stored only so unbind can remove its listener later.
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCalendar, "method 'onClick'");
    // The calendar icon is kept for the same reason; its click opens the date picker through
    // onClick.
    view2131296900 = view;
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
    BillHistoryActivity target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_dummy = null;
    target.rvInquiryHistory = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // activity.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
  }
}
