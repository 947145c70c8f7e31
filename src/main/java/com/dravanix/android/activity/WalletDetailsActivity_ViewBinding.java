/*
 * Binds WalletDetailsActivity's view fields and click handling to the views of its layout, and
 * undoes both on request. The constructor looks up eight required views by id and stores them in
 * the activity's fields. It then finds eight clickable views, keeps each one in a private field
 * and gives it a debouncing listener that forwards to the activity's single onClick. unbind may be
 * called at most once after construction: it nulls the activity's fields, removes every listener
 * it attached and drops its own references.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class WalletDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WalletDetailsActivity target;

  /**
   * Each of these view fields keeps one clicked view so that unbind can detach its listener. They
   * are set only in the two-argument constructor.
   */
  private View view2131296917;

  private View view2131297478;

  private View view2131297453;

  private View view2131297483;

  private View view2131297482;

  private View view2131297389;

  private View view2131297474;

  private View view2131297484;

  /**
   * Searches from the window's decor view, so every bound view must already be in the activity's
   * content when this runs, which means after the layout has been set.
   */
  @UiThread
  public WalletDetailsActivity_ViewBinding(WalletDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailsActivity_ViewBinding(final WalletDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent or the view is
    // of another type. A layout change that drops one of these ids therefore fails here rather
    // than leaving a null field.
    target.tilCashCardCode = Utils.findRequiredViewAsType(source, R.id.tilCashCardCode, "field 'tilCashCardCode'", TextInputLayout.class);
    target.tvWorkPaymentAmt = Utils.findRequiredViewAsType(source, R.id.tvWorkPaymentAmt, "field 'tvWorkPaymentAmt'", TextView.class);
    target.tvCompanyCashCardAmt = Utils.findRequiredViewAsType(source, R.id.tvCompanyCashCardAmt, "field 'tvCompanyCashCardAmt'", TextView.class);
    target.tvTransferedToBank = Utils.findRequiredViewAsType(source, R.id.tvTransferedToBank, "field 'tvTransferedToBank'", TextView.class);
    target.tvTotalSpent = Utils.findRequiredViewAsType(source, R.id.tvTotalSpent, "field 'tvTotalSpent'", TextView.class);
    target.tvYourBalance = Utils.findRequiredViewAsType(source, R.id.tvYourBalance, "field 'tvYourBalance'", TextView.class);
    // The tvVideoPoints field is filled from the tvYourVideoPoints id, so a rename has to keep
    // both names in step.
    target.tvVideoPoints = Utils.findRequiredViewAsType(source, R.id.tvYourVideoPoints, "field 'tvVideoPoints'", TextView.class);
    target.tvOfferGiftAmt = Utils.findRequiredViewAsType(source, R.id.tvOfferGiftAmt, "field 'tvOfferGiftAmt'", TextView.class);
    // All eight click bindings forward to the same target.onClick, which has to tell the views
    // apart by their ids. The debouncing listener drops repeat taps that arrive before the
    // previous one has been handled.
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVerifyCode, "method 'onClick'");
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScanCode, "method 'onClick'");
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewHistoryWorkPayment, "method 'onClick'");
    view2131297483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewHistoryCompanyCashCard, "method 'onClick'");
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddBalance, "method 'onClick'");
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTransferToBank, "method 'onClick'");
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewMlmHistory, "method 'onClick'");
    view2131297484 = view;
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
    WalletDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds its views after unbinding.
    target.tilCashCardCode = null;
    target.tvWorkPaymentAmt = null;
    target.tvCompanyCashCardAmt = null;
    target.tvTransferedToBank = null;
    target.tvTotalSpent = null;
    target.tvYourBalance = null;
    target.tvVideoPoints = null;
    target.tvOfferGiftAmt = null;

    // Removing each listener breaks the link from the view to its listener, which reaches the
    // activity through the captured target.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297484.setOnClickListener(null);
    view2131297484 = null;
  }
}
