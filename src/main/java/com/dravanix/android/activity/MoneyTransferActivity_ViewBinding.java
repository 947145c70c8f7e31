/*
 * Binds the transfer screen's views to the activity's annotated fields and routes taps on the
 * navigation icon and the transfer button to its onClick. The two-argument constructor finds each
 * view under the given root, checks its type and assigns it; unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class MoneyTransferActivity_ViewBinding implements Unbinder {
  private MoneyTransferActivity target;

  /**
   * Kept so unbind can remove the click listener from the navigation icon.
   */
  private View view2131296917;

  private View view2131296482;

  @UiThread
  public MoneyTransferActivity_ViewBinding(MoneyTransferActivity target) {
    // Uses the activity window's decor view as the root that every view is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyTransferActivity_ViewBinding(final MoneyTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change fails here rather than later.
    target.tvWalletAmt = Utils.findRequiredViewAsType(source, R.id.tvWalletAmt, "field 'tvWalletAmt'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tilBankName = Utils.findRequiredViewAsType(source, R.id.tilBankName, "field 'tilBankName'", TextInputLayout.class);
    target.tilAccountName = Utils.findRequiredViewAsType(source, R.id.tilAccountName, "field 'tilAccountName'", TextInputLayout.class);
    target.tilAccountNumber = Utils.findRequiredViewAsType(source, R.id.tilAccountNumber, "field 'tilAccountNumber'", TextInputLayout.class);
    target.tilIFSCCode = Utils.findRequiredViewAsType(source, R.id.tilIFSCCode, "field 'tilIFSCCode'", TextInputLayout.class);
    target.tilBranchName = Utils.findRequiredViewAsType(source, R.id.tilBranchName, "field 'tilBranchName'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    view2131296917 = view;
    // DebouncingOnClickListener drops taps that come too close together, so a double tap on
    // Transfer sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btTransfer, "method 'onClick'");
    view2131296482 = view;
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
    MoneyTransferActivity target = this.target;
    // A second unbind finds target already null and throws, which enforces a single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWalletAmt = null;
    target.etAmount = null;
    target.tilBankName = null;
    target.tilAccountName = null;
    target.tilAccountNumber = null;
    target.tilIFSCCode = null;
    target.tilBranchName = null;

    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
