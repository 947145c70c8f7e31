/*
 * Connects WorkerPhotoAddActivity to its layout. The constructor finds each required view, stores
 * it on the activity's fields and routes clicks on Cancel, Delete, the delete icon and navigation
 * to the activity's onClick. The clicked views are kept here so unbind can detach their listeners
 * and clear the fields, and unbind works only once.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class WorkerPhotoAddActivity_ViewBinding implements Unbinder {
  private WorkerPhotoAddActivity target;

  private View tvCancelView;
  private View tvDeleteView;
  private View ivDeleteView;
  private View ivNavigationView;

  @UiThread
  public WorkerPhotoAddActivity_ViewBinding(WorkerPhotoAddActivity target) {
    // With no explicit root, the activity's decor view is searched, which covers its whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerPhotoAddActivity_ViewBinding(final WorkerPhotoAddActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw an exception naming the field, rather than leaving the
    // field null.
    target.gvPics = Utils.findRequiredViewAsType(source, R.id.gvPics, "field 'gvPics'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run onClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNavigation, "field 'ivNavigation' and method 'onClick'");
    target.ivNavigation = Utils.castView(view, R.id.ivNavigation, "field 'ivNavigation'", ImageView.class);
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
    WorkerPhotoAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail with the exception above instead of
    // touching released views.
    this.target = null;

    target.gvPics = null;
    target.tvCancel = null;
    target.tvDelete = null;
    target.ivDelete = null;
    target.ivNavigation = null;

    // Removing the listeners stops these views from holding the anonymous listeners that capture
    // the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
  }
}
