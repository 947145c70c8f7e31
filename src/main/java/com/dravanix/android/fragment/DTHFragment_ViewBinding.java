/*
 * Wires a DTHFragment to its inflated layout. The constructor looks up two spinners and two edit
 * texts by id and stores them in the fragment's fields. It then sends clicks on the submit button
 * and on the change-operator text to the fragment's one onClick method, which tells them apart by
 * view id. unbind reverses all of this and can be called only once.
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

public class DTHFragment_ViewBinding implements Unbinder {
  private DTHFragment target;

  /**
   * Holds the submit button so unbind can later detach its click listener.
   */
  private View view2131296735;

  private View view2131296741;

  @UiThread
  public DTHFragment_ViewBinding(final DTHFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or the view is not of the given
    // class, so a layout edit that drops one of these ids fails at bind time.
    target.circleSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_dth_spinner_circles, "field 'circleSpinner'", Spinner.class);
    target.operatorsSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_dth_spinner_operators, "field 'operatorsSpinner'", Spinner.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.fragment_dth_editText_amount, "field 'amountEditText'", EditText.class);
    target.dthNumberEditText = Utils.findRequiredViewAsType(source, R.id.fragment_dth_editText_dth_number, "field 'dthNumberEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_dth_button_submit, "method 'onClick'");
    view2131296735 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dth_textView_changeOperator, "method 'onClick'");
    view2131296741 = view;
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
    DTHFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleSpinner = null;
    target.operatorsSpinner = null;
    target.amountEditText = null;
    target.dthNumberEditText = null;

    // Removing the listeners stops the views from reaching the fragment through the click handlers
    // after unbind.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
  }
}
