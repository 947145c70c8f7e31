/*
 * Connects AssesmentActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and sends clicks on Next, Previous, navigation and Submit to
 * the activity's Onclick. Views with click handlers are also kept here so unbind can detach their
 * listeners and clear every field it set.
 */
package com.dravanix.android.activity.TestSkill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;
import com.synnapps.carouselview.CarouselView;

public class AssesmentActivity_ViewBinding implements Unbinder {
  private AssesmentActivity target;

  /**
   * Kept so unbind can remove listeners; ivNavigation and tvSubmit have no activity field, so
   * these are their only references here.
   */
  private View tvNextView;
  private View tvPreviousView;
  private View ivNavigationView;
  private View tvSubmitView;

  @UiThread
  public AssesmentActivity_ViewBinding(AssesmentActivity target) {
    // Uses the window's decor view as root, so it only works after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssesmentActivity_ViewBinding(final AssesmentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the layout lacks the id or the view is of another type.
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvTimeReminder = Utils.findRequiredViewAsType(source, R.id.tvTimeReminder, "field 'tvTimeReminder'", TextView.class);
    target.tvTotalQuestions = Utils.findRequiredViewAsType(source, R.id.tvTotalQuestions, "field 'tvTotalQuestions'", TextView.class);
    target.tvSolvedQuestions = Utils.findRequiredViewAsType(source, R.id.tvSolvedQuestions, "field 'tvSolvedQuestions'", TextView.class);
    target.tvPendingQuestions = Utils.findRequiredViewAsType(source, R.id.tvPendingQuestions, "field 'tvPendingQuestions'", TextView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.ivBrand, "field 'ivBrand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'Onclick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not run Onclick
    // twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrevious, "field 'tvPrevious' and method 'Onclick'");
    target.tvPrevious = Utils.castView(view, R.id.tvPrevious, "field 'tvPrevious'", TextView.class);
    tvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.carouselViewCategoryDetail = Utils.findRequiredViewAsType(source, R.id.carouselView_category_detail, "field 'carouselViewCategoryDetail'", CarouselView.class);
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'Onclick'");
    ivNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'Onclick'");
    tvSubmitView = view;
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
    AssesmentActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateTime = null;
    target.tvTimeReminder = null;
    target.tvTotalQuestions = null;
    target.tvSolvedQuestions = null;
    target.tvPendingQuestions = null;
    target.ivBrand = null;
    target.tvNext = null;
    target.tvPrevious = null;
    target.carouselViewCategoryDetail = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // handlers.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvPreviousView.setOnClickListener(null);
    tvPreviousView = null;
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
