/*
 * Binds WorkHistoryActivity's two view fields and three click targets from a root view, and undoes
 * this in unbind. The constructor assigns txt_dummy and rvInquiryHistory by id and type, then
 * gives ivNavigation, fmAdd and ivCalendar debouncing listeners that forward to target.onClick,
 * which switches on the view id. unbind nulls the fields and listeners and throws if it runs a
 * second time.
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

public class WorkHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind to detect a second call.
   */
  private WorkHistoryActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View view7f0a0174;

  private View view7f0a0133;

  private View view7f0a0178;

  @UiThread
  public WorkHistoryActivity_ViewBinding(WorkHistoryActivity target) {
    // The decor view root lets the lookups search the whole activity layout once its content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkHistoryActivity_ViewBinding(final WorkHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class, so a layout change shows
    // up here instead of as a later null or cast failure.
    target.txt_dummy = Utils.findRequiredViewAsType(source, R.id.txt_dummy, "field 'txt_dummy'", TextView.class);
    target.rvInquiryHistory = Utils.findRequiredViewAsType(source, R.id.rvInquiryHistory, "field 'rvInquiryHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    view7f0a0174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fmAdd, "method 'onClick'");
    view7f0a0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCalendar, "method 'onClick'");
    view7f0a0178 = view;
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
    // The local copy keeps the activity reachable for clearing its fields after the field is
    // nulled.
    WorkHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's bound fields are null after this, so its code must not use them after unbind.
    target.txt_dummy = null;
    target.rvInquiryHistory = null;

    view7f0a0174.setOnClickListener(null);
    view7f0a0174 = null;
    view7f0a0133.setOnClickListener(null);
    view7f0a0133 = null;
    view7f0a0178.setOnClickListener(null);
    view7f0a0178 = null;
  }
}
