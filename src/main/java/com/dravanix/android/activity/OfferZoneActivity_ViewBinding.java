/*
 * Connects OfferZoneActivity's three annotated fields to views in its layout and sends clicks on
 * the help icon and the navigation icon to its onClick; unbind undoes all of this. Lookups are
 * required, so a missing id or a wrong view type fails during construction with an error that
 * names the field or method.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;
import com.dravanix.android.custom.circular_imageview.CircleImageView;

public class OfferZoneActivity_ViewBinding implements Unbinder {
  private OfferZoneActivity target;

  private View view2131296363;

  private View view2131296917;

  @UiThread
  public OfferZoneActivity_ViewBinding(OfferZoneActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfferZoneActivity_ViewBinding(final OfferZoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarImageView = Utils.findRequiredViewAsType(source, R.id.civProfileToolbar, "field 'toolbarImageView'", CircleImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_offer_zone_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_offer_zone_imageView_help, "method 'onClick'");
    view2131296363 = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a fast double tap calls onClick once.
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
    OfferZoneActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarImageView = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;

    // Listeners are removed as well as references dropped, so a click after unbind cannot reach
    // the released activity.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
