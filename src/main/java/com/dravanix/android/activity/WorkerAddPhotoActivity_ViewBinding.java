/*
 * Binds WorkerAddPhotoActivity's four clickable views, ivNavigation and the location, marketing
 * and add-photo cards, so that each click calls target.onClick, where the view id selects the
 * action. Each view is kept in a field so unbind can remove its listener. No fields of the
 * activity are bound.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class WorkerAddPhotoActivity_ViewBinding implements Unbinder {
  private WorkerAddPhotoActivity target;

  /**
   * One field per bound view, kept only so unbind can detach its listener.
   */
  private View view2131296917;

  private View view2131296589;

  private View view2131296584;

  private View view2131296590;

  @UiThread
  public WorkerAddPhotoActivity_ViewBinding(WorkerAddPhotoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerAddPhotoActivity_ViewBinding(final WorkerAddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // The view is required, so an absent ivNavigation fails the binding here rather than at the
    // first click.
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    view2131296917 = view;
    // A debouncing listener drops a click that comes right after another, so quick double taps do
    // not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvLocationList, "method 'onClick'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvMarketingList, "method 'onClick'");
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvAddPhoto, "method 'onClick'");
    view2131296584 = view;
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
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
