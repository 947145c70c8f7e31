/*
 * Opens the worker's event list from the dashboard and checks two flows: accepting an event, whose
 * ticket id from the toast must reappear on the details screen, and rating an event from the
 * second tab. events expects signIn to have run, which each test does first.
 */
package com.dravanix.android;

import static com.dravanix.android.WorkInquiryTest.clickRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravanix.android.activity.EventDetailsActivity;
import com.dravanix.android.activity.EventListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Events of the worker's trades, accepting one, its details and rating it. */
public class WorkerEventTest extends BackendTest {

    private static EventListActivity events() {
        Activity dashboard = startApp();
        dashboard.findViewById(R.id.btEvents).performClick();
        return next(dashboard);
    }

    @Test
    public void acceptedEventShowsItsTicketInTheDetails() {
        signIn("1");
        EventListActivity events = events();
        RecyclerView rows = events.findViewById(R.id.rvInquiryHistory);
        // The adapter may not be set yet when the screen opens, hence the null check before
        // counting its 2 rows.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Kept to detect the reload: after accepting, the list gets a new adapter, and the wait
        // below looks for that replacement before tapping row 0.
        RecyclerView.Adapter before = rows.getAdapter();
        clickRow(rows, 0, R.id.llWorkerPayNow);
        // String.valueOf turns a missing toast into the text "null", so the wait keeps polling
        // instead of throwing NullPointerException.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Event accepted, your ticket is EV"));
        // The ticket is the rest of the toast after the fixed prefix, so it starts with EV.
        String ticket = ShadowToast.getTextOfLatestToast().substring("Event accepted, your ticket is ".length());

        waitUntil(() -> rows.getAdapter() != before && rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        EventDetailsActivity details = next(events);
        assertEquals("Plumbing skills meet", ((TextView) details.findViewById(R.id.etTitle)).getText().toString());
        assertEquals(ticket, ((TextView) details.findViewById(R.id.etTicketId)).getText().toString());
    }

    @Test
    public void attendedCompletedEventTakesAStarRating() {
        signIn("1");
        EventListActivity events = events();
        RecyclerView rows = events.findViewById(R.id.rvInquiryHistory);
        ((TabLayout) events.findViewById(R.id.activity_events_tabLayout)).getTabAt(1).select();
        // Selecting the second tab (index 1) is expected to fill the list with a single event.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        EventDetailsActivity details = next(events);
        // The rating controls must be visible for this event; four stars are then submitted, and a
        // thank-you toast confirms the rating.
        assertEquals(View.VISIBLE, details.findViewById(R.id.activity_event_details_ratingBar_container).getVisibility());
        ((RatingBar) details.findViewById(R.id.activity_event_details_ratingBar)).setRating(4);
        details.findViewById(R.id.activity_event_details_button_rating).performClick();
        waitUntil(() -> "Thanks for rating the event".equals(ShadowToast.getTextOfLatestToast()));
    }
}
