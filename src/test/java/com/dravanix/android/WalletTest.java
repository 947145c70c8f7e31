/*
 * Drives the wallet screen of a worker (signIn("1")) and a customer (signIn("2")) through
 * cash-card redemption, top-up, the history screens and bank transfer, checking the balance text
 * after each step. Each test reaches the wallet from a freshly started app, and shown waits until
 * the balance field is filled before anything is typed or tapped. Top-up goes through the static
 * OnlinePayment.gateway, which some tests replace; the instance field and the @After method put
 * the earlier one back so a replacement cannot reach later tests. Results of screens started for a
 * result are handed back with Robolectric's receiveResult rather than arriving by themselves.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dravanix.android.activity.BarcodeScanActivity;
import com.dravanix.android.activity.MoneyTransferActivity;
import com.dravanix.android.activity.WalletDetailsActivity;
import com.dravanix.android.activity.WorkerCompanyCashHistoryActivity;
import com.dravanix.android.activity.WorkerWalletHistoryActivity;
import com.dravanix.android.utils.K;

import onlinepayment.OnlinePayment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet of a worker and of a customer, cash cards, top-up, histories, bank transfer. */
public class WalletTest extends BackendTest {

    /**
     * JUnit builds a new instance for each test, so this holds whatever gateway was in place
     * before that test ran; the tests expect that gateway to leave a payment uncompleted.
     */
    private final OnlinePayment.Gateway unpaid = OnlinePayment.gateway;

    @After
    public void restoreGateway() {
        // Runs even when a test fails, so a success-reporting gateway set by one test never
        // carries into the next.
        OnlinePayment.gateway = unpaid;
    }

    /** The worker's wallet, from the dashboard's Wallet button, once its balances are shown. */
    private WalletDetailsActivity workerWallet() {
        // The worker starts at 500. The customer, who reaches the wallet through the options menu
        // below, starts at 1000, since the 75 card gives 1075 and the 100 card gives 1100.
        signIn("1");
        Activity dashboard = startApp();
        dashboard.findViewById(R.id.btWallet).performClick();
        return shown(next(dashboard));
    }

    /** The customer's wallet, from the dashboard's menu, once its balances are shown. */
    private WalletDetailsActivity customerWallet() {
        signIn("2");
        Activity dashboard = startApp();
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.menu_wallet));
        return shown(next(dashboard));
    }

    /**
     * Blocks until the balance text is non-empty, which marks that the wallet's data has loaded;
     * the cast throws ClassCastException if the next screen is not the wallet.
     */
    private static WalletDetailsActivity shown(Activity wallet) {
        waitUntil(() -> balance(wallet).length() > 0);
        return (WalletDetailsActivity) wallet;
    }

    private static String balance(Activity wallet) {
        return ((TextView) wallet.findViewById(R.id.tvYourBalance)).getText().toString();
    }

    /**
     * Fills the code field through its TextInputLayout and presses verify; callers then wait on
     * the balance or on a toast rather than asserting at once.
     */
    private static void typeCode(Activity wallet, String code) {
        ((TextInputLayout) wallet.findViewById(R.id.tilCashCardCode)).getEditText().setText(code);
        wallet.findViewById(R.id.tvVerifyCode).performClick();
    }

    /** Types into the input dialog the screen shows and presses its second button. */
    private static void answerDialog(String text) {
        // Works on the most recently shown dialog, so it must run right after the click that opens
        // it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etIosInput)).setText(text);
        dialog.findViewById(R.id.tvIosSecond).performClick();
    }

    @Test
    public void workerTypedCashCardAddsToBalance() {
        WalletDetailsActivity wallet = workerWallet();
        // Worked example: 500 plus the 50 of WORK50 gives 550, and the company cash card total
        // shows that 50.
        assertEquals("\u20b9 500", balance(wallet));
        typeCode(wallet, "WORK50");
        waitUntil(() -> balance(wallet).equals("\u20b9 550"));
        assertEquals("\u20b9 50", ((TextView) wallet.findViewById(R.id.tvCompanyCashCardAmt)).getText().toString());
    }

    @Test
    public void customerScannedCashCardAddsToBalance() {
        WalletDetailsActivity wallet = customerWallet();
        wallet.findViewById(R.id.tvScanCode).performClick();
        // The scan screen is only started, never run; its answer, the code under K.mObject, is
        // delivered straight to the wallet.
        Intent scan = shadowOf(wallet).getNextStartedActivity();
        assertEquals(BarcodeScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(wallet).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(K.mObject, "HOME75"));
        // 1000 plus 75 from HOME75 gives 1075.
        waitUntil(() -> balance(wallet).equals("\u20b9 1075"));
    }

    @Test
    public void wrongUsedOrOtherKindOfCodeRefused() {
        WalletDetailsActivity wallet = customerWallet();
        // An unknown code only raises a toast; each wait here looks for a different text, so an
        // earlier toast cannot satisfy a later wait.
        typeCode(wallet, "NOSUCH1");
        waitUntil(() -> "Invalid cash card code".equals(ShadowToast.getTextOfLatestToast()));
        // WORK50 redeems for the worker in another test but is refused here as not for this
        // account.
        typeCode(wallet, "WORK50");
        waitUntil(() -> "This cash card code is not for your account".equals(ShadowToast.getTextOfLatestToast()));
        // 1000 plus 100 gives 1100.
        typeCode(wallet, "CASH100");
        waitUntil(() -> balance(wallet).equals("\u20b9 1100"));
        // The same code a second time is refused, and the assert below shows the balance
        // unchanged.
        typeCode(wallet, "CASH100");
        waitUntil(() -> "This cash card code was already used".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("\u20b9 1100", balance(wallet));
    }

    @Test
    public void unpaidTopUpChangesNothingPaidOneAdds() {
        WalletDetailsActivity wallet = customerWallet();
        wallet.findViewById(R.id.tvAddBalance).performClick();
        // With the gateway untouched the payment does not complete, and the toast is expected
        // straight after the answer, with no wait.
        answerDialog("300");
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());

        // The replacement gateway reports success at once with a transaction id; restoreGateway
        // removes it after the test.
        OnlinePayment.gateway = (activity, amount, purpose, result) -> result.onPaymentResult(true, "TXN-1");
        wallet.findViewById(R.id.tvAddBalance).performClick();
        answerDialog("200");
        // 1000 plus the paid 200 gives 1200; the refused 300 was never added.
        waitUntil(() -> balance(wallet).equals("\u20b9 1200"));
    }

    @Test
    public void historiesShowPaymentsAndCashCards() {
        WalletDetailsActivity wallet = workerWallet();
        typeCode(wallet, "CASH100");
        // 500 plus 100 gives 600.
        waitUntil(() -> balance(wallet).equals("\u20b9 600"));
        wallet.findViewById(R.id.tvViewHistoryCompanyCashCard).performClick();
        WorkerCompanyCashHistoryActivity cards = next(wallet);
        // One redeemed card gives exactly one row in the company cash card history.
        assertEquals(1, ((RecyclerView) cards.findViewById(R.id.rvInquiryHistory)).getAdapter().getItemCount());

        wallet.findViewById(R.id.tvViewHistoryWorkPayment).performClick();
        // next(wallet) is read after the second click, so it is expected to be the work payment
        // history screen.
        assertTrue(next(wallet) instanceof WorkerWalletHistoryActivity);
    }

    @Test
    public void transferToBankLowersBalance() {
        WalletDetailsActivity wallet = workerWallet();
        wallet.findViewById(R.id.tvTransferToBank).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        // The captured intent opens the transfer screen here and is passed back to the wallet with
        // the result below.
        MoneyTransferActivity transfer = open(intent);
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("120");
        // Every one of the five bank fields gets the same text; only the amount's effect is
        // checked.
        for (int id : new int[]{R.id.tilBankName, R.id.tilAccountName, R.id.tilAccountNumber, R.id.tilIFSCCode, R.id.tilBranchName}) {
            ((TextInputLayout) transfer.findViewById(id)).getEditText().setText("SBI 12345");
        }
        transfer.findViewById(R.id.btTransfer).performClick();
        // The transfer screen finishes itself once the transfer is sent; its RESULT_OK is asserted
        // but not delivered to the wallet automatically.
        waitUntil(transfer::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());

        // Hands the OK result to the wallet as the system would. After that the wallet should show
        // 500 minus 120, which is 380, with 120 as transferred.
        shadowOf(wallet).receiveResult(intent, Activity.RESULT_OK, null);
        waitUntil(() -> balance(wallet).equals("\u20b9 380"));
        assertEquals("\u20b9 120", ((TextView) wallet.findViewById(R.id.tvTransferedToBank)).getText().toString());
    }
}
