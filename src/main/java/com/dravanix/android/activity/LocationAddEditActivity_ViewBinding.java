/*
 * Connects LocationAddEditActivity to its layout: it finds the address recycler view and stores it
 * in the activity's field, then routes clicks on the delete icon, navigation icon, address text
 * and done button to the activity's single onClick. Each clickable view is kept in its own field
 * so unbind can remove its listener later. unbind nulls the activity's field and every stored
 * view, and may run only once.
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

public class LocationAddEditActivity_ViewBinding implements Unbinder {
  private LocationAddEditActivity target;

  private View view2131296902;

  private View view2131296917;

  private View view2131297392;

  private View view2131296468;

  @UiThread
  public LocationAddEditActivity_ViewBinding(LocationAddEditActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationAddEditActivity_ViewBinding(final LocationAddEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or it is not a RecyclerView, so layout changes
    // fail at bind time.
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onClick'");
    view2131296902 = view;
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
    view = Utils.findRequiredView(source, R.id.tvAddress, "method 'onClick'");
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The done button is also triggered by callOnClick from the activity's dialogs, which goes
    // through the listener set here.
    view = Utils.findRequiredView(source, R.id.btDone, "method 'onClick'");
    view2131296468 = view;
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
    LocationAddEditActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddress = null;

    // Removing each listener stops later clicks from reaching the activity after unbinding.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
