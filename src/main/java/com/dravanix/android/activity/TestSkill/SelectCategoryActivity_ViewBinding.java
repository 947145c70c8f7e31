/*
 * Binds SelectCategoryActivity's category, module and language spinners and its submit layout from
 * a root view, and sends submit clicks to the activity's Onclick through a debouncing listener.
 * unbind clears every bound field and detaches the click listener. It can run only once per
 * binding.
 */
package com.dravanix.android.activity.TestSkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class SelectCategoryActivity_ViewBinding implements Unbinder {
  private SelectCategoryActivity target;

  private View rlSubmitView;

  @UiThread
  public SelectCategoryActivity_ViewBinding(SelectCategoryActivity target) {
    // With only the activity given, the window's decor view is the root that all the views are
    // looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCategoryActivity_ViewBinding(final SelectCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.spCategory = Utils.findRequiredViewAsType(source, R.id.spCategory, "field 'spCategory'", Spinner.class);
    target.spModule = Utils.findRequiredViewAsType(source, R.id.spModule, "field 'spModule'", Spinner.class);
    target.spLanguage = Utils.findRequiredViewAsType(source, R.id.spLanguage, "field 'spLanguage'", Spinner.class);
    // findRequiredView fails with an error naming this description if the layout has no rlSubmit
    // view, so the layout must contain every bound ID.
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'Onclick'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    // Kept so unbind can detach the click listener after the activity field has already been set
    // to null.
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCategoryActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCategory = null;
    target.spModule = null;
    target.spLanguage = null;
    target.rlSubmit = null;

    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
