/*
 * Walks a customer through a whole booking. The customer picks a category from the home dialog,
 * fills the form and schedules the booking for tomorrow. The booking is paid from the wallet, and
 * the test then checks it in the booked list. It is next rescheduled three days ahead and found
 * through the date filter. It is then cancelled with a reason. A second booking afterwards must
 * show up alone. Screens are opened by hand from the intents the app starts. Because of this, the
 * result of the reschedule form is passed back to the booked list explicitly.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravanix.android.activity.BookServicePaymentActivity;
import com.dravanix.android.activity.BookedServiceListActivity;
import com.dravanix.android.activity.SelectServiceAndLocationActivity;
import com.dravanix.android.activity.UserDashboardActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Book a service, pay from the wallet, reschedule it, cancel it with a reason. */
public class BookingTest extends CustomerTest {

    /**
     * Calendar.add rolls over month and year ends; for example, one day after 31 December gives 1
     * January of the next year.
     */
    private static Calendar inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }

    /** Picks the day in the form's date field and the current time in its time field. */
    private static void schedule(SelectServiceAndLocationActivity form, int inDays) {
        // The date field opens a picker on click, so the date is picked right after it.
        click(form.findViewById(R.id.tvDOB));
        pickDate(inDays(inDays));
        click(form.findViewById(R.id.tvTime));
        pickDate(null);
    }

    /** Books an electrician from the customer's home screen, pays from the wallet, and opens the booked list. */
    private static BookedServiceListActivity bookFromWallet(UserDashboardActivity home) {
        // The item at position 1, the second in the dialog, is the category the later check
        // expects to read as Electrician.
        click(home.findViewById(R.id.home_btn_book_service));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        SelectServiceAndLocationActivity form = next(home);
        ((EditText) form.findViewById(R.id.etFirstName)).setText("Priya");
        ((EditText) form.findViewById(R.id.etLastName)).setText("priya@example.com");
        ((EditText) form.findViewById(R.id.etMobileNo)).setText("9123456780");
        ((EditText) form.findViewById(R.id.etHomeAddress)).setText("5 Ellis Bridge");
        // The address field opens a place picker; the given name and coordinates become the
        // booking's location.
        click(form.findViewById(R.id.tvAddress));
        pickPlace(form, "Ellis Bridge, Ahmedabad", 23.0258, 72.5650);
        schedule(form, 1);
        click(form.findViewById(R.id.btDone));
        BookServicePaymentActivity payment = next(form);
        // This press is not followed by idling; next waits for the list screen to be started.
        payment.findViewById(R.id.btPayWallet).performClick();
        BookedServiceListActivity booked = next(payment);
        final RecyclerView list = booked.findViewById(R.id.rvInquiryHistory);
        // The list fills from the backend, so its first row is only ready after this wait.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return booked;
    }

    @Test
    public void bookRescheduleAndCancelAService() {
        UserDashboardActivity home = home();
        final RecyclerView categories = home.findViewById(R.id.rvCategory);
        // The home screen loads its categories first, and the booking waits until there is at
        // least one.
        waitUntil(() -> categories.getAdapter().getItemCount() > 0);
        BookedServiceListActivity booked = bookFromWallet(home);
        final RecyclerView list = booked.findViewById(R.id.rvInquiryHistory);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("Electrician"));
        assertTrue(texts(row(list, 0)).contains("Payment Method : From Wallet"));

        row(list, 0).findViewById(R.id.btReschedule).performClick();
        // The intent is taken here because the same one must be passed to receiveResult
        // afterwards.
        Intent update = shadowOf(booked).getNextStartedActivity();
        final SelectServiceAndLocationActivity change = open(update);
        // The form shows the booked day, so an update without a new pick keeps it.
        assertEquals(com.dravanix.android.utils.K.dateFormat.format(inDays(1).getTime()),
                ((TextView) change.findViewById(R.id.tvDOB)).getText().toString());
        schedule(change, 3);
        click(change.findViewById(R.id.btDone));
        // The form finishes only once it has saved and set its result.
        waitUntil(change::isFinishing);
        // The reschedule form was opened by hand, so its result code and data are delivered to the
        // list as the system would do on return.
        shadowOf(booked).receiveResult(update, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        String newDay = com.dravanix.android.utils.K.dateFormat.format(inDays(3).getTime());
        // The row now shows the day three days ahead, not tomorrow.
        assertTrue(texts(row(list, 0)).contains(newDay));
        // The date filter finds the booking on its new day.
        click(booked.findViewById(R.id.ivCalendar));
        // Picking the new day should keep the booking, which shows that the filter uses the
        // changed date.
        pickDate(inDays(3));
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.btCancelBookedService).performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_button_reason2)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_submit).performClick();
        // The row disappears only after the cancel request has been answered.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("Booking cancelled", ShadowToast.getTextOfLatestToast());

        // The next booking reopens the list: only it is there, not the cancelled one.
        RecyclerView again = bookFromWallet(home).findViewById(R.id.rvInquiryHistory);
        // The list is a new screen after the second payment, so it holds only bookings that are
        // not cancelled.
        assertEquals(1, again.getAdapter().getItemCount());
        // The new booking is for tomorrow, so a row with the three-day date would be the cancelled
        // booking.
        assertFalse(texts(row(again, 0)).contains(newDay));
    }
}
