/*
 * Binds PasswordChangeActivity's six fields, three TextInputLayouts and their EditTexts, to views
 * found under a source view. Clicks on the save button and the navigation icon go to the
 * activity's onClick. unbind clears the fields and both listeners and may be called only once. A
 * missing or mistyped view makes construction fail with an error that names the field or method.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class PasswordChangeActivity_ViewBinding implements Unbinder {
  private PasswordChangeActivity target;

  /**
   * Held only so unbind can remove the save button's listener; the next field keeps the navigation
   * icon the same way.
   */
  private View view2131296476;

  private View view2131296917;

  @UiThread
  public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordChangeActivity_ViewBinding(final PasswordChangeActivity target, View source) {
    this.target = target;

    View view;
    target.tilCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tilCurrentPassword, "field 'tilCurrentPassword'", TextInputLayout.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", EditText.class);
    target.tilNewPassword = Utils.findRequiredViewAsType(source, R.id.tilNewPassword, "field 'tilNewPassword'", TextInputLayout.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tilConfirmPassword, "field 'tilConfirmPassword'", TextInputLayout.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btSave, "method 'onClick'");
    view2131296476 = view;
    // The debouncing listener collapses taps that arrive before the first has been handled, so a
    // fast double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    view2131296917 = view;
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
    PasswordChangeActivity target = this.target;
    // target is cleared before the fields are nulled, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilCurrentPassword = null;
    target.etCurrentPassword = null;
    target.tilNewPassword = null;
    target.etNewPassword = null;
    target.tilConfirmPassword = null;
    target.etConfirmPassword = null;

    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
