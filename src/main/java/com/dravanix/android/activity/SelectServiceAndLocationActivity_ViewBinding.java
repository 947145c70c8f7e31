/*
 * Connects SelectServiceAndLocationActivity to its layout. The constructor looks up each bound
 * view under the given root, stores it in the activity's fields, and attaches a debouncing click
 * listener that forwards to target.onClick on each of the five clickable views. unbind reverses
 * this by clearing the fields and listeners, and it may run only once.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class SelectServiceAndLocationActivity_ViewBinding implements Unbinder {
  private SelectServiceAndLocationActivity target;

  /**
   * These views are kept so that unbind can remove their listeners.
   */
  private View tvAddressView;
  private View tvDOBView;
  private View tvTimeView;
  private View buttonDoneView;
  private View ivNavigationView;

  @UiThread
  public SelectServiceAndLocationActivity_ViewBinding(SelectServiceAndLocationActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectServiceAndLocationActivity_ViewBinding(final SelectServiceAndLocationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // DebouncingOnClickListener drops further clicks until the main looper runs its reset, so a
    // rapid double tap usually reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.select_service_toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDOB, "field 'tvDOB' and method 'onClick'");
    target.tvDOB = Utils.castView(view, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    tvDOBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHomeAddress = Utils.findRequiredViewAsType(source, R.id.etHomeAddress, "field 'etHomeAddress'", EditText.class);
    target.etFirstName = Utils.findRequiredViewAsType(source, R.id.etFirstName, "field 'etFirstName'", EditText.class);
    target.etLastName = Utils.findRequiredViewAsType(source, R.id.etLastName, "field 'etLastName'", EditText.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.etMobileNo, "field 'etMobileNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btDone, "field 'buttonDone' and method 'onClick'");
    target.buttonDone = Utils.castView(view, R.id.btDone, "field 'buttonDone'", Button.class);
    buttonDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectDistrictSpinner = Utils.findRequiredViewAsType(source, R.id.activity_select_service_spinner_chooseDistrict, "field 'selectDistrictSpinner'", SearchableSpinner.class);
    // ivNavigation is looked up only to wire its click; the activity has no field for it.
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
    SelectServiceAndLocationActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.toolbarTitle = null;
    target.tvDOB = null;
    target.tvTime = null;
    target.etHomeAddress = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etMobileNo = null;
    target.buttonDone = null;
    target.selectDistrictSpinner = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity through the anonymous listeners.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvDOBView.setOnClickListener(null);
    tvDOBView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
  }
}
