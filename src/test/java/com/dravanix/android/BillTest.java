/*
 * Tests the bill pay screen and the bill history that a customer reaches from the dashboard. The
 * pay screen shows the signed-in user's name in its toolbar and opens a help dialog. The history
 * for user "2" first lists two bills; choosing a day in the calendar dialog's date picker narrows
 * it to one. Two recursive tree walks, find and shows, reach views inside dialogs and list rows
 * that have no known id.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravanix.android.activity.BillPayActivity;
import com.dravanix.android.custom.date_picker.DatePicker;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Bill pay reminders and the customer's bill history, narrowed to a day. */
public class BillTest extends BackendTest {

    /** The first view of a type in a view tree. */
    private static <T extends View> T find(View view, Class<T> type) {
        // The walk is depth-first and checks a parent before its children, so the topmost match
        // wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // For a view that is not a ViewGroup the loop never runs, and the walk returns null there.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a view tree shows a text. */
    private static boolean shows(View view, String text) {
        // The whole text must match exactly, so part of a longer text is no match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void billPayShowsUserAndHelp() {
        signIn("1");
        Activity dashboard = startApp();
        dashboard.findViewById(R.id.btBillPay).performClick();
        BillPayActivity billPay = next(dashboard);
        assertEquals("Ramesh Patel", ((TextView) billPay.findViewById(R.id.tvToolbarTitle)).getText().toString());
        billPay.findViewById(R.id.activity_bill_pay_imageView_help).performClick();
        // The help dialog may open after posted work, so the test waits rather than checking at
        // once.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void billHistoryNarrowsToPickedDay() {
        signIn("2");
        Activity dashboard = startApp();
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.menu_bill_history));
        Activity history = next(dashboard);
        RecyclerView bills = (RecyclerView) history.findViewById(R.id.rvInquiryHistory);
        // The bills arrive asynchronously, and the count of two is taken as proof that the list is
        // loaded.
        waitUntil(() -> bills.getAdapter().getItemCount() == 2);

        history.findViewById(R.id.ivCalendar).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Calendar day = Calendar.getInstance();
        // Only the year, month and day are set; the time of day stays as it is now.
        day.set(2019, Calendar.JULY, 12);
        find(dialog.getWindow().getDecorView(), DatePicker.class).setDate(day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An always-true condition still idles the main looper once, which lets the filter posted
        // by the positive button run.
        waitUntil(() -> true);
        assertEquals(1, bills.getAdapter().getItemCount());
        waitUntil(() -> shows(bills, "Serviced two AC units"));
        // The row's date and time are written day-month-year with a 24-hour time.
        assertTrue(shows(bills, "12-07-2019 11:45:00"));
    }
}
