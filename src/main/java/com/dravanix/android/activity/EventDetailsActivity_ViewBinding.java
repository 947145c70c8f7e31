/*
 * Connects an EventDetailsActivity to the views in its layout. The constructor looks up each
 * required view by id, casts it to the type of the activity field and stores it there. It also
 * sets debounced click listeners on the banner, the rating button and the navigation icon, and
 * each of these forwards to the activity's single onClick. unbind undoes this: it nulls the
 * activity's view fields and removes the three listeners, which it reaches through the View fields
 * kept here.
 */
package com.dravanix.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanix.android.R;
import com.dravanix.android.custom.SquareImageView;

public class EventDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. A null value means the bindings have already
   * been released, and unbind checks for that.
   */
  private EventDetailsActivity target;

  private View sivBannerView;

  private View ratingButtonView;

  private View ivNavigationView;

  @UiThread
  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id anywhere in the activity's
    // content can be found. The activity must already have its content view set, or the required
    // lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and its message includes the
    // description string. A layout that lacks any of these views therefore stops binding here
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = Utils.castView(view, R.id.etTitle, "field 'etTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etTime, "field 'etTime'");
    target.etTime = Utils.castView(view, R.id.etTime, "field 'etTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etLocation, "field 'etLocation'");
    target.etLocation = Utils.castView(view, R.id.etLocation, "field 'etLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etDescription, "field 'etDescription'");
    target.etDescription = Utils.castView(view, R.id.etDescription, "field 'etDescription'", TextView.class);
    // The description names both the field and the method because this one view is both stored and
    // clicked. castView on the next line checks its type separately.
    view = Utils.findRequiredView(source, R.id.sivBanner, "field 'sivBanner' and method 'onClick'");
    target.sivBanner = Utils.castView(view, R.id.sivBanner, "field 'sivBanner'", ImageView.class);
    // Kept here rather than read back from target.sivBanner, because unbind nulls that activity
    // field before it removes the listener.
    sivBannerView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // let through. It passes the clicked view on, so the activity's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etCategory, "field 'etCategory'");
    target.etCategory = Utils.castView(view, R.id.etCategory, "field 'etCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sivCompany, "field 'sivCompany'");
    target.sivCompany = Utils.castView(view, R.id.sivCompany, "field 'sivCompany'", SquareImageView.class);
    view = Utils.findRequiredView(source, R.id.etTitleCompany, "field 'etTitleCompany'");
    target.etTitleCompany = Utils.castView(view, R.id.etTitleCompany, "field 'etTitleCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etTotalSeats, "field 'etTotalSeats'");
    target.etTotalSeats = Utils.castView(view, R.id.etTotalSeats, "field 'etTotalSeats'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etAvailableSeats, "field 'etAvailableSeats'");
    target.etAvailableSeats = Utils.castView(view, R.id.etAvailableSeats, "field 'etAvailableSeats'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etTicketId, "field 'etTicketId'");
    target.etTicketId = Utils.castView(view, R.id.etTicketId, "field 'etTicketId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewTicketLine, "field 'viewTicketLine'");
    // No cast here because the field is a plain View, so a view of any type with this id is
    // accepted.
    target.viewTicketLine = view;
    view = Utils.findRequiredView(source, R.id.llTicket, "field 'llTicket'");
    target.llTicket = Utils.castView(view, R.id.llTicket, "field 'llTicket'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_event_details_ratingBar, "field 'mRatingBar'");
    target.mRatingBar = Utils.castView(view, R.id.activity_event_details_ratingBar, "field 'mRatingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.activity_event_details_button_rating, "field 'mButtonRating' and method 'onClick'");
    target.mButtonRating = Utils.castView(view, R.id.activity_event_details_button_rating, "field 'mButtonRating'", Button.class);
    ratingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_event_details_ratingBar_container, "field 'mRatingBarContainer'");
    target.mRatingBarContainer = Utils.castView(view, R.id.activity_event_details_ratingBar_container, "field 'mRatingBarContainer'", RelativeLayout.class);
    // This view is bound only for its click, so no activity field is assigned and the view is held
    // only in ivNavigationView.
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
    EventDetailsActivity target = this.target;
    // A second call to unbind throws instead of doing nothing, because the first call already
    // dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the bindings as released even if the steps below fail.
    this.target = null;

    target.etTitle = null;
    target.etTime = null;
    target.etLocation = null;
    target.etDescription = null;
    target.sivBanner = null;
    target.etCategory = null;
    target.sivCompany = null;
    target.etTitleCompany = null;
    target.etTotalSeats = null;
    target.etAvailableSeats = null;
    target.etTicketId = null;
    target.viewTicketLine = null;
    target.llTicket = null;
    target.mRatingBar = null;
    target.mButtonRating = null;
    target.mRatingBarContainer = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer hold a reference to the activity.
    sivBannerView.setOnClickListener(null);
    sivBannerView = null;
    ratingButtonView.setOnClickListener(null);
    ratingButtonView = null;
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
  }
}
