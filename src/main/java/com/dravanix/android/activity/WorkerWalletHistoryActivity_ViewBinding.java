/*
 * Wires WorkerWalletHistoryActivity's views for ButterKnife. The constructor looks up the required
 * list view and the navigation icon in the given root view, and sends debounced clicks on the icon
 * to target.onClick. unbind clears those references and detaches the click listener. It may run
 * only once: a second call throws IllegalStateException.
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

public class WorkerWalletHistoryActivity_ViewBinding implements Unbinder {
  private WorkerWalletHistoryActivity target;

  /**
   * Keeps the navigation view so unbind can remove its click listener later.
   */
  private View view2131296917;

  @UiThread
  public WorkerWalletHistoryActivity_ViewBinding(WorkerWalletHistoryActivity target) {
    // With no explicit root, the activity window's decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerWalletHistoryActivity_ViewBinding(final WorkerWalletHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredViewAsType throw an exception whose message includes the
    // given field description.
    target.rvInquiryHistory = Utils.findRequiredViewAsType(source, R.id.rvInquiryHistory, "field 'rvInquiryHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    view2131296917 = view;
    // The debouncing listener suppresses rapid repeat clicks, so one burst of taps triggers
    // onClick once.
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
    WorkerWalletHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the bindings as cleared, which makes any later unbind call throw.
    this.target = null;

    target.rvInquiryHistory = null;

    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
