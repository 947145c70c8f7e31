/*
 * Decides once from App.user whether the signed-in user is a worker (type "4") and then picks the
 * worker or customer version of each wallet call. refresh() asks for the balance breakdown and the
 * spendable wallet amount; it runs at start, after a cash card, top-up or reference code is
 * accepted, and when the bank-transfer screen returns OK. Every reply lands in onRequestComplete,
 * which fills the balance views, keeps the breakdown reply in walletDetails for the history
 * screens and stores the spendable amount through saveWalletAmount. Cash-card codes come from the
 * text field or from BarcodeScanActivity, and both go through verifyCode.
 */
package com.dravanix.android.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.ViewHistoryAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.ios.MyDialogListener;
import com.dravanix.android.custom.ios.StytledDialog;
import com.dravanix.android.models.MlmHistoryDetail;
import com.dravanix.android.models.temp_packages.ResponseUserWalletInfo;
import com.dravanix.android.models.temp_packages.ResponseWalletDetails;
import com.dravanix.android.utils.AppSpecific;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.SharedPreferenceUtil;
import com.dravanix.android.utils.U;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import onlinepayment.OnlinePayment;

import retrofit2.Response;

/**
 * Wallet of the signed-in worker (user type "4") or customer: balances, cash-card codes typed or
 * scanned, adding balance online, the payment and cash-card histories, referral earnings, the
 * user's own reference code and applying someone else's, and (workers) transfer to a bank.
 */
public class WalletDetailsActivity extends GeneralActivity implements APIConnectionListener {

    @BindView(R.id.tilCashCardCode)
    TextInputLayout tilCashCardCode;
    @BindView(R.id.tvWorkPaymentAmt)
    TextView tvWorkPaymentAmt;
    @BindView(R.id.tvCompanyCashCardAmt)
    TextView tvCompanyCashCardAmt;
    /**
     * This view, tvTotalSpent and tvVideoPoints are written only by the worker breakdown reply;
     * the customer reply leaves them as laid out.
     */
    @BindView(R.id.tvTransferedToBank)
    TextView tvTransferedToBank;
    @BindView(R.id.tvTotalSpent)
    TextView tvTotalSpent;
    @BindView(R.id.tvYourBalance)
    TextView tvYourBalance;
    @BindView(R.id.tvYourVideoPoints)
    TextView tvVideoPoints;
    @BindView(R.id.tvOfferGiftAmt)
    TextView tvOfferGiftAmt;

    /**
     * Set in afterOnCreate; each worker-or-customer branch in this class reads it.
     */
    private boolean isWorker;
    /** The last balance reply (ResponseWalletDetails or ResponseUserWalletInfo), for the histories. */
    private Serializable walletDetails;
    /**
     * Starts at "0" and is replaced with the plain worker wallet amount when a worker breakdown
     * arrives; the customer reply never changes it. It is handed to MoneyTransferActivity as text.
     */
    private String workPaymentAmount = "0";
    /**
     * Looked up by hand in afterOnCreate rather than bound, and written only by the reference-code
     * reply.
     */
    private TextView tvReferenceCode;

    /** An input dialog listener that only cares about the typed text. */
    abstract static class TextInput extends MyDialogListener {
        @Override
        public void onFirst(DialogInterface dialog) {
        }

        @Override
        public void onSecond(DialogInterface dialog) {
        }
    }

    /** Stores the spendable balance of a getWalletAmount reply, which the recharge screens check. */
    static void saveWalletAmount(Context context, Response response) {
        // Package-private and static, so it depends only on the context and reply passed in. The
        // request must return a raw ResponseBody. K.PREF_KEY_WALLET_AMOUNT serves as both the
        // field name read from data and the preference key. A status other than 1 leaves the
        // previously stored value untouched, and parse or read errors are only logged.
        try {
            JSONObject json = new JSONObject(((ResponseBody) response.body()).string());
            if (json.getInt(K.status) == 1) {
                // init comes before putValue, and save writes the change out; without save the new
                // value is not persisted.
                SharedPreferenceUtil.init(context);
                SharedPreferenceUtil.putValue(K.PREF_KEY_WALLET_AMOUNT, json.getJSONObject(K.data).getString(K.PREF_KEY_WALLET_AMOUNT));
                SharedPreferenceUtil.save();
            }
        } catch (IOException | JSONException e) {
            U.logError("saveWalletAmount", "" + e.getMessage());
        }
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_wallet_details);
    }

    @Override
    public void afterOnCreate() {
        // Calling equalsIgnoreCase on the literal means a null user type counts as a customer
        // instead of throwing.
        isWorker = "4".equalsIgnoreCase(App.user.getUserType());
        // Customers never see the worker-only section.
        if (!isWorker)
            findViewById(R.id.llWorkerOnly).setVisibility(View.GONE);
        tvReferenceCode = (TextView) findViewById(R.id.tvReferenceCode);
        findViewById(R.id.tvApplyReferenceCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StytledDialog.showIosInputTaker(mActivity, "Apply a reference code", "Reference code", "Cancel", "Apply", null,
                        InputType.TYPE_CLASS_TEXT, true, true, new TextInput() {
                            @Override
                            public void onInputTyped(String text) {
                                // Blank or whitespace-only input shows a toast and sends nothing;
                                // otherwise the trimmed code goes to the worker or customer
                                // endpoint.
                                if (!U.isNotNullOrEmpty(text.trim()))
                                    U.showTost(mActivity, "Please enter the reference code");
                                else if (isWorker)
                                    API.callAPI(mActivity, new API.addWorkerReferenceCode(text.trim()), APIF.addWorkerReferenceCode);
                                else
                                    API.callAPI(mActivity, new API.addCustomerReferenceCode(text.trim()), APIF.addCustomerReferenceCode);
                            }
                        }, false);
            }
        });
        // The user's own reference code is fetched once here; refresh does not fetch it again.
        if (isWorker)
            API.callAPI(mActivity, new API.getWorkerReferenceCode(), APIF.getWorkerReferenceCode);
        else
            API.callAPI(mActivity, new API.getCustomerReferenceCode(), APIF.getCustomerReferenceCode);
        refresh();
    }

    /**
     * The two requests are independent and their replies are handled separately, so no order
     * between them is assumed.
     */
    private void refresh() {
        if (isWorker)
            API.callAPI(mActivity, new API.getWorkerWorkWalletCouponAmountDetails(), APIF.getWorkerWorkWalletCouponAmountDetails);
        else
            API.callAPI(mActivity, new API.getCustomerWalletCouponAmountDetails(), APIF.getCustomerWalletCouponAmountDetails);
        // Both user types use getWalletAmount but tag it APIF.getWorkerWorkWalletAmount, so its
        // reply always reaches that case in onRequestComplete.
        API.callAPI(mActivity, new API.getWalletAmount(), APIF.getWorkerWorkWalletAmount);
    }

    private void verifyCode(String code) {
        // The old error is cleared first, so a valid retry does not keep showing a stale message.
        tilCashCardCode.setError(null);
        if (!U.isNotNullOrEmpty(code.trim()))
            tilCashCardCode.setError("Enter the cash card code");
        else if (isWorker)
            API.callAPI(mActivity, new API.addWorkerCouponCode(code.trim()), APIF.addWorkerCouponCode);
        else
            API.callAPI(mActivity, new API.addCustomerCouponCode(code.trim()), APIF.addCustomerCouponCode);
    }

    /** 250.0 as "250", 12.5 as "12.5". */
    private static String plain(double value) {
        // Casting to long drops any fraction, so the comparison holds only for whole values: 250.0
        // casts to 250 and matches, while 12.5 casts to 12 and does not.
        return value == (long) value ? "" + (long) value : "" + value;
    }

    private static String amount(double value) {
        // Display text: the plain number handed to AppSpecific.getAmount.
        return AppSpecific.getAmount(plain(value));
    }

    @OnClick({R.id.ivNavigation, R.id.tvVerifyCode, R.id.tvScanCode, R.id.tvViewHistoryWorkPayment, R.id.tvViewHistoryCompanyCashCard,
            R.id.tvAddBalance, R.id.tvTransferToBank, R.id.tvViewMlmHistory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.tvVerifyCode:
                verifyCode(tilCashCardCode.getEditText().getText().toString());
                break;
            case R.id.tvScanCode:
                // The scanned code comes back through onActivityResult under K.FLAG_BARCODE_SCAN.
                startActivityForResult(new Intent(mActivity, BarcodeScanActivity.class), K.FLAG_BARCODE_SCAN);
                U.animateStart(mActivity);
                break;
            case R.id.tvViewHistoryWorkPayment:
            case R.id.tvViewHistoryCompanyCashCard:
                // walletDetails stays null until the first breakdown reply with status 1, so an
                // early tap only shows a toast.
                if (walletDetails == null) {
                    U.showTost(mActivity, "Wallet details are still loading");
                    break;
                }
                // Both history screens get the same extra: a ResponseWalletDetails for workers and
                // a ResponseUserWalletInfo for customers.
                startActivity(new Intent(mActivity, view.getId() == R.id.tvViewHistoryWorkPayment
                        ? WorkerWalletHistoryActivity.class : WorkerCompanyCashHistoryActivity.class).putExtra(K.mObject, walletDetails));
                U.animateStart(mActivity);
                break;
            case R.id.tvAddBalance:
                StytledDialog.showIosInputTaker(mActivity, "Add balance", "Amount", "Cancel", "Pay online", null,
                        InputType.TYPE_CLASS_NUMBER, true, true, new TextInput() {
                            @Override
                            public void onInputTyped(String text) {
                                final String value = text.trim();
                                long parsed;
                                try {
                                    // Only pure digit strings are parsed; more than 19 digits
                                    // overflows long and is caught as 0. For example "500" gives
                                    // 500, while "", "0" and "5.5" give 0 and show the toast.
                                    parsed = value.matches("\\d+") ? Long.parseLong(value) : 0;
                                } catch (NumberFormatException e) {
                                    parsed = 0;
                                }
                                if (parsed <= 0) {
                                    U.showTost(mActivity, "Please enter an amount");
                                    return;
                                }
                                // The trimmed text is sent unchanged to checkout and, once paid,
                                // to the server along with the gateway transaction id. An unpaid
                                // result only shows a toast.
                                OnlinePayment.checkout(mActivity, value, "Wallet balance", new OnlinePayment.Result() {
                                    @Override
                                    public void onPaymentResult(boolean paid, String transactionId) {
                                        if (!paid)
                                            U.showTost(mActivity, "Payment not completed");
                                        else if (isWorker)
                                            API.callAPI(mActivity, new API.workerAddAmountWallet(value, transactionId), APIF.workerAddAmountWallet);
                                        else
                                            API.callAPI(mActivity, new API.customerAddAmountWallet(value, transactionId), APIF.customerAddAmountWallet);
                                    }
                                });
                            }
                        }, false);
                break;
            case R.id.tvTransferToBank:
                // An OK result from the transfer screen triggers refresh in onActivityResult so
                // the balances update.
                startActivityForResult(new Intent(mActivity, MoneyTransferActivity.class).putExtra(K.mObject, workPaymentAmount), K.FLAG_MONEY_TRANSFER);
                U.animateStart(mActivity);
                break;
            case R.id.tvViewMlmHistory:
                // The raw user type is sent, and the reply is shown as a dialog in
                // onRequestComplete.
                API.callAPI(mActivity, new API.getMLMHistoryWorkerCustomer(App.user.getUserType()), APIF.getMLMHistoryWorkerCustomer);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancelled scan, is ignored for both request codes.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == K.FLAG_BARCODE_SCAN && data != null) {
            String code = data.getStringExtra(K.mObject);
            tilCashCardCode.getEditText().setText(code);
            // The scanned code is shown in the field and verified at once, so the user does not
            // have to tap verify.
            verifyCode(code);
        } else if (requestCode == K.FLAG_MONEY_TRANSFER) {
            refresh();
        }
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
        try {
            switch (apif) {
                case getWorkerWorkWalletCouponAmountDetails:
                    // The breakdown replies arrive as parsed models, while the other cases read a
                    // raw ResponseBody. Each cast must match how its request is declared, because
                    // only IOException, JSONException and JsonSyntaxException are caught here.
                    ResponseWalletDetails worker = (ResponseWalletDetails) response.body();
                    // Status is an object that may be null, so it is checked before unboxing.
                    if (worker != null && worker.getStatus() != null && worker.getStatus() == 1 && worker.getData() != null) {
                        walletDetails = worker;
                        ResponseWalletDetails.Data d = worker.getData();
                        // The plain number is kept for the transfer screen, while the view gets
                        // the formatted amount.
                        workPaymentAmount = plain(d.getWorkerwalletamount());
                        tvWorkPaymentAmt.setText(amount(d.getWorkerwalletamount()));
                        tvCompanyCashCardAmt.setText(amount(d.getWorkercouponcodeamount()));
                        tvTransferedToBank.setText(amount(d.getWorkertransfercash()));
                        tvTotalSpent.setText(amount(d.getWorkerspentamount()));
                        tvYourBalance.setText(amount(d.getWorkertotalAmount()));
                        // Empty or missing video points show as "0".
                        tvVideoPoints.setText(U.isNotNullOrEmpty(d.getVideoPoints()) ? d.getVideoPoints() : "0");
                        tvOfferGiftAmt.setText(amount(d.getmReferCodeAmount()));
                    } else if (worker != null)
                        U.showTost(mActivity, "" + worker.getMessage());
                    break;
                case getCustomerWalletCouponAmountDetails:
                    ResponseUserWalletInfo customer = (ResponseUserWalletInfo) response.body();
                    if (customer != null && customer.getStatus() != null && customer.getStatus() == 1 && customer.getData() != null) {
                        walletDetails = customer;
                        ResponseUserWalletInfo.Data d = customer.getData();
                        tvWorkPaymentAmt.setText(amount(d.getWorkerwalletamount()));
                        tvCompanyCashCardAmt.setText(amount(d.getWorkercouponcodeamount()));
                        tvYourBalance.setText(amount(d.getWorkertotalAmount()));
                        tvOfferGiftAmt.setText(amount(d.getmReferCodeAmount()));
                    } else if (customer != null)
                        U.showTost(mActivity, "" + customer.getMessage());
                    break;
                // This case serves both user types, since refresh tags every wallet-amount request
                // this way.
                case getWorkerWorkWalletAmount:
                    saveWalletAmount(mActivity, response);
                    break;
                case getWorkerReferenceCode:
                case getCustomerReferenceCode:
                    // Both reference-code replies share one shape; a status other than 1 leaves
                    // the view as it was.
                    JSONObject ref = new JSONObject(((ResponseBody) response.body()).string());
                    if (ref.getInt(K.status) == 1)
                        tvReferenceCode.setText("Your reference code: " + ref.getJSONObject(K.data).getString(K.user_reference_code));
                    break;
                case addWorkerCouponCode:
                case addCustomerCouponCode:
                case workerAddAmountWallet:
                case customerAddAmountWallet:
                case addWorkerReferenceCode:
                case addCustomerReferenceCode:
                    // Every add-type reply toasts the server message and, on status 1, reloads the
                    // balances. Only an accepted cash card also empties the code field.
                    JSONObject result = new JSONObject(((ResponseBody) response.body()).string());
                    U.showTost(mActivity, result.optString(K.message));
                    if (result.getInt(K.status) == 1) {
                        if (apif == APIF.addWorkerCouponCode || apif == APIF.addCustomerCouponCode)
                            tilCashCardCode.getEditText().setText("");
                        refresh();
                    }
                    break;
                case getMLMHistoryWorkerCustomer:
                    // The body can be read only once, so it is kept as a string and parsed twice:
                    // by Gson for the model and as a JSONObject for the banner path.
                    String body = ((ResponseBody) response.body()).string();
                    MlmHistoryDetail history = new Gson().fromJson(body, MlmHistoryDetail.class);
                    if (history.getStatus() != 1) {
                        U.showTost(mActivity, "" + history.getMessage());
                        break;
                    }
                    // A missing history list becomes an empty list, so the adapter always gets a
                    // list.
                    ViewHistoryAdapter adapter = new ViewHistoryAdapter(mActivity, history.getPaymenthistory() == null
                            ? new ArrayList<MlmHistoryDetail.Paymenthistory>() : history.getPaymenthistory());
                    // The banner path defaults to "" when the field is absent.
                    adapter.setImagePath(new JSONObject(body).optString(K.paymentBanner, ""));
                    // The list view is built in code for this dialog alone; nothing is kept once
                    // it closes.
                    RecyclerView rv = new RecyclerView(mActivity);
                    rv.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv.setAdapter(adapter);
                    new AlertDialog.Builder(mActivity).setTitle("Referral history").setView(rv).setNegativeButton("Close", null).show();
                    break;
            }
        } catch (IOException | JSONException | JsonSyntaxException e) {
            U.logError("WalletDetailsActivity", "" + e.getMessage());
        }
    }
}
