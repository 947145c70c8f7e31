/*
 * Binds OTPActivity to its layout: etCode is assigned from the view tree, and btConfirm, tvResend
 * and tvLogout each get a debouncing listener that forwards to the one onClick, which tells them
 * apart by id. Each clickable view is kept in a field so unbind can detach its listener and drop
 * the reference.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  /**
   * These three fields hold btConfirm, tvResend and tvLogout, in the order the constructor fills
   * them.
   */
  private View view2131296467;

  private View view2131297450;

  private View view2131297424;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    // Uses the window's decor view as the search root for all four views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btConfirm, "method 'onClick'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResend, "method 'onClick'");
    view2131297450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout, "method 'onClick'");
    view2131297424 = view;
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
    OTPActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so any later unbind call stops at the check
    // above.
    this.target = null;

    target.etCode = null;

    // Removing each listener stops taps on these views from reaching the activity after unbinding.
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131297450.setOnClickListener(null);
    view2131297450 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
  }
}
