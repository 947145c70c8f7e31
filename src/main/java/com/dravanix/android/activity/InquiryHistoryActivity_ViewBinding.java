/*
 * Connects InquiryHistoryActivity to its layout: it finds the text view and recycler view by id,
 * stores them in the activity's fields, and routes clicks on the navigation and calendar icons to
 * the activity's onClick. The views are kept in fields so unbind can detach their listeners.
 * unbind clears the activity's fields and the listeners, and can succeed only once per binding.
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

public class InquiryHistoryActivity_ViewBinding implements Unbinder {
  private InquiryHistoryActivity target;

  private View view2131296917;

  private View view2131296900;

  @UiThread
  public InquiryHistoryActivity_ViewBinding(InquiryHistoryActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryHistoryActivity_ViewBinding(final InquiryHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up at bind time.
    target.txt_dummy = Utils.findRequiredViewAsType(source, R.id.txt_dummy, "field 'txt_dummy'", TextView.class);
    target.rvInquiryHistory = Utils.findRequiredViewAsType(source, R.id.rvInquiryHistory, "field 'rvInquiryHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    view2131296917 = view;
    // Both icons share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCalendar, "method 'onClick'");
    view2131296900 = view;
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
    InquiryHistoryActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_dummy = null;
    target.rvInquiryHistory = null;

    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
  }
}
