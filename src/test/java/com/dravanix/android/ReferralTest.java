/*
 * Checks the wallet's reference codes for two signed-in users, and the install referrer path. The
 * worker's wallet shows its own code, refuses that code, accepts the customer's code once and
 * refuses a second application. The customer's wallet then shows a gift amount and one entry in
 * its history dialog. The last test broadcasts a Play Store install referrer before the app starts
 * and registers a new user. It then expects the customer holding that code to show the same gift
 * amount.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravanix.android.activity.OTPActivity;
import com.dravanix.android.activity.SignUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reference codes of customer and worker, and the install referrer sent at sign-up. */
public class ReferralTest extends BackendTest {

    /** Opens the signed-in user's wallet from the dashboard and waits for its reference code. */
    private Activity wallet(String userId) {
        signIn(userId);
        Activity dashboard = startApp();
        // User 1 lands on the worker dashboard with a wallet button, and user 2 on the customer
        // dashboard, which offers the wallet only in its options menu, as StartTest's routing
        // shows.
        if ("1".equals(userId)) {
            dashboard.findViewById(R.id.btWallet).performClick();
        } else {
            dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.menu_wallet));
        }
        Activity wallet = next(dashboard);
        // Both the code line and the gift amount fill in after the screen loads, so the wallet is
        // returned only once both are shown.
        waitUntil(() -> text(wallet, R.id.tvReferenceCode).startsWith("Your reference code") && text(wallet, R.id.tvOfferGiftAmt).length() > 0);
        return wallet;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void applyCode(Activity wallet, String code, String answer) {
        wallet.findViewById(R.id.tvApplyReferenceCode).performClick();
        // Takes the dialog the apply click opened; its second button confirms the entered code,
        // and the helper returns only when the expected toast text appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etIosInput)).setText(code);
        dialog.findViewById(R.id.tvIosSecond).performClick();
        waitUntil(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void workerAppliesCustomersCodeAndCustomerEarns() {
        Activity worker = wallet("1");
        assertEquals("Your reference code: DX10000001", text(worker, R.id.tvReferenceCode));
        // These three steps depend on their order: the worker's own code is refused, the
        // customer's code is accepted, and the same code again is refused because one is already
        // applied.
        applyCode(worker, "DX10000001", "Invalid reference code");
        applyCode(worker, "DX10000002", "Reference code applied");
        applyCode(worker, "DX10000002", "A reference code was already applied");

        Activity customer = wallet("2");
        assertEquals("Your reference code: DX10000002", text(customer, R.id.tvReferenceCode));
        // After the worker applied DX10000002, the customer holding that code shows a gift of 10
        // and, below, one history row.
        assertEquals("\u20b9 10", text(customer, R.id.tvOfferGiftAmt));
        customer.findViewById(R.id.tvViewMlmHistory).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(1, recycler(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getAdapter().getItemCount());
    }

    /** The list inside a dialog's view tree. */
    private static RecyclerView recycler(View view) {
        // Depth-first search that returns the first RecyclerView it meets. A view that is neither
        // a list nor a ViewGroup ends the loop at once and yields null, as does a tree with no
        // list.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void installReferrerIsSentAtSignUp() {
        // The referrer broadcast is restricted to this app's package by setPackage and sent before
        // the app starts, ahead of sign-up.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("referrer", "DX10000002"));
        Activity welcome = startApp();
        welcome.findViewById(R.id.btRegister).performClick();
        SignUpActivity signUp = next(welcome);
        ((EditText) signUp.findViewById(R.id.etUserName)).setText("Ramesh Patel");
        ((EditText) signUp.findViewById(R.id.etMobileNo)).setText("9000011111");
        ((EditText) signUp.findViewById(R.id.etPassword)).setText("secret123");
        signUp.findViewById(R.id.btSignUp).performClick();
        // Reaching the OTP screen ends the sign-up; the referrer's effect is then checked on the
        // customer's wallet.
        assertTrue(next(signUp) instanceof OTPActivity);

        assertEquals("\u20b9 10", text(wallet("2"), R.id.tvOfferGiftAmt));
    }
}
