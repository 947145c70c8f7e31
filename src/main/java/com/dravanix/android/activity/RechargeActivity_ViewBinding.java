/*
 * Binds RechargeActivity's views to its fields and its back button to its click handler. The
 * constructors look up the tab layout and help image, and route clicks on the back image to
 * target.onClick through a debouncing listener. The one-argument constructor uses the window's
 * decor view as the root for these lookups. unbind clears the fields and the listener, and works
 * only once.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Keeps the back view so that unbind can detach its click listener.
   */
  private View view2131296397;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // names the field in that error.
    target.mRechargeTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_recharge_tabLayout, "field 'mRechargeTabLayout'", TabLayout.class);
    target.mHelpImageView = Utils.findRequiredViewAsType(source, R.id.activity_recharge_toolbar_imageView_help, "field 'mHelpImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_recharge_toolbar_imageView_back, "method 'onClick'");
    view2131296397 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap calls onClick once.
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
    RechargeActivity target = this.target;
    // target is cleared before the fields are, so a second unbind call fails here rather than
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRechargeTabLayout = null;
    target.mHelpImageView = null;

    // Removing the listener stops the back view from calling into the unbound activity.
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
  }
}
