/*
 * Covers the worker dashboard's name and limit summary and the purchase of plans of each PlanType
 * from the wallet, with video points and through the online payment gateway. Purchases are checked
 * by the toast each payment path shows, and by reopening the plan history screen from the
 * dashboard and counting its rows. A marketing limit that has run out is followed from the work
 * history screen to the plans screen the dashboard then opens.
 */
package com.dravanix.android;

import static com.dravanix.android.WorkInquiryTest.clickRow;
import static com.dravanix.android.WorkInquiryTest.confirm;
import static com.dravanix.android.WorkInquiryTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravanix.android.activity.SMSServiceListActivity;
import com.dravanix.android.activity.WorkHistoryActivity;
import com.dravanix.android.activity.WorkerPlanHistoryActivity;
import com.dravanix.android.adapter.WorkerPlanHistoryAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.models.WorkerPlanDetail.PlanType;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import onlinepayment.OnlinePayment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The worker dashboard, the plans of each kind and their purchase. */
public class WorkerPlanTest extends BackendTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Buy plans on the dashboard, then the kind picked in its list. */
    private static SMSServiceListActivity plans(Activity dashboard, PlanType kind) {
        dashboard.findViewById(R.id.btPlans).performClick();
        ListView kinds = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The kind's row in the dialog is taken to be its position in PlanType.values(), so the
        // dialog must list kinds in enum order.
        int which = Arrays.asList(PlanType.values()).indexOf(kind);
        kinds.performItemClick(null, which, which);
        SMSServiceListActivity plans = next(dashboard);
        // Waits for at least one plan so row taps have something to hit.
        waitUntil(() -> ((RecyclerView) plans.findViewById(R.id.rvSMSServiceList)).getAdapter().getItemCount() > 0);
        return plans;
    }

    private static int planHistory(Activity dashboard) {
        return ((WorkerPlanHistoryAdapter) planHistoryList(dashboard).getAdapter()).getDataList().size();
    }

    /** The plan history screen's list, once the backend has answered. */
    private static RecyclerView planHistoryList(Activity dashboard) {
        // Clearing toasts first keeps an earlier "No plan purchased yet" from ending the wait
        // below before this new screen has answered.
        ShadowToast.reset();
        dashboard.findViewById(R.id.btPlanHistory).performClick();
        WorkerPlanHistoryActivity history = next(dashboard);
        RecyclerView list = history.findViewById(R.id.activity_order_history_recyclerView);
        WorkerPlanHistoryAdapter rows = (WorkerPlanHistoryAdapter) list.getAdapter();
        // Either rows arrived or the screen reported an empty history; planHistory counts the
        // empty case as 0.
        waitUntil(() -> !rows.getDataList().isEmpty() || "No plan purchased yet".equals(ShadowToast.getTextOfLatestToast()));
        return list;
    }

    @Test
    public void dashboardShowsTheWorkerAndARunOutLimitOpensThosePlans() throws IOException {
        signIn("1");
        // Five contacts use up the marketing limit of 5, so the dashboard reports 0 while
        // locations and work photos stay at 2.
        for (int i = 0; i < 5; i++) {
            post("workerAddMarketingContect", "workerId=1&name=Contact+" + i + "&mobileno=900000000" + i);
        }
        Activity dashboard = startApp();
        assertEquals("Ramesh Patel", text(dashboard, R.id.tvName));
        waitUntil(() -> text(dashboard, R.id.tvLimits).contains("Marketing contacts 0"));
        assertTrue(text(dashboard, R.id.tvLimits).contains("Locations 2, work photos 2"));

        dashboard.findViewById(R.id.btWorkHistory).performClick();
        WorkHistoryActivity history = next(dashboard);
        waitUntil(() -> "0".equals(App.user.getMarketingLimit()));
        history.findViewById(R.id.fmAdd).performClick();
        // With the limit at 0 the add button asks to buy a plan. Confirming finishes the history
        // screen, whose result is relayed to the dashboard, which then opens the marketing plans.
        confirm();
        shadowOf(dashboard).receiveResult(history.getIntent(), shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        SMSServiceListActivity plans = next(dashboard);
        assertEquals("Marketing plans", text(plans, R.id.tvTitle));
    }

    @Test
    public void planPaidFromTheWalletShowsInPlanHistory() {
        signIn("1");
        Activity dashboard = startApp();
        SMSServiceListActivity plans = plans(dashboard, PlanType.MARKETING);
        clickRow(plans.findViewById(R.id.rvSMSServiceList), 0, R.id.tvPayWithPoints);
        // Paying the first marketing plan from points needs a confirmation, and the toast names
        // the plan bought.
        confirm();
        waitUntil(() -> "Plan Marketing 25 purchased".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView history = planHistoryList(dashboard);
        assertEquals(1, ((WorkerPlanHistoryAdapter) history.getAdapter()).getDataList().size());
        // The row's date is expected in the EEEE, dd MMM yyyy form of the default locale, for
        // today.
        String today = new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today, ((TextView) CustomerTest.row(history, 0).findViewById(R.id.item_worker_plan_textView_paymentDate)).getText().toString());
    }

    @Test
    public void videoPointsShortOfThePriceBuyNothing() {
        signIn("1");
        Activity dashboard = startApp();
        SMSServiceListActivity plans = plans(dashboard, PlanType.SMS);
        // 100 video points; the second SMS plan costs 299.
        clickRow(plans.findViewById(R.id.rvSMSServiceList), 1, R.id.tvPayWithVideoPoints);
        confirm();
        waitUntil(() -> "Not enough video points".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, planHistory(dashboard));
    }

    @Test
    public void onlinePaymentBuysOnlyWhenTheGatewayPaid() {
        signIn("1");
        Activity dashboard = startApp();
        SMSServiceListActivity plans = plans(dashboard, PlanType.PHOTO);
        RecyclerView rows = plans.findViewById(R.id.rvSMSServiceList);
        clickRow(rows, 0, R.id.tvPayOnline);
        // With the gateway left as found, the payment does not complete: the toast is there
        // without waiting and the history stays empty.
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, planHistory(dashboard));

        OnlinePayment.Gateway unpaid = OnlinePayment.gateway;
        // The gateway is static, so it is swapped only for the second purchase and put back in
        // finally even if the wait fails, since this class has no @After doing it.
        OnlinePayment.gateway = (activity, amount, purpose, result) -> result.onPaymentResult(true, "TX-1001");
        try {
            clickRow(rows, 0, R.id.tvPayOnline);
            waitUntil(() -> ShadowToast.getTextOfLatestToast().endsWith("purchased"));
        } finally {
            OnlinePayment.gateway = unpaid;
        }
        assertEquals(1, planHistory(dashboard));
    }
}
