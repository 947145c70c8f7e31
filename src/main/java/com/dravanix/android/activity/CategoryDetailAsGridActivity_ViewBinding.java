/*
 * Binds CategoryDetailAsGridActivity's gvPics field to its GridView, and sends ivNavigation clicks
 * through DebouncingOnClickListener to the activity's onClick. unbind clears the field and the
 * listener, and a second call throws IllegalStateException.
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

public class CategoryDetailAsGridActivity_ViewBinding implements Unbinder {
  private CategoryDetailAsGridActivity target;

  private View ivNavigationView;

  @UiThread
  public CategoryDetailAsGridActivity_ViewBinding(CategoryDetailAsGridActivity target) {
    // The window's decor view is the root the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryDetailAsGridActivity_ViewBinding(final CategoryDetailAsGridActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds and casts the view in one call, and throws when the id is missing or the view is not a
    // GridView.
    target.gvPics = Utils.findRequiredViewAsType(source, R.id.gvPics, "field 'gvPics'", GridView.class);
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
    CategoryDetailAsGridActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.gvPics = null;

    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
  }
}
