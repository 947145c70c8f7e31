/*
 * Wires a DataCardFragment to its layout by assigning the two spinners and two edit texts to the
 * fragment's fields. It also routes clicks on the submit button and on the change-operator text to
 * the fragment's shared onClick method, which switches on the view id. The two click views are
 * kept in fields so unbind can detach their listeners. unbind then nulls every bound field so the
 * fragment stops referencing the views.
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

public class DataCardFragment_ViewBinding implements Unbinder {
  private DataCardFragment target;

  /**
   * Submit button, kept only so unbind can remove its listener.
   */
  private View view2131296723;

  private View view2131296729;

  @UiThread
  public DataCardFragment_ViewBinding(final DataCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has a different class,
    // so binding fails right away rather than leaving a field null.
    target.circleSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_data_card_spinner_circles, "field 'circleSpinner'", Spinner.class);
    target.operatorsSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_data_card_spinner_operators, "field 'operatorsSpinner'", Spinner.class);
    target.amountEditText = Utils.findRequiredViewAsType(source, R.id.fragment_data_card_editText_amount, "field 'amountEditText'", EditText.class);
    target.dataCardNumberEditText = Utils.findRequiredViewAsType(source, R.id.fragment_data_card_editText_number, "field 'dataCardNumberEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_data_card_button_submit, "method 'onClick'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_data_card_textView_changeOperator, "method 'onClick'");
    view2131296729 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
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
    DataCardFragment target = this.target;
    // target is nulled by the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleSpinner = null;
    target.operatorsSpinner = null;
    target.amountEditText = null;
    target.dataCardNumberEditText = null;

    // Detaching the listeners keeps the views from calling the fragment's onClick after unbind.
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
