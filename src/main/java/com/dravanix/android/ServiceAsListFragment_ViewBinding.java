/*
 * Looks up the fragment's carousel and RecyclerView in the inflated root view and stores them in
 * its fields, then clears them again on unbind. The target is kept only until unbind, so a second
 * unbind throws.
 */
package com.dravanix.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synnapps.carouselview.CarouselView;

public class ServiceAsListFragment_ViewBinding implements Unbinder {
  private ServiceAsListFragment target;

  @UiThread
  public ServiceAsListFragment_ViewBinding(ServiceAsListFragment target, View source) {
    this.target = target;

    // A required lookup: a missing view or a view of the wrong type raises an exception that names
    // the field.
    target.carouselViewCategoryDetail = Utils.findRequiredViewAsType(source, R.id.carouselView_category_detail, "field 'carouselViewCategoryDetail'", CarouselView.class);
    target.recyclerViewCategoryDetail = Utils.findRequiredViewAsType(source, R.id.recyclerView_category_detail, "field 'recyclerViewCategoryDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAsListFragment target = this.target;
    // Clearing the target first lets a second call detect that the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouselViewCategoryDetail = null;
    target.recyclerViewCategoryDetail = null;
  }
}
