/*
 * Connects WorkerDetailActivity's annotated fields and its onClick handler to views found under a
 * source view; the one-argument constructor uses the window's decor view as that source. Each
 * required view is looked up by id and cast, and four of them get debouncing listeners that
 * forward to target.onClick. The clickable views are also kept in this object's fields so unbind
 * can detach their listeners. unbind clears the eight target fields and the listeners and may run
 * only once.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;

public class WorkerDetailActivity_ViewBinding implements Unbinder {
  private WorkerDetailActivity target;

  /**
   * Holds the btn_send_inq view so unbind can remove its listener after the target field is
   * cleared.
   */
  private View view2131296493;

  /**
   * Holds the ivNavigation view, which has no target field, so this is the only reference for
   * listener removal.
   */
  private View view2131296917;

  /**
   * Holds the tvViewAll view, which also has only a click binding.
   */
  private View view2131297480;

  /**
   * Holds the tvViewAllReview view for listener removal in unbind.
   */
  private View view2131297481;

  @UiThread
  public WorkerDetailActivity_ViewBinding(WorkerDetailActivity target) {
    // Uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerDetailActivity_ViewBinding(final WorkerDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so it can be both stored and given a listener.
    View view;
    // A required view that is missing or of another type makes binding fail here instead of
    // leaving a null field.
    target.recylerviewHandymanModesPayment = Utils.findRequiredViewAsType(source, R.id.recylerview_handyman_modes_payment, "field 'recylerviewHandymanModesPayment'", RecyclerView.class);
    target.recylerviewHandymanRatingReview = Utils.findRequiredViewAsType(source, R.id.recylerview_handyman_rating_review, "field 'recylerviewHandymanRatingReview'", RecyclerView.class);
    target.tlPics = Utils.findRequiredViewAsType(source, R.id.tlPics, "field 'tlPics'", TableLayout.class);
    target.llPhotoTitle = Utils.findRequiredViewAsType(source, R.id.llPhotoTitle, "field 'llPhotoTitle'", LinearLayout.class);
    target.trImageSetTow = Utils.findRequiredViewAsType(source, R.id.trImageSetTow, "field 'trImageSetTow'", TableRow.class);
    view = Utils.findRequiredView(source, R.id.btn_send_inq, "field 'btn_send_inq' and method 'onClick'");
    target.btn_send_inq = Utils.castView(view, R.id.btn_send_inq, "field 'btn_send_inq'", Button.class);
    view2131296493 = view;
    // The debouncing wrapper filters rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvViewAllReview, "field 'tvViewAllReview' and method 'onClick'");
    target.tvViewAllReview = Utils.castView(view, R.id.tvViewAllReview, "field 'tvViewAllReview'", TextView.class);
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click method is bound for ivNavigation, so the view is not assigned to the target.
    view = Utils.findRequiredView(source, R.id.ivNavigation, "method 'onClick'");
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewAll, "method 'onClick'");
    view2131297480 = view;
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
    WorkerDetailActivity target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call sees this binding as finished.
    this.target = null;

    target.recylerviewHandymanModesPayment = null;
    target.recylerviewHandymanRatingReview = null;
    target.tlPics = null;
    target.llPhotoTitle = null;
    target.trImageSetTow = null;
    target.btn_send_inq = null;
    target.tvToolbarTitle = null;
    target.tvViewAllReview = null;

    // Listeners are removed through the saved views because the target's fields are already null
    // and two of the views never had fields.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
  }
}
