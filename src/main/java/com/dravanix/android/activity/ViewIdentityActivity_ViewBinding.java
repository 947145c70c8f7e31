/*
 * Binds ViewIdentityActivity's identity image view and its navigation icon's click to onClick, and
 * clears both in unbind; lookups are required and fail when an id is missing.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class ViewIdentityActivity_ViewBinding implements Unbinder {
  private ViewIdentityActivity target;

  /**
   * Kept so unbind can detach the click listener from the navigation view.
   */
  private View view2131296917;

  @UiThread
  public ViewIdentityActivity_ViewBinding(ViewIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewIdentityActivity_ViewBinding(final ViewIdentityActivity target, View source) {
    this.target = target;

    View view;
    target.ivIdentityPic = Utils.findRequiredViewAsType(source, R.id.ivIdentityPic, "field 'ivIdentityPic'", ImageView.class);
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
    // A second unbind throws because target is already null; the image field is nulled and the
    // listener removed so neither side holds the other.
    ViewIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdentityPic = null;

    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
