/*
 * Connects UserDashboardActivity's toolbar, two lists, carousel and address fields to their views,
 * and routes clicks on three buttons to the activity's single onClick method. Each button is kept
 * in a field so unbind can remove its listener, and DebouncingOnClickListener drops rapid repeat
 * clicks. unbind clears the activity's fields, detaches the listeners and throws if called twice.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;
import com.synnapps.carouselview.CarouselView;

public class UserDashboardActivity_ViewBinding implements Unbinder {
  private UserDashboardActivity target;

  /**
   * Held only so unbind can detach the listener from this button.
   */
  private View viewBookService;

  private View viewButtonBrand;

  private View viewButtonStore;

  @UiThread
  public UserDashboardActivity_ViewBinding(UserDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDashboardActivity_ViewBinding(final UserDashboardActivity target, View source) {
    this.target = target;

    // Reused for each button lookup before its listener is attached.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'recyclerViewCategory'", RecyclerView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rvProducts, "field 'rvProducts'", RecyclerView.class);
    target.cvHome = Utils.findRequiredViewAsType(source, R.id.cvHome, "field 'cvHome'", CarouselView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_btn_book_service, "method 'onClick'");
    viewBookService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through, so the activity's shared onClick can tell the three
        // buttons apart.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_dashboard_button_brand, "method 'onClick'");
    viewButtonBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_dashboard_button_store, "method 'onClick'");
    viewButtonStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second call fails at the check above instead of touching fields that are
    // already cleared.
    this.target = null;

    target.toolbar = null;
    target.recyclerViewCategory = null;
    target.rvProducts = null;
    target.cvHome = null;
    target.tvAddress = null;

    // Removing each listener drops the reference it holds to the activity.
    viewBookService.setOnClickListener(null);
    viewBookService = null;
    viewButtonBrand.setOnClickListener(null);
    viewButtonBrand = null;
    viewButtonStore.setOnClickListener(null);
    viewButtonStore = null;
  }
}
