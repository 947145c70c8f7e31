/*
 * Binds WorkerCompanyCashHistoryActivity's views with Butter Knife. The constructor stores the
 * RecyclerView in the activity's field and routes ivNavigation clicks to target.onClick. unbind
 * clears both.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class WorkerCompanyCashHistoryActivity_ViewBinding implements Unbinder {
  private WorkerCompanyCashHistoryActivity target;

  /**
   * Holds the navigation view only so unbind can detach its listener.
   */
  private View view2131296917;

  @UiThread
  public WorkerCompanyCashHistoryActivity_ViewBinding(WorkerCompanyCashHistoryActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerCompanyCashHistoryActivity_ViewBinding(final WorkerCompanyCashHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvInquiryHistory = Utils.findRequiredViewAsType(source, R.id.rvInquiryHistory, "field 'rvInquiryHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    view2131296917 = view;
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
    // A local copy allows this.target to be nulled first while the activity's field can still be
    // cleared.
    WorkerCompanyCashHistoryActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInquiryHistory = null;

    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
