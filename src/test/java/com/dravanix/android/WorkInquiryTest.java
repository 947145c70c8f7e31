/*
 * Covers the worker's side of inquiries: the Pending, Active and Complete tabs of the inquiry
 * screen, the work history with its date filter and saving a customer as a marketing contact, and
 * the marketing contact list. State that another user would create, such as a customer's inquiry
 * or the worker accepting it, is set up by POSTing forms over HTTP through post before the app
 * starts, so screens load it when they open. Inquiry ids are computed from SEEDED_INQUIRIES, so
 * inquiries must be created in the order those ids assume. The inquiry screen finishes after an
 * accept or decline, so tests reopen it from the dashboard to see the new state. clickRow and
 * confirm are static so other test classes reuse them.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dravanix.android.activity.MapActivity;
import com.dravanix.android.activity.MarketingListActivity;
import com.dravanix.android.activity.WorkHistoryActivity;
import com.dravanix.android.activity.WorkInquiryActivity;
import com.dravanix.android.activity.WorkerAddPhotoActivity;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.models.temp_packages.ResponseWorkHistory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The worker's inquiries, work history and marketing contacts. */
public class WorkInquiryTest extends BackendTest {

    /** Inquiries in seed.json: a new one takes the next id. */
    private static final int SEEDED_INQUIRIES = 2;

    /** Posts a form to the backend stand-in: state that the customer or a screen not under test makes. */
    static void post(String path, String form) throws IOException {
        // setDoOutput(true) makes HttpURLConnection send a POST; the caller passes the form
        // already URL-encoded, with + for spaces and & between fields.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/api/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        // Reading the response sends the request and waits for the answer; for an HTTP error
        // status getInputStream throws IOException, which fails the calling test.
        c.getInputStream().close();
    }

    /** Customer Priya (2) asks worker 1 for a job on a date (type "1" scheduled, "0" now). */
    private static void customerInquiry(String type, String date) throws IOException {
        // Apart from inquiry_type and date every field is fixed, including the 10:00 AM time; an
        // immediate inquiry is sent with an empty date.
        post("workerInquiry", "userId=2&workerId=1&categoryId=1&description=Leaking+tap&homeaddress=12+MG+Road"
                + "&googleaddress=MG+Road+Ahmedabad&latitude=23.03&longitude=72.58&inquiry_type=" + type + "&date=" + date + "&time=10:00+AM");
    }

    /** Taps a view of a list row once the list shows it. */
    static void clickRow(RecyclerView list, int position, int viewId) {
        // findViewHolderForAdapterPosition stays null until the row has been laid out, so both the
        // item count and the bound holder are awaited before the tap.
        waitUntil(() -> list.getAdapter().getItemCount() > position && list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    /** Answers the dialog showing with its positive button. */
    static void confirm() {
        // Waits for a dialog that is actually showing, not merely the last one created.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Screens here use both the support and the framework AlertDialog, hence the two casts;
        // idling the main looper afterwards runs the work the button click posted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only the fragments the manager currently holds, matching on listType; if none
     * matches, the test fails with AssertionError.
     */
    private static ListFragment tab(WorkInquiryActivity screen, ListFragment.ListType type) {
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ListFragment && ((ListFragment) f).listType == type) {
                return (ListFragment) f;
            }
        }
        throw new AssertionError("no " + type + " tab");
    }

    private static String today() {
        // Same dd-MM-yyyy form as the dates posted with the inquiries, in the JVM's default time
        // zone.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
    }

    private static WorkInquiryActivity openInquiries(Activity dashboard) {
        dashboard.findViewById(R.id.btWorkInquiries).performClick();
        // Each call opens a new inquiry screen, since the previous one finishes after an action.
        return next(dashboard);
    }

    @Test
    public void acceptedInquiryMovesToActiveAndShowsTheCustomerOnTheMap() throws IOException {
        // An immediate inquiry (type 0) posted before sign-in; the later check that Pending is
        // empty after accepting shows it was the only pending row.
        customerInquiry("0", "");
        signIn("1");
        Activity dashboard = startApp();
        WorkInquiryActivity inquiries = openInquiries(dashboard);
        // No active inquiry yet, so row 0 of Active later is this one.
        assertEquals(0, tab(inquiries, ListFragment.ListType.Active).rvWorkInquiry.getAdapter().getItemCount());
        clickRow(tab(inquiries, ListFragment.ListType.Pending).rvWorkInquiry, 0, R.id.tvAcceptScheduledRequest);
        // Accepting closes the inquiry screen, and the toast shows which action ran.
        waitUntil(inquiries::isFinishing);
        assertEquals("Inquiry accepted", ShadowToast.getTextOfLatestToast());

        inquiries = openInquiries(dashboard);
        assertEquals(0, tab(inquiries, ListFragment.ListType.Pending).rvWorkInquiry.getAdapter().getItemCount());
        RecyclerView active = tab(inquiries, ListFragment.ListType.Active).rvWorkInquiry;
        waitUntil(() -> active.findViewHolderForAdapterPosition(0) != null);
        // Tapping the active row opens the map, which is expected to show the customer's name and
        // the googleaddress value, not the homeaddress one.
        active.findViewHolderForAdapterPosition(0).itemView.performClick();
        MapActivity map = next(inquiries);
        assertEquals("Priya Shah", ((TextView) map.findViewById(R.id.tvName)).getText().toString());
        assertEquals("MG Road Ahmedabad", ((TextView) map.findViewById(R.id.tvAddress)).getText().toString());
    }

    @Test
    public void declinedInquiryLeavesPendingAndActive() throws IOException {
        // A scheduled inquiry (type 1) with a future date; declining it leaves both Pending and
        // Active empty.
        customerInquiry("1", "01-01-2030");
        signIn("1");
        Activity dashboard = startApp();
        WorkInquiryActivity inquiries = openInquiries(dashboard);
        clickRow(tab(inquiries, ListFragment.ListType.Pending).rvWorkInquiry, 0, R.id.tvDeclineScheduledRequest);
        waitUntil(inquiries::isFinishing);
        assertEquals("Inquiry declined", ShadowToast.getTextOfLatestToast());

        inquiries = openInquiries(dashboard);
        assertEquals(0, tab(inquiries, ListFragment.ListType.Pending).rvWorkInquiry.getAdapter().getItemCount());
        assertEquals(0, tab(inquiries, ListFragment.ListType.Active).rvWorkInquiry.getAdapter().getItemCount());
    }

    @Test
    public void acceptingAnActiveInquiryCompletesIt() throws IOException {
        customerInquiry("0", "");
        // The new inquiry takes id SEEDED_INQUIRIES + 1 = 3; accepting it over HTTP puts it
        // straight into Active.
        post("acceptCustomerInquiryByWorker", "workerId=1&inquiryId=" + (SEEDED_INQUIRIES + 1) + "&accept=1");
        signIn("1");
        Activity dashboard = startApp();
        WorkInquiryActivity inquiries = openInquiries(dashboard);
        // In the Active tab the same accept button marks the work completed instead of accepting.
        clickRow(tab(inquiries, ListFragment.ListType.Active).rvWorkInquiry, 0, R.id.tvAcceptScheduledRequest);
        waitUntil(inquiries::isFinishing);
        assertEquals("Work completed", ShadowToast.getTextOfLatestToast());

        WorkInquiryActivity again = openInquiries(dashboard);
        ((TabLayout) again.findViewById(R.id.tabGroupInfo)).getTabAt(2).select();
        // The third tab (index 2) is selected and the looper idled before the Complete list is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tab(again, ListFragment.ListType.Complete).rvWorkInquiry.getAdapter().getItemCount());
        assertEquals(0, tab(again, ListFragment.ListType.Active).rvWorkInquiry.getAdapter().getItemCount());
    }

    /**
     * Posts an immediate and a scheduled inquiry, which take ids 3 and 4 in that order, and
     * accepts both, so the work history opens with exactly two rows.
     */
    private WorkHistoryActivity historyOfTwoAcceptedInquiries() throws IOException {
        customerInquiry("0", "");
        customerInquiry("1", "01-01-2030");
        post("acceptCustomerInquiryByWorker", "workerId=1&inquiryId=" + (SEEDED_INQUIRIES + 1) + "&accept=1");
        post("acceptCustomerInquiryByWorker", "workerId=1&inquiryId=" + (SEEDED_INQUIRIES + 2) + "&accept=1");
        signIn("1");
        Activity dashboard = startApp();
        dashboard.findViewById(R.id.btWorkHistory).performClick();
        WorkHistoryActivity history = next(dashboard);
        RecyclerView rows = history.findViewById(R.id.rvInquiryHistory);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        return history;
    }

    @Test
    public void customerFromWorkHistoryBecomesAMarketingContact() throws IOException {
        WorkHistoryActivity history = historyOfTwoAcceptedInquiries();
        // The marketing limit starts at 5, and saving row 0's customer lowers it to 4.
        waitUntil(() -> "5".equals(App.user.getMarketingLimit()));
        clickRow(history.findViewById(R.id.rvInquiryHistory), 0, R.id.tvSaveContact);
        waitUntil(() -> "4".equals(App.user.getMarketingLimit()));
        assertEquals("Contact added to your marketing list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workHistoryFiltersByThePickedDate() throws IOException {
        WorkHistoryActivity history = historyOfTwoAcceptedInquiries();
        RecyclerView rows = history.findViewById(R.id.rvInquiryHistory);
        // The calendar opens a date picker. Confirming it unchanged is expected to keep 1 of the 2
        // rows, the one dated today rather than 01-01-2030.
        history.findViewById(R.id.ivCalendar).performClick();
        confirm();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(today(), ((ResponseWorkHistory.Datum) ((GeneralListAdapter) rows.getAdapter()).getItems().get(0)).getDate());
    }

    @Test
    public void marketingContactsAreListedCalledAndDeleted() throws IOException {
        // Two contacts are added over HTTP before sign-in, so the list opens with 2 rows.
        post("workerAddMarketingContect", "workerId=1&name=Anil+Mehta&mobileno=9000011111");
        post("workerAddMarketingContect", "workerId=1&name=Kiran+Desai&mobileno=9000022222");
        signIn("1");
        Activity dashboard = startApp();
        dashboard.findViewById(R.id.btPhotosMarketing).performClick();
        WorkerAddPhotoActivity menu = next(dashboard);
        menu.findViewById(R.id.cvMarketingList).performClick();
        MarketingListActivity contacts = next(menu);
        RecyclerView rows = contacts.findViewById(R.id.rvMarketingList);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);

        clickRow(rows, 0, R.id.tvCall);
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Both posted numbers begin with 9000, so the check holds whichever contact comes first.
        assertTrue(dial.getData().toString().startsWith("tel:9000"));

        clickRow(rows, 0, R.id.tvDeleteContact);
        // Deleting asks for confirmation; after it the list drops from 2 rows to 1.
        confirm();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Contact deleted", ShadowToast.getTextOfLatestToast());
    }
}
