/*
 * Lets the user settle a prepared booking from the wallet or through OnlinePayment.checkout, then
 * sends the booking. afterOnCreate reads the price and wallet balance once into fields that
 * onClick and book() share. Both payment paths meet in book(), which sends addBookServiceUser, and
 * the reply reaches onRequestComplete. Only a reply whose K.status is 1 sets RESULT_OK, opens
 * BookedServiceListActivity and finishes; any other outcome keeps this screen open for another
 * try.
 */
package com.dravanix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.models.dao.Category;
import com.dravanix.android.utils.AppSpecific;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import onlinepayment.OnlinePayment;

import retrofit2.Response;

/**
 * Pays a service booking prepared by SelectServiceAndLocationActivity (its extras: the contact,
 * address, district, Category, date, time, the price and the wallet balance) from the wallet or
 * online, books it with addBookServiceUser and opens the booked services.
 */
public class BookServicePaymentActivity extends GeneralActivity implements APIConnectionListener, View.OnClickListener {

    /**
     * Raw strings from the intent. They are displayed through AppSpecific.getAmount and parsed
     * only for the wallet check, through number(), while book() sends price unchanged.
     */
    private String price, walletAmount;

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_book_service_payment);
    }

    @Override
    public void afterOnCreate() {
        Intent in = getIntent();
        // Extras that are absent leave these null. The Category extra is required, because getNm()
        // is called on it with no null check.
        price = in.getStringExtra(K.bookserviceprice);
        walletAmount = in.getStringExtra(K.totalwalletamount);
        ((TextView) findViewById(R.id.tvService)).setText(((Category) in.getSerializableExtra(K.category)).getNm());
        ((TextView) findViewById(R.id.tvSchedule)).setText(in.getStringExtra(K.date) + "  " + in.getStringExtra(K.fromTime));
        ((TextView) findViewById(R.id.tvServiceAddress)).setText(in.getStringExtra(K.address) + "\n" + in.getStringExtra(K.landMark));
        ((TextView) findViewById(R.id.tvPrice)).setText(AppSpecific.getAmount(price));
        ((TextView) findViewById(R.id.tvWalletBalance)).setText(AppSpecific.getAmount(walletAmount));
        findViewById(R.id.ivNavigation).setOnClickListener(this);
        findViewById(R.id.btPayWallet).setOnClickListener(this);
        findViewById(R.id.btPayOnline).setOnClickListener(this);
    }

    /**
     * Parses an amount for comparison and maps a null or non-numeric string to 0, so "250.50"
     * gives 250.5 and "abc" gives 0.
     */
    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.btPayWallet:
                // Wallet payment goes ahead when the balance is at least the price. A balance of
                // "150" against a price of "200" compares as 150 < 200 and stops here, while equal
                // amounts go on to book with mode "3" and an empty transaction id.
                if (number(walletAmount) < number(price))
                    U.showTost(mActivity, "Not enough balance in your wallet");
                else
                    book("", "3");
                break;
            case R.id.btPayOnline:
                // book() runs only from this callback and only when paid is true, with the
                // transaction id handed back and mode "1"; an unpaid result books nothing.
                OnlinePayment.checkout(mActivity, price, "Service booking", new OnlinePayment.Result() {
                    @Override
                    public void onPaymentResult(boolean paid, String transactionId) {
                        if (paid)
                            book(transactionId, "1");
                        else
                            U.showTost(mActivity, "Payment not completed");
                    }
                });
                break;
        }
    }

    /**
     * Rebuilds the request from the launching intent's extras, so it sends the same values that
     * afterOnCreate displayed. The reply returns to onRequestComplete tagged
     * APIF.addBookServiceUser.
     */
    private void book(String transactionId, String paymentMode) {
        Intent in = getIntent();
        API.callAPI(mActivity, new API.addBookServiceUser(in.getStringExtra(K.name), in.getStringExtra(K.email),
                in.getStringExtra(K.mobileno), in.getStringExtra(K.landMark), in.getStringExtra(K.address),
                ((Category) in.getSerializableExtra(K.category)).getId(), in.getStringExtra(K.date), in.getStringExtra(K.fromTime),
                in.getStringExtra(K.description), transactionId, paymentMode, price, in.getStringExtra(K.district)), APIF.addBookServiceUser);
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
        // Other request tags are ignored, since this screen sends only the booking.
        if (apif != APIF.addBookServiceUser)
            return;
        try {
            // The body is read as raw text and parsed here. ResponseBody.string() consumes the
            // stream, so the body can be read only once.
            JSONObject json = new JSONObject(((ResponseBody) response.body()).string());
            U.showTost(mActivity, json.optString(K.message));
            // The message is shown whatever the outcome, but only a K.status of 1 leaves the
            // screen. getInt throws when that field is missing, which lands in the catch and keeps
            // the user here.
            if (json.getInt(K.status) == 1) {
                setResult(RESULT_OK);
                startActivity(new Intent(mActivity, BookedServiceListActivity.class));
                U.animateStart(mActivity);
                finish();
            }
        } catch (JSONException | IOException e) {
            U.logError("BookServicePaymentActivity", e.getMessage());
        }
    }
}
