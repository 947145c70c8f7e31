/*
 * Connects UserGuideActivity's pager and its Back and Next buttons to views found by id in the
 * given source view, which defaults to the window's decor view. unbind nulls those fields and the
 * target, and throws if the bindings were already cleared.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class UserGuideActivity_ViewBinding implements Unbinder {
  private UserGuideActivity target;

  @UiThread
  public UserGuideActivity_ViewBinding(UserGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGuideActivity_ViewBinding(UserGuideActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type, and names the
    // field in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_user_guide_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mButtonBack = Utils.findRequiredViewAsType(source, R.id.activity_user_guide_button_back, "field 'mButtonBack'", Button.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.activity_user_guide_button_next, "field 'mButtonNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mViewPager = null;
    target.mButtonBack = null;
    target.mButtonNext = null;
  }
}
