/*
 * Stand-in for an online payment gateway (card / net-banking checkout). The app pays plans and
 * wallet top-ups online, but no gateway SDK is in the code and none can be had here, so this
 * stand-in takes no money: every checkout answers unpaid and the caller changes nothing.
 */
package onlinepayment;

import android.app.Activity;

public final class OnlinePayment {

    /** Told once whether the checkout was paid, and under which transaction id. */
    public interface Result {
        void onPaymentResult(boolean paid, String transactionId);
    }

    /** One checkout of an amount for a purpose. */
    public interface Gateway {
        void checkout(Activity activity, String amount, String purpose, Result result);
    }

    /** The gateway in use: this stand-in's own answers unpaid. */
    public static Gateway gateway = new Gateway() {
        @Override
        public void checkout(Activity activity, String amount, String purpose, Result result) {
            result.onPaymentResult(false, null);
        }
    };

    private OnlinePayment() {
    }

    public static void checkout(Activity activity, String amount, String purpose, Result result) {
        gateway.checkout(activity, amount, purpose, result);
    }
}
