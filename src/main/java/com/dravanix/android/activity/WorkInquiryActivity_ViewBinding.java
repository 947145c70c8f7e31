/*
 * Binds WorkInquiryActivity's views with Butter Knife. The constructor stores the pager and tab
 * layout in the activity's fields and sends clicks on ivNavigation to target.onClick. unbind
 * clears both fields and removes that listener.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class WorkInquiryActivity_ViewBinding implements Unbinder {
  private WorkInquiryActivity target;

  /**
   * Holds the navigation view only so unbind can remove its click listener.
   */
  private View view2131296917;

  @UiThread
  public WorkInquiryActivity_ViewBinding(WorkInquiryActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkInquiryActivity_ViewBinding(final WorkInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.tabGroupInfo = Utils.findRequiredViewAsType(source, R.id.tabGroupInfo, "field 'tabGroupInfo'", TabLayout.class);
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
    WorkInquiryActivity target = this.target;
    // A second unbind call throws instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabGroupInfo = null;

    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
