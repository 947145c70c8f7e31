/*
 * Connects NotificationActivity to its layout: the constructor finds rvSMSServiceList and the
 * ivNavigation view, assigns the list to the activity and routes taps on the icon to onClick
 * through a debouncing listener. unbind reverses this once.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Kept so unbind can remove the listener it set and drop the reference.
   */
  private View view2131296917;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Searches the window's decor view, so the whole activity layout is the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    target.rvSMSServiceList = Utils.findRequiredViewAsType(source, R.id.rvSMSServiceList, "field 'rvSMSServiceList'", RecyclerView.class);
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
    NotificationActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSMSServiceList = null;

    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
