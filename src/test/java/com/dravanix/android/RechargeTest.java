/*
 * Exercises the recharge screen's tabs against the server set up by the base class. The first test
 * pays a mobile recharge, then checks that the wallet counts it as spent and shows the lower
 * balance. The second tries a data card amount above the balance, then a DTH recharge that
 * succeeds once and is refused on the second try. Form views are looked up by resource name at
 * runtime, so one submit helper serves every tab whose layout follows the fragment_TAB_ naming.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** Mobile, data card and DTH recharges paid from the wallet. */
public class RechargeTest extends BackendTest {

    /**
     * Resolves a view id from its resource name at runtime, so a misspelled tab or field name
     * leaves no view to find and the following cast or click fails.
     */
    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Fills the form of the shown tab (views named fragment_TAB_...) with the first circle and operator and submits it. */
    private static void submit(Activity recharge, String tab, String numberField, String number, String amount) {
        // Waits until the tab's operator spinner exists and has an adapter, so the selections
        // below have items to pick from; a freshly selected tab may not have built its form yet.
        waitUntil(() -> recharge.findViewById(id(recharge, "fragment_" + tab + "_spinner_operators")) != null
                && ((Spinner) recharge.findViewById(id(recharge, "fragment_" + tab + "_spinner_operators"))).getAdapter() != null);
        Spinner circles = (Spinner) recharge.findViewById(id(recharge, "fragment_" + tab + "_spinner_circles"));
        Spinner operators = (Spinner) recharge.findViewById(id(recharge, "fragment_" + tab + "_spinner_operators"));
        circles.setSelection(0);
        operators.setSelection(0);
        ((EditText) recharge.findViewById(id(recharge, "fragment_" + tab + "_editText_" + numberField))).setText(number);
        ((EditText) recharge.findViewById(id(recharge, "fragment_" + tab + "_editText_amount"))).setText(amount);
        waitUntil(() -> true);
        recharge.findViewById(id(recharge, "fragment_" + tab + "_button_submit")).performClick();
    }

    private static void showTab(Activity recharge, int position) {
        ((TabLayout) recharge.findViewById(R.id.activity_recharge_tabLayout)).getTabAt(position).select();
    }

    @Test
    public void workerMobileRechargeDebitsWallet() {
        signIn("1");
        Activity dashboard = startApp();
        dashboard.findViewById(R.id.btRecharge).performClick();
        Activity recharge = next(dashboard);
        // Worker 1 pays 100 from the wallet; the wallet screen must then count 100 as spent and
        // show a balance of 400.
        submit(recharge, "mobile_recharge", "mobile_number", "9876500000", "100");
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Recharge of 100 for 9876500000 done"));

        dashboard.findViewById(R.id.btWallet).performClick();
        Activity wallet = next(dashboard);
        // The spent total is waited for rather than asserted, so the balance check below runs only
        // once the screen shows its loaded figures.
        waitUntil(() -> ((TextView) wallet.findViewById(R.id.tvTotalSpent)).getText().toString().equals("\u20b9 100"));
        assertEquals("\u20b9 400", ((TextView) wallet.findViewById(R.id.tvYourBalance)).getText().toString());
    }

    @Test
    public void rechargeAboveBalanceRefused() {
        signIn("2");
        Activity dashboard = startApp();
        // This user reaches the recharge screen through the options menu, not the dashboard button
        // used for the worker.
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.menu_recharge));
        Activity recharge = next(dashboard);
        // Tab positions match the form prefixes used below: 1 is the data card form and 2 the DTH
        // form.
        showTab(recharge, 1);
        submit(recharge, "data_card", "number", "9876500000", "1500");
        // Asserted without waiting, so the toast for 1500 must already be shown when the click
        // returns.
        assertEquals("Your wallet amount is low", ShadowToast.getTextOfLatestToast());

        showTab(recharge, 2);
        submit(recharge, "dth", "dth_number", "1234567890", "900");
        // The current form fragment is kept so the test can tell when a success has replaced it
        // with a new one.
        Fragment form = ((FragmentActivity) recharge).getSupportFragmentManager().findFragmentById(R.id.activity_recharge_fragment_container);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Recharge of 900"));
        // A success reloads the lists and rebuilds the form; the balance kept on the device still
        // says 1000, the backend's ledger refuses.
        waitUntil(() -> ((FragmentActivity) recharge).getSupportFragmentManager().findFragmentById(R.id.activity_recharge_fragment_container) != form);
        submit(recharge, "dth", "dth_number", "1234567890", "900");
        waitUntil(() -> "Not enough balance in your wallet".equals(ShadowToast.getTextOfLatestToast()));
    }
}
