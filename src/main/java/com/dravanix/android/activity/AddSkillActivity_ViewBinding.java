/*
 * Wires AddSkillActivity's views for ButterKnife. It fills the two view fields from the layout and
 * sends clicks on the navigation icon and the Done button to the activity's onClick; unbind undoes
 * all of it. The two click views are kept only so unbind can detach their listeners.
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

public class AddSkillActivity_ViewBinding implements Unbinder {
  private AddSkillActivity target;

  private View view2131296917;

  private View view2131296468;

  @UiThread
  public AddSkillActivity_ViewBinding(AddSkillActivity target) {
    // With no source view given, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSkillActivity_ViewBinding(final AddSkillActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing or belongs to another view type, so a layout
    // change shows up here at bind time.
    target.rvSkills = Utils.findRequiredViewAsType(source, R.id.rvSkills, "field 'rvSkills'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    view2131296917 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AddSkillActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSkills = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the activity.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
