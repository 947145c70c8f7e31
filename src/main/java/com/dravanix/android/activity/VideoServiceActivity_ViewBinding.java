/*
 * Connects the views of VideoServiceActivity's layout to its fields and its navigation icon to
 * onClick, and undoes both in unbind. The one-argument constructor searches from the window's
 * decor view, so the content view must already be set. Every lookup is required and fails if an id
 * is missing or has another type.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class VideoServiceActivity_ViewBinding implements Unbinder {
  private VideoServiceActivity target;

  /**
   * Kept so unbind can detach the click listener from the navigation view.
   */
  private View view2131296917;

  @UiThread
  public VideoServiceActivity_ViewBinding(VideoServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoServiceActivity_ViewBinding(final VideoServiceActivity target, View source) {
    this.target = target;

    View view;
    target.rvVideosList = Utils.findRequiredViewAsType(source, R.id.rvVideosList, "field 'rvVideosList'", RecyclerView.class);
    target.spnCategory = Utils.findRequiredViewAsType(source, R.id.spnCategory, "field 'spnCategory'", Spinner.class);
    target.spnSubCategory = Utils.findRequiredViewAsType(source, R.id.spnSubCategory, "field 'spnSubCategory'", Spinner.class);
    target.brandNameSpinner = Utils.findRequiredViewAsType(source, R.id.spnBrandName, "field 'brandNameSpinner'", Spinner.class);
    target.masterTrainerSpinner = Utils.findRequiredViewAsType(source, R.id.spnMasterTrainerName, "field 'masterTrainerSpinner'", Spinner.class);
    target.videoSearchView = Utils.findRequiredViewAsType(source, R.id.activity_video_service_searchView, "field 'videoSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    view2131296917 = view;
    // The debouncing listener drops clicks repeated in quick succession, then passes the clicked
    // view to onClick.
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
    VideoServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideosList = null;
    target.spnCategory = null;
    target.spnSubCategory = null;
    target.brandNameSpinner = null;
    target.masterTrainerSpinner = null;
    target.videoSearchView = null;

    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
