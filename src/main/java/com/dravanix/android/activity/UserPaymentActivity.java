/*
 * Shows the worker's name and mobile from the inquiry in the launching intent, checks the typed
 * amount, and records a work payment either straight from the wallet or after an online checkout
 * succeeds. Both routes end in pay(), which sends the inquiry id, worker mobile, amount,
 * transaction id, work detail, whole-star rating and review to customerWorkPayment. The reply
 * comes back to onRequestComplete, which toasts the server message and closes the screen when
 * status is 1. The view fields are looked up in afterOnCreate, so onClick and pay rely on it
 * having run first.
 */
package com.dravanix.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.models.dao.InquiryHistoryDO;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import onlinepayment.OnlinePayment;

import retrofit2.Response;

/**
 * The customer pays the worker of an accepted inquiry (K.mObject, an InquiryHistoryDO) from the
 * wallet or online, with a work description, a star rating and a review.
 */
public class UserPaymentActivity extends GeneralActivity implements APIConnectionListener, View.OnClickListener {

    /** Payment types sent to customerWorkPayment. */
    private static final int PAY_FROM_WALLET = 1, PAY_ONLINE = 2;

    /**
     * Set once in afterOnCreate from the K.mObject extra; pay reads its id and mobile number for
     * the request.
     */
    private InquiryHistoryDO inquiry;
    private EditText etAmount, etWorkDetail, etReview;
    private RatingBar rbRating;

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_user_payment);
    }

    @Override
    public void afterOnCreate() {
        inquiry = (InquiryHistoryDO) getIntent().getSerializableExtra(K.mObject);
        ((TextView) findViewById(R.id.tvWorkerName)).setText(inquiry.getFirstname() + " " + inquiry.getLastname());
        ((TextView) findViewById(R.id.tvWorkerMobile)).setText(inquiry.getMobileNo());
        etAmount = (EditText) findViewById(R.id.etAmount);
        etWorkDetail = (EditText) findViewById(R.id.etWorkDetail);
        etReview = (EditText) findViewById(R.id.etReview);
        rbRating = (RatingBar) findViewById(R.id.rbRating);
        findViewById(R.id.ivNavigation).setOnClickListener(this);
        findViewById(R.id.btPayWallet).setOnClickListener(this);
        findViewById(R.id.btPayOnline).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back arrow is handled before the amount check, so leaving works even with an empty
        // or invalid amount.
        if (v.getId() == R.id.ivNavigation) {
            onBackPressed();
            return;
        }
        final String amount = etAmount.getText().toString().trim();
        // Accepts digits with an optional one or two decimal places: "12", "12.5" and "12.50"
        // pass, while ".5", "12.505" and "-3" fail. "0" and "0.00" match the pattern but fail the
        // greater-than-zero test. The pattern guarantees parseDouble gets digits, so it does not
        // throw here.
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            etAmount.setError("Enter the amount");
            return;
        }
        if (v.getId() == R.id.btPayWallet) {
            // A wallet payment has no gateway transaction, so an empty transaction id is sent.
            pay(amount, "", PAY_FROM_WALLET);
        } else {
            // amount is final so the callback can use it, and the server is told only when the
            // gateway reports paid.
            OnlinePayment.checkout(mActivity, amount, "Work payment", new OnlinePayment.Result() {
                @Override
                public void onPaymentResult(boolean paid, String transactionId) {
                    if (paid)
                        pay(amount, transactionId, PAY_ONLINE);
                    else
                        U.showTost(mActivity, "Payment not completed");
                }
            });
        }
    }

    private void pay(String amount, String transactionId, int paymentType) {
        // The rating is cast to int, so 3.5 stars are sent as "3". Work detail and review are read
        // when pay runs, which for an online payment is after checkout returns.
        API.callAPI(mActivity, new API.customerWorkPayment(inquiry.getId(), inquiry.getMobileNo(), amount, transactionId,
                etWorkDetail.getText().toString().trim(), "" + (int) rbRating.getRating(), etReview.getText().toString().trim(),
                paymentType), APIF.customerWorkPayment);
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
        // Replies to any other request are ignored.
        if (apif != APIF.customerWorkPayment)
            return;
        try {
            // The body is read as a raw ResponseBody string; unreadable or non-JSON bodies go to
            // the log with no toast.
            JSONObject json = new JSONObject(((ResponseBody) response.body()).string());
            U.showTost(mActivity, json.optString(K.message));
            // The message toast is shown before status is read, so a reply with a message but no
            // status still shows the message, then logs the exception.
            if (json.getInt(K.status) == 1)
                onBackPressed();
        } catch (JSONException | IOException e) {
            U.logError("UserPaymentActivity", e.getMessage());
        }
    }
}
