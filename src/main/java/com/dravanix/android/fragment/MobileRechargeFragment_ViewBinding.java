/*
 * Binds the recharge fragment's two spinners and two edit texts from the given root view, and
 * sends clicks on the submit button and the change-operator text to the fragment's onClick through
 * debouncing listeners. unbind reverses this and may run only once, as a second call throws.
 */
package com.dravanix.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class MobileRechargeFragment_ViewBinding implements Unbinder {
  private MobileRechargeFragment target;

  /**
   * Kept, like the field below, only so unbind can remove the click listener it sets.
   */
  private View view7f0901f6;

  private View view7f0901fc;

  @UiThread
  public MobileRechargeFragment_ViewBinding(final MobileRechargeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or belongs to another view type, so the
    // layout must hold every bound view.
    target.circleSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_mobile_recharge_spinner_circles, "field 'circleSpinner'", Spinner.class);
    target.operatorsSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_mobile_recharge_spinner_operators, "field 'operatorsSpinner'", Spinner.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.fragment_mobile_recharge_editText_amount, "field 'amountEditText'", EditText.class);
    target.mobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.fragment_mobile_recharge_editText_mobile_number, "field 'mobileNumberEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_mobile_recharge_button_submit, "method 'onClick'");
    view7f0901f6 = view;
    // The debouncing listener drops further clicks until the pending one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_mobile_recharge_textView_changeOperator, "method 'onClick'");
    view7f0901fc = view;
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
    MobileRechargeFragment target = this.target;
    // target is nulled just below, so only the first call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleSpinner = null;
    target.operatorsSpinner = null;
    target.amountEditText = null;
    target.mobileNumberEditText = null;

    // Removing the listeners drops their captured reference to the fragment.
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
  }
}
