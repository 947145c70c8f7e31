/*
 * Reads the number and password, checks them on the device, and sends the login request. onClick
 * starts both the login and the forgot-password calls, and onRequestComplete branches on which
 * call answered. A successful login stores the returned user in App.user and saves it. It then
 * replaces the whole task with the next screen, so Back cannot lead to this one.
 */
package com.dravanix.android.activity;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.application.App;
import com.dravanix.android.models.ActiveUser;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Worker login with mobile number and password. A worker whose number is not confirmed goes to
 * OTPActivity, one without a first name to ProfileActivity, everyone else to DashboardActivity.
 * "Forgot password" asks for the number and has a new password sent to it.
 */
public class LoginActivity extends GeneralActivity implements APIConnectionListener, View.OnClickListener {

    /**
     * Wrappers around the two input fields; errors are shown on them rather than in toasts.
     */
    private TextInputLayout tilMobileNo, tilPassword;

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_login);
    }

    @Override
    public void afterOnCreate() {
        tilMobileNo = (TextInputLayout) findViewById(R.id.tilMobileNo);
        tilPassword = (TextInputLayout) findViewById(R.id.tilPassword);
        findViewById(R.id.ivNavigation).setOnClickListener(this);
        findViewById(R.id.btLogin).setOnClickListener(this);
        findViewById(R.id.tvForgotPassword).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.tvForgotPassword:
                // The request takes no arguments from this screen; only the reply's message is
                // shown.
                API.callAPI(mActivity, new API.UserForgotPassword(), APIF.UserForgotPassword);
                break;
            case R.id.btLogin:
                // Old errors are cleared first so a corrected field stops showing its previous
                // message.
                tilMobileNo.setError(null);
                tilPassword.setError(null);
                // Only the number is trimmed; the password is sent exactly as typed, spaces
                // included.
                String mobile = tilMobileNo.getEditText().getText().toString().trim();
                String password = tilPassword.getEditText().getText().toString();
                // When U.isValidPhone rejects the number, the password is not checked and nothing
                // is sent.
                if (U.isValidPhone(tilMobileNo, mobile)) {
                    if (password.isEmpty())
                        tilPassword.setError("Enter password");
                    else
                        API.callAPI(mActivity, new API.login(mobile, password), APIF.login);
                }
                break;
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
        switch (apif) {
            case login:
                // For a login reply the body arrives already parsed as ActiveUser.
                ActiveUser activeUser = (ActiveUser) response.body();
                if (activeUser == null)
                    break;
                // The null check comes before unboxing, so a reply without a status goes to the
                // message toast instead of throwing.
                if (activeUser.getStatus() != null && activeUser.getStatus() == 1) {
                    App.user = activeUser.getData();
                    App.user.saveUser();
                    // Checked in order: an unconfirmed number wins first, then a missing first
                    // name, e.g. a confirmed user with an empty first name goes to
                    // ProfileActivity.
                    Class<?> next = !App.user.isOTPConfirmed() ? OTPActivity.class
                            : !U.isNotNullOrEmpty(App.user.getFirstname()) ? ProfileActivity.class : DashboardActivity.class;
                    // CLEAR_TASK together with NEW_TASK drops every screen below, so the next
                    // screen becomes the task root.
                    startActivity(new Intent(mActivity, next).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                    U.animateStart(mActivity);
                    finish();
                } else
                    U.showTost(mActivity, "" + activeUser.getMessage());
                break;
            case UserForgotPassword:
                if (response.body() == null)
                    break;
                try {
                    // getString throws when the message key is absent; that case is only logged.
                    U.showTost(mActivity, new JSONObject(((ResponseBody) response.body()).string()).getString(K.message));
                } catch (JSONException | IOException e) {
                    U.logError("LoginActivity", "" + e.getMessage());
                }
                break;
        }
    }
}
