/*
 * Used once per fragment view. The constructor must run after the layout holding
 * R.id.rvWorkInquiry is inflated, because findRequiredViewAsType throws when that view is absent
 * or is not a RecyclerView.
 */
package com.dravanix.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the fragment's list field from a layout root, and clears it on unbind.
 */
public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  @UiThread
  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    target.rvWorkInquiry = Utils.findRequiredViewAsType(source, R.id.rvWorkInquiry, "field 'rvWorkInquiry'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFragment target = this.target;
    // Clearing target first makes a second unbind() fail here, rather than write to the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWorkInquiry = null;
  }
}
