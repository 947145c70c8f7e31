/*
 * Drives a customer from the electricians' list to Suresh's worker screen and into the inquiry
 * form. It then checks that a complete inquiry is sent, that a second one is held back, and that
 * one without a description is refused. The helpers chain the screens: suresh opens the worker
 * screen from category 1, and inquiryTo presses its send-inquiry button and returns the form that
 * opens.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.dravanix.android.activity.CategoryDetailActivity;
import com.dravanix.android.activity.SendInquiryActivity;
import com.dravanix.android.activity.WorkerDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An inquiry to a worker, and the 30-minute wait before the next one of that category. */
public class InquiryTest extends CustomerTest {

    private SendInquiryActivity inquiryTo(WorkerDetailActivity worker) {
        click(worker.findViewById(R.id.btn_send_inq));
        return next(worker);
    }

    private WorkerDetailActivity suresh() {
        CategoryDetailActivity electricians = workersOf(1);
        tapWorker(electricians, "Suresh");
        return next(electricians);
    }

    @Test
    public void inquirySentThenTheNextWaitsThirtyMinutes() {
        WorkerDetailActivity worker = suresh();
        final SendInquiryActivity inquiry = inquiryTo(worker);
        ((EditText) inquiry.findViewById(R.id.etDescription)).setText("Ceiling fan makes noise");
        ((EditText) inquiry.findViewById(R.id.etHomeAddress)).setText("5 Ellis Bridge");
        // The address field is tapped before pickPlace supplies a place with its coordinates, so
        // the form holds both a typed home address and a picked location.
        click(inquiry.findViewById(R.id.tvAddress));
        pickPlace(inquiry, "Ellis Bridge, Ahmedabad", 23.0258, 72.5650);
        click(inquiry.findViewById(R.id.btSendInquiry));
        waitUntil(inquiry::isFinishing);
        assertEquals("Your inquiry was sent to 1 worker", ShadowToast.getTextOfLatestToast());

        // Opening the form again from the same worker screen right after sending: the button must
        // be disabled, and its label must start with 29 min, just under the thirty-minute wait;
        // startsWith leaves the rest of the label unchecked, and the label is the failure message.
        Button again = inquiryTo(worker).findViewById(R.id.btSendInquiry);
        assertFalse(again.isEnabled());
        assertTrue(again.getText().toString(), again.getText().toString().startsWith("Please wait for 29 min"));
    }

    @Test
    public void inquiryWithoutDescriptionIsRefused() {
        SendInquiryActivity inquiry = inquiryTo(suresh());
        click(inquiry.findViewById(R.id.btSendInquiry));
        assertEquals("Please enter description", ShadowToast.getTextOfLatestToast());
        // The form stays open after the refusal, so nothing was sent.
        assertFalse(inquiry.isFinishing());
    }
}
