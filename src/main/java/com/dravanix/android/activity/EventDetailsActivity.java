/*
 * Normalises whichever event object arrives into one EventComplete and keeps it in event for later
 * use by the rating call. afterOnCreate fills the views from that object. It also sets visibility
 * from two flags: whether the extra already was an EventComplete, and whether getIsAccept() is
 * "1". onClick uses the stored event's id when sending a rating. onRequestComplete reacts only to
 * the rating reply, showing the server's message as a toast.
 */
package com.dravanix.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.models.ResponseEventList;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * One event, passed under K.mObject as an active (Eventactive) or completed (EventComplete) event:
 * its details, the worker's ticket once accepted, and, for a completed event the worker accepted,
 * a star rating sent with eventStarRatting. A tap on the banner shows it full screen.
 */
public class EventDetailsActivity extends GeneralActivity implements APIConnectionListener {

    @BindView(R.id.etTitle)
    TextView etTitle;
    @BindView(R.id.etTime)
    TextView etTime;
    @BindView(R.id.etLocation)
    TextView etLocation;
    @BindView(R.id.etDescription)
    TextView etDescription;
    @BindView(R.id.sivBanner)
    ImageView sivBanner;
    @BindView(R.id.etCategory)
    TextView etCategory;
    @BindView(R.id.sivCompany)
    SquareImageView sivCompany;
    @BindView(R.id.etTitleCompany)
    TextView etTitleCompany;
    @BindView(R.id.etTotalSeats)
    TextView etTotalSeats;
    @BindView(R.id.etAvailableSeats)
    TextView etAvailableSeats;
    @BindView(R.id.etTicketId)
    TextView etTicketId;
    @BindView(R.id.viewTicketLine)
    View viewTicketLine;
    @BindView(R.id.llTicket)
    LinearLayout llTicket;
    @BindView(R.id.activity_event_details_ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.activity_event_details_button_rating)
    Button mButtonRating;
    @BindView(R.id.activity_event_details_ratingBar_container)
    RelativeLayout mRatingBarContainer;

    /**
     * Always held as EventComplete, whichever class came in; onClick reads its id for the rating
     * request.
     */
    private ResponseEventList.EventComplete event;

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_event_details);
    }

    @Override
    public void afterOnCreate() {
        // The extra may be either event class, and the instanceof test below is what tells a
        // completed event from an active one.
        Object extra = getIntent().getSerializableExtra(K.mObject);
        boolean completed = extra instanceof ResponseEventList.EventComplete;
        // Both event classes carry the same fields under the same JSON keys, so an active event is
        // read through the completed one.
        event = completed ? (ResponseEventList.EventComplete) extra
                : App.getGson().fromJson(App.getGson().toJson(extra), ResponseEventList.EventComplete.class);
        // Counts as accepted only when the flag is "1" (case ignored); null, "0" or anything else
        // means not accepted, and putting the literal first keeps a null flag from throwing.
        boolean accepted = "1".equalsIgnoreCase(event.getIsAccept());

        etTitle.setText(event.getTitle());
        // A missing date or time prints as "null" here, since string concatenation writes null
        // that way.
        etTime.setText(event.getEventDate() + ", " + event.getEventTime());
        etLocation.setText(event.getLocation());
        etCategory.setText(event.getCategoryName());
        etDescription.setText(event.getDescription());
        etTitleCompany.setText(event.getCompanyname());
        etTotalSeats.setText("Total seats: " + event.getNoOfSheet());
        etAvailableSeats.setText("Available seats: " + event.getAvailableSheet());
        etTicketId.setText(event.getTicketNo());
        // Each image is loaded only when its URL is non-empty, so a missing URL leaves the
        // layout's own image instead of starting a failed load.
        if (U.isNotNullOrEmpty(event.getBannerimage())) {
            Picasso.with(mActivity).load(event.getBannerimage()).into(sivBanner);
        }
        if (U.isNotNullOrEmpty(event.getCompanylogo())) {
            Picasso.with(mActivity).load(event.getCompanylogo()).into(sivCompany);
        }
        // The ticket shows once the worker has accepted; only an attended, completed event can
        // be rated.
        viewTicketLine.setVisibility(accepted ? View.VISIBLE : View.GONE);
        llTicket.setVisibility(accepted ? View.VISIBLE : View.GONE);
        // The rating box needs both flags: an accepted active event shows the ticket but no rating
        // bar.
        mRatingBarContainer.setVisibility(completed && accepted ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ivNavigation, R.id.sivBanner, R.id.activity_event_details_button_rating})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.sivBanner:
                U.showImagePreview(mActivity, sivBanner.getDrawable());
                break;
            case R.id.activity_event_details_button_rating:
                // The float rating is rounded to whole stars, e.g. 3.5 gives 4 and 0.4 gives 0;
                // anything that rounds to 0 stops here with a toast and nothing is sent.
                int stars = Math.round(mRatingBar.getRating());
                if (stars < 1) {
                    U.showTost(mActivity, "Please give a star rating");
                } else {
                    // Sends the logged-in user's id, this event's id and the star count as a
                    // string; the reply comes back through onRequestComplete.
                    API.callAPI(mActivity, new API.eventStarRatting(App.user.getId(), event.getId(), "" + stars), APIF.eventStarRatting);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    @Override
    public void onCancelRequest(APIF apif) {
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        // Replies to any other call, and empty bodies, are ignored.
        if (apif != APIF.eventStarRatting || response.body() == null) {
            return;
        }
        try {
            // The body is read as raw JSON; string() consumes the response body, so it is read
            // once and parsed from that single string.
            JSONObject json = new JSONObject(((ResponseBody) response.body()).string());
            // optString yields an empty string when the reply has no message key, so the toast is
            // then blank rather than failing.
            U.showTost(mActivity, json.optString(K.message));
        } catch (IOException | JSONException e) {
            // A read or parse failure is only logged; the user sees no feedback.
            U.logError("EventDetailsActivity", "" + e.getMessage());
        }
    }
}
