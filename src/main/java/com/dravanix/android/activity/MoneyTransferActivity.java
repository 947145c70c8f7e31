/*
 * Collects a transfer amount and bank details, checks them on the device, and sends them to the
 * server as a request to pay out from the worker's wallet. The base activity inflates the layout
 * returned by getLayoutSetting and then calls afterOnCreate, which shows the wallet balance passed
 * in the intent. The transfer button checks fields one at a time and stops at the first problem; a
 * response with status 1 marks the result as RESULT_OK and closes the screen.
 */
package com.dravanix.android.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.utils.AppSpecific;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MoneyTransferActivity extends GeneralActivity implements APIConnectionListener {

    @BindView(R.id.tvWalletAmt)
    TextView tvWalletAmt;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.tilBankName)
    TextInputLayout tilBankName;
    @BindView(R.id.tilAccountName)
    TextInputLayout tilAccountName;
    @BindView(R.id.tilAccountNumber)
    TextInputLayout tilAccountNumber;
    @BindView(R.id.tilIFSCCode)
    TextInputLayout tilIFSCCode;
    @BindView(R.id.tilBranchName)
    TextInputLayout tilBranchName;

    @Override
    public void afterOnCreate() {
        // The balance text comes from the K.mObject extra and is formatted by
        // AppSpecific.getAmount before display.
        tvWalletAmt.setText(AppSpecific.getAmount(getIntent().getStringExtra(K.mObject)));
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_money_transfer);
    }

    @OnClick({R.id.ivNavigation, R.id.btTransfer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.btTransfer:
                String stAmount = etAmount.getText().toString();
                String stBankName = tilBankName.getEditText().getText().toString();
                String stAccountName = tilAccountName.getEditText().getText().toString();
                String stAccountNumber = tilAccountNumber.getEditText().getText().toString();
                String stIFSCCode = tilIFSCCode.getEditText().getText().toString();
                String stBranchName = tilBranchName.getEditText().getText().toString();

                // Old errors are cleared first, so after each tap only the first field that still
                // fails shows an error.
                tilBankName.setError(null);
                tilAccountName.setError(null);
                tilAccountNumber.setError(null);
                tilIFSCCode.setError(null);
                tilBranchName.setError(null);

                // The checks run in field order and stop at the first failure. An empty amount and
                // an amount of 0 or less are shown as toasts; the other fields are shown as errors
                // on their input layout.
                if (U.isNotNullOrEmpty(stAmount)) {
                    Double Damount;
                    try {
                        Damount = Double.parseDouble(stAmount);
                    } catch (NumberFormatException e) {
                        // An amount that cannot be read as a number is rejected as not greater than 0.
                        Damount = 0d;
                    }
                    // Negative numbers, 0 and unreadable text all end up here; "-5" and "abc" both
                    // get the greater-than-0 toast.
                    if (Damount > 0) {
                        if (U.isNotNullOrEmpty(stBankName)) {
                            if (U.isNotNullOrEmpty(stAccountName)) {
                                if (U.isNotNullOrEmpty(stAccountNumber)) {
                                    if (U.isNotNullOrEmpty(stIFSCCode)) {
                                        if (U.isNotNullOrEmpty(stBranchName)) {
                                            // The amount is sent as the Double's text form, so
                                            // "250" typed in is sent as "250.0".
                                            API.callAPI(mActivity, new API.addWorkerBankAccountDetails(Damount + "", stBankName, stAccountName, stAccountNumber, stIFSCCode, stBranchName), APIF.addWorkerBankAccountDetails);
                                        } else {
                                            tilBranchName.setError("Enter branch name");
                                        }
                                    } else {
                                        tilIFSCCode.setError("Enter IFSC code");
                                    }
                                } else {
                                    tilAccountNumber.setError("Enter account number");
                                }
                            } else {
                                tilAccountName.setError("Enter account name");
                            }
                        } else {
                            tilBankName.setError("Enter bank name");
                        }
                    } else {
                        U.showTost(mActivity, "Transfer amount should be greater than 0.");
                    }
                } else {
                    U.showTost(mActivity, "Please enter amount to transfer");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation runs after the base back handling, for the navigation icon and for a
        // successful transfer alike.
        U.animateExit(mActivity);
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        switch (apif) {
            case addWorkerBankAccountDetails:
                ResponseBody responseBody = (ResponseBody) response.body();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseBody.string());
                    // The server message is shown whatever the status; only status 1 sets
                    // RESULT_OK and closes the screen.
                    U.showTost(mActivity, jsonObject.getString(K.message));
                    if (jsonObject.getInt(K.status) == 1) {
                        setResult(RESULT_OK);
                        onBackPressed();
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onCancelRequest(APIF apif) {

    }

    @Override
    public void onRequestTimeOut(APIF apif) {

    }
}
