/*
 * Runs the whole plan purchase flow for the single PlanType kept in kind. loadPlans picks the list
 * request for that kind, and onRequestComplete passes either list reply to showPlans, which
 * refills the shared plans list. The same handler treats every other reply as a payment result and
 * reloads on status 1. onEventOccured takes plan id, amount, name and category from whichever row
 * type was tapped. It then either opens the online checkout, whose success leads to payOnline, or
 * confirms a wallet or video-points payment. title names the kind both on screen and in the
 * checkout description.
 */
package com.dravanix.android.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.API.configs.MethodInterface;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.models.WorkerPlanDetail.PaymentType;
import com.dravanix.android.models.WorkerPlanDetail.PlanType;
import com.dravanix.android.models.temp_packages.ResponseGetInquirySmsService;
import com.dravanix.android.models.temp_packages.ResponseGetMembershipGroupDetail;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import onlinepayment.OnlinePayment;

import retrofit2.Response;

/**
 * The plans of one kind, the PlanType passed under K.mObject: SMS, inquiry location, work photo,
 * marketing, star rating and video plans (rows of row_sms_service) or membership groups (rows of
 * row_membership_group). A plan not bought yet is paid from the wallet or with video points
 * (workerPlanPaymentInWallet, type "1" or "2") or online through the payment gateway, whose
 * transaction id then goes to the kind's *planpackagepayment call. A purchase reloads the list.
 */
public class SMSServiceListActivity extends GeneralActivity implements APIConnectionListener, SingleEventListener {

    /** The pay buttons of a plan row, as GeneralListAdapter reports them; compared by ordinal. */
    public enum RowClicks {
        /**
         * Ordinals are PayOnline 0, PayWithPoints 1 and PayWithVideoPoints 2; any index that is
         * neither 0 nor 2 ends up as a wallet payment.
         */
        PayOnline, PayWithPoints, PayWithVideoPoints
    }

    /**
     * Set once in afterOnCreate and then read by every later step to pick layout, request and
     * payment call.
     */
    private PlanType kind;
    /**
     * Typed as Object because it holds either plan rows or membership group rows, depending on
     * kind.
     */
    private final ArrayList<Object> plans = new ArrayList<>();
    private GeneralListAdapter adapter;
    private TextView tvEmpty;

    /** The screen title of a kind of plan. */
    static String title(PlanType kind) {
        switch (kind) {
            case SMS:
                return "SMS plans";
            case LOCATION:
                return "Location plans";
            case PHOTO:
                return "Work photo plans";
            case MARKETING:
                return "Marketing plans";
            case STAR_RATING:
                return "Star rating plans";
            case VIDEO_SUBSCRIPTION:
                return "Video plans";
            default:
                return "Membership plans";
        }
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_sms_service_list);
    }

    @Override
    public void afterOnCreate() {
        kind = (PlanType) getIntent().getSerializableExtra(K.mObject);
        ((TextView) findViewById(R.id.tvTitle)).setText(title(kind));
        tvEmpty = findViewById(R.id.tvEmpty);
        RecyclerView rvSMSServiceList = findViewById(R.id.rvSMSServiceList);
        U.initRecyclerViewVertical(mActivity, rvSMSServiceList);
        // Membership groups use their own row layout; every other kind shares the plan row.
        adapter = new GeneralListAdapter(plans, this, kind == PlanType.MEMBERSHIP ? R.layout.row_membership_group : R.layout.row_sms_service);
        rvSMSServiceList.setAdapter(adapter);
        findViewById(R.id.ivNavigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadPlans();
    }

    /**
     * Each kind has its own request, and the reply returns to onRequestComplete under the matching
     * APIF; any kind not listed loads membership groups.
     */
    private void loadPlans() {
        switch (kind) {
            case SMS:
                API.callAPI(mActivity, new API.GetInquirySmsService(), APIF.getInquirySmsService);
                break;
            case LOCATION:
                API.callAPI(mActivity, new API.getAddInquiryLocation(), APIF.getAddInquiryLocation);
                break;
            case PHOTO:
                API.callAPI(mActivity, new API.getWorkPhotoGallery(), APIF.getWorkPhotoGallery);
                break;
            case MARKETING:
                API.callAPI(mActivity, new API.GetWorkerMarketing(), APIF.getWorkerMarketing);
                break;
            case STAR_RATING:
                API.callAPI(mActivity, new API.GetWorkerStarRating(), APIF.getWorkerStarRating);
                break;
            case VIDEO_SUBSCRIPTION:
                API.callAPI(mActivity, new API.GetWorkVideoGallery(), APIF.getWorkVideoGallery);
                break;
            default:
                API.callAPI(mActivity, new API.getMembershipGroupDetail(), APIF.getMembershipGroupDetail);
                break;
        }
    }

    @Override
    public void onEventOccured(int eventType, Bundle extra) {
        // Only the pay buttons (event 2) act; a tap on the row itself does nothing.
        if (eventType != 2) {
            return;
        }
        // The row type, not kind, decides how the fields are read.
        Serializable item = extra.getSerializable(K.mObject);
        final String planId, amount, name, categoryId;
        if (item instanceof ResponseGetMembershipGroupDetail.Datum) {
            ResponseGetMembershipGroupDetail.Datum group = (ResponseGetMembershipGroupDetail.Datum) item;
            // A missing total counts as 0.
            double total = group.getTotalamount() == null ? 0 : group.getTotalamount();
            planId = group.getId();
            // Whole totals drop the decimal part, e.g. 499.0 becomes "499" while 499.5 stays
            // "499.5".
            amount = total == (long) total ? "" + (long) total : "" + total;
            name = group.getGroupName();
            // Membership groups carry no category, so null is sent for it.
            categoryId = null;
        } else {
            ResponseGetInquirySmsService.Datum plan = (ResponseGetInquirySmsService.Datum) item;
            planId = plan.getId();
            // The price string is passed on unchanged as the amount.
            amount = plan.getPrice();
            name = plan.getLabel();
            // Only a video plan belongs to a category.
            categoryId = kind == PlanType.VIDEO_SUBSCRIPTION ? plan.getmCategoryId() : null;
        }
        // The button index is carried in the bundle under K.message.
        int click = extra.getInt(K.message);
        if (click == RowClicks.PayOnline.ordinal()) {
            // The checkout description combines title and plan name, e.g. "SMS plans: Gold".
            OnlinePayment.checkout(mActivity, amount, title(kind) + ": " + name, new OnlinePayment.Result() {
                @Override
                public void onPaymentResult(boolean paid, String transactionId) {
                    if (paid) {
                        // Only a completed payment is recorded, using the transaction id the
                        // gateway returned.
                        payOnline(planId, amount, transactionId, categoryId);
                    } else {
                        U.showTost(mActivity, "Payment not completed");
                    }
                }
            });
        } else {
            // Type "1" pays from the wallet balance, "2" with video points.
            final boolean videoPoints = click == RowClicks.PayWithVideoPoints.ordinal();
            // Nothing is sent until Pay is pressed; the request carries user id, plan id, amount,
            // payment type, kind.getPlanType() and the category, which is null outside video
            // plans.
            U.showAlert(mActivity, "Buy " + name, "Pay " + amount + " \u20B9 " + (videoPoints ? "with your video points?" : "from your wallet?"),
                    true, "Pay", "Cancel", (dialog, which) -> API.callAPI(mActivity,
                            new API.workerPlanPaymentInWallet(App.user.getId(), planId, amount, videoPoints ? "2" : "1", kind.getPlanType(), categoryId),
                            APIF.workerPlanPaymentInWallet), null);
        }
    }

    /** Records an online payment with the kind's own package payment call. */
    private void payOnline(String planId, String amount, String transactionId, String categoryId) {
        // Each kind maps to one request and APIF pair; any APIF that onRequestComplete does not
        // list is handled there as a payment reply.
        String workerId = App.user.getId();
        // Every online payment is sent with the FROM_APP payment type.
        String type = PaymentType.FROM_APP.getPaymentType();
        MethodInterface call;
        APIF apif;
        switch (kind) {
            case SMS:
                call = new API.smsplanpackagepayment(workerId, amount, type, transactionId, planId);
                apif = APIF.smsplanpackagepayment;
                break;
            case LOCATION:
                call = new API.inquirylocationplanpackagepayment(workerId, amount, type, transactionId, planId);
                apif = APIF.inquirylocationplanpackagepayment;
                break;
            case PHOTO:
                call = new API.photogalleryplanpackagepayment(workerId, amount, type, transactionId, planId);
                apif = APIF.photogalleryplanpackagepayment;
                break;
            case MARKETING:
                call = new API.marketingplanpackagepayment(workerId, amount, type, transactionId, planId);
                apif = APIF.marketingplanpackagepayment;
                break;
            case STAR_RATING:
                call = new API.starratingplanpackagepayment(workerId, amount, type, transactionId, planId);
                apif = APIF.starratingplanpackagepayment;
                break;
            case VIDEO_SUBSCRIPTION:
                // Only the video plan call takes the category id as well.
                call = new API.videogalleryplanpackagepayment(workerId, amount, type, transactionId, planId, categoryId);
                apif = APIF.videogalleryplanpackagepayment;
                break;
            default:
                call = new API.membershipplanpackagepayment(workerId, amount, type, transactionId, planId);
                apif = APIF.membershipplanpackagepayment;
                break;
        }
        // The result comes back through the default branch of onRequestComplete, which reloads the
        // list on status 1.
        API.callAPI(mActivity, call, apif);
    }

    /**
     * Shared by both list replies. It clears first, so a failed or empty reply shows the empty
     * view.
     */
    private void showPlans(Long status, String message, List<?> data) {
        plans.clear();
        if (status != null && status == 1 && data != null) {
            plans.addAll(data);
        }
        adapter.notifyDataSetChanged();
        // The server's message, when present, doubles as the empty text, and a fixed fallback
        // covers a blank one; it is set even when the list has rows and the view stays hidden.
        tvEmpty.setText(U.isNotNullOrEmpty(message) ? message : "No plan available");
        tvEmpty.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    @Override
    public void onCancelRequest(APIF apif) {
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        if (response.body() == null) {
            return;
        }
        switch (apif) {
            case getInquirySmsService:
            case getAddInquiryLocation:
            case getWorkPhotoGallery:
            case getWorkerMarketing:
            case getWorkerStarRating:
            case getWorkVideoGallery:
                // All six plan kinds share one response class, so a single cast covers these
                // cases.
                ResponseGetInquirySmsService list = (ResponseGetInquirySmsService) response.body();
                showPlans(list.getStatus(), list.getMessage(), list.getData());
                break;
            case getMembershipGroupDetail:
                ResponseGetMembershipGroupDetail groups = (ResponseGetMembershipGroupDetail) response.body();
                showPlans(groups.getStatus(), groups.getMessage(), groups.getData());
                break;
            default:
                // workerPlanPaymentInWallet or one of the *planpackagepayment calls.
                try {
                    // Payment replies are read as raw JSON; string() consumes the body, so it is
                    // read only once.
                    JSONObject json = new JSONObject(((ResponseBody) response.body()).string());
                    U.showTost(mActivity, json.optString(K.message));
                    // Status 1 reloads the list to show the purchase; getInt throws on a missing
                    // status, and that reply is only logged.
                    if (json.getInt(K.status) == 1) {
                        loadPlans();
                    }
                } catch (IOException | JSONException e) {
                    U.logError("SMSServiceListActivity", "" + e.getMessage());
                }
                break;
        }
    }
}
