/*
 * Connects CategoryDetailActivity to its views. It looks up five views by id under the given root,
 * stores tvSelectCategory in the activity's field, and sends clicks on all five to the activity's
 * onClick. Each click goes through ButterKnife's DebouncingOnClickListener, which drops a click
 * that follows another too closely. unbind clears the field and all five listeners, and a second
 * call throws IllegalStateException.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class CategoryDetailActivity_ViewBinding implements Unbinder {
  private CategoryDetailActivity target;

  private View tvSelectCategoryView;
  private View ivNavigationView;
  private View ivListMapSwitcherView;
  private View fabView;
  private View ivSearchView;

  @UiThread
  public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryDetailActivity_ViewBinding(final CategoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvSelectCategory, "field 'tvSelectCategory' and method 'onClick'");
    target.tvSelectCategory = Utils.castView(view, R.id.tvSelectCategory, "field 'tvSelectCategory'", TextView.class);
    tvSelectCategoryView = view;
    // The same view object is kept in tvSelectCategoryView so unbind can remove its listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    ivNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivListMapSwitcher, "method 'onClick'");
    ivListMapSwitcherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'onClick'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
    ivSearchView = view;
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
    CategoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the null check above.
    this.target = null;

    target.tvSelectCategory = null;

    tvSelectCategoryView.setOnClickListener(null);
    tvSelectCategoryView = null;
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
    ivListMapSwitcherView.setOnClickListener(null);
    ivListMapSwitcherView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
