/*
 * Connects BillPayActivity's fields and click handling to views found under a root, and undoes
 * each connection in unbind(). The constructor that takes only the activity searches the whole
 * window. Both click views feed the same target.onClick, which tells them apart by the view it
 * receives.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;
import com.dravanix.android.custom.circular_imageview.CircleImageView;

/**
 * Binds the toolbar image and title of BillPayActivity, plus the help and navigation clicks.
 * unbind() reverses all of it.
 */
public class BillPayActivity_ViewBinding implements Unbinder {
  private BillPayActivity target;

  /**
   * Kept on this object rather than on the activity, so that unbind() can remove the listener it
   * set.
   */
  private View viewHelp;

  private View viewNavigation;

  @UiThread
  public BillPayActivity_ViewBinding(BillPayActivity target) {
    // Searching from the decor view finds the ids anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillPayActivity_ViewBinding(final BillPayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarImageView = Utils.findRequiredViewAsType(source, R.id.civProfileToolbar, "field 'toolbarImageView'", CircleImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_bill_pay_imageView_help, "method 'onClick'");
    viewHelp = view;
    // The debouncing wrapper ignores taps that arrive before the previous one has been handled, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    viewNavigation = view;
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
    BillPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarImageView = null;
    target.toolbarTitle = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // unbound activity.
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
  }
}
