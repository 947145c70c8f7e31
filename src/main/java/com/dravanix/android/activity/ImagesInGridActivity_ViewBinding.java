/*
 * Connects ImagesInGridActivity's GridView field to its layout and routes clicks on ivNavigation
 * through a debounced listener to the activity's onClick. unbind clears the field and removes the
 * listener, and it may run only once.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class ImagesInGridActivity_ViewBinding implements Unbinder {
  private ImagesInGridActivity target;

  /**
   * Kept only so unbind can remove the navigation listener, since the activity has no field for
   * this view.
   */
  private View ivNavigationView;

  @UiThread
  public ImagesInGridActivity_ViewBinding(ImagesInGridActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesInGridActivity_ViewBinding(final ImagesInGridActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.gvPics, "field 'gvPics'");
    target.gvPics = Utils.castView(view, R.id.gvPics, "field 'gvPics'", GridView.class);
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    ivNavigationView = view;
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
    ImagesInGridActivity target = this.target;
    // A repeated unbind throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPics = null;

    // Removing the listener frees the anonymous class that captured target.
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
  }
}
