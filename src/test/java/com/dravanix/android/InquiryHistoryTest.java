/*
 * Checks the customer's inquiry history. A date filter cuts the list from two rows to one. The
 * remaining worker is then paid from the wallet, and the payment screen closes with a toast naming
 * the amount.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dravanix.android.activity.InquiryHistoryActivity;
import com.dravanix.android.activity.UserDashboardActivity;
import com.dravanix.android.activity.UserPaymentActivity;

import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Accepted inquiries by date, and paying the worker from the wallet. */
public class InquiryHistoryTest extends CustomerTest {

    @Test
    public void inquiriesOfADateThenPayTheWorker() {
        UserDashboardActivity home = home();
        menu(home, R.id.menu_inquiry_history);
        InquiryHistoryActivity history = next(home);
        final RecyclerView list = history.findViewById(R.id.rvInquiryHistory);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        click(history.findViewById(R.id.ivCalendar));
        // GregorianCalendar months count from zero, so this is 20 August 2019. pickDate taps Done
        // and idles the looper, so the count can be asserted at once.
        pickDate(new GregorianCalendar(2019, 7, 20));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("Suresh"));

        // The row's pay action opens the payment screen for that worker.
        row(list, 0).findViewById(R.id.llWorkerPayNow).performClick();
        final UserPaymentActivity payment = next(history);
        ((EditText) payment.findViewById(R.id.etAmount)).setText("300");
        payment.findViewById(R.id.btPayWallet).performClick();
        // Payment runs asynchronously, so the toast is read only after the screen finishes.
        waitUntil(payment::isFinishing);
        assertEquals("Payment of 300 done", ShadowToast.getTextOfLatestToast());
    }
}
