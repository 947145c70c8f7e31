/*
 * Asks the signed-in user for a one-time code and sends it for checking, requests a new code, or
 * logs out. Each request goes to the worker or customer endpoint depending on whether App.user's
 * type is "4". onRequestComplete parses all responses as raw JSON. A confirmed code marks App.user
 * as OTP-confirmed, saves it and moves on to the next screen; logout signs out of Google when
 * connected and then resets the user.
 */
package com.dravanix.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.application.App;
import com.dravanix.android.models.UserInfo;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class OTPActivity extends GeneralActivity implements APIConnectionListener {

    @BindView(R.id.etCode)
    EditText etCode;

    @Override
    public void afterOnCreate() {

    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_otp);
    }


    /**
     * One handler serves all three views, told apart by view id.
     */
    @OnClick({R.id.btConfirm, R.id.tvResend, R.id.tvLogout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btConfirm) {
            String code = etCode.getText().toString();
            // An empty code never reaches the server; U.showTost gets a prompt instead.
            if (U.isNotNullOrEmpty(code)) {

                if (App.user.getUserType().equalsIgnoreCase("4"))//Worker
                {
                    API.callAPI(mActivity, new API.checkWorkerOPTByWorkerId(code), APIF.checkWorkerOPTByWorkerId);
                } else {
                    API.callAPI(mActivity, new API.verifieCustomerOPT(code), APIF.verifieCustomerOPT);
                }

            } else
                U.showTost(mActivity, "Please enter the code");

        } else if (id == R.id.tvLogout) {
            // The logout request is sent only when the user confirms the dialog; the cancel button
            // has no listener and just closes it.
            U.showAlert(mActivity, "Logout", "Do you want to Logout?", true,
                    "Logout", "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The actual sign-out happens only after the LogoutFacebook response
                            // arrives in onRequestComplete.
                            API.callAPI(mActivity, new API.LogoutFacebook(), APIF.LogoutFacebook);
                        }
                    }, null);

        } else if (id == R.id.tvResend) {

            if (App.user.getUserType().equalsIgnoreCase("4"))
                API.callAPI(mActivity, new API.workerResendCodeByWorkerId(), APIF.workerResendCodeByWorkerId);
            else
                API.callAPI(mActivity, new API.userResendCodeByUserId(), APIF.userResendCodeByUserId);

        }
    }

    /**
     * Workers with an empty first name go to ProfileActivity first, other workers go to
     * DashboardActivity, and all other users go to UserDashboardActivity; finish removes this
     * screen in every case.
     */
    private void proceedFurther() {
        if (App.user.getUserType().equalsIgnoreCase("4"))//Worker
        {
            if (!U.isNotNullOrEmpty(App.user.getFirstname())) {
                startActivity(new Intent(mActivity, ProfileActivity.class));
                U.animateStart(mActivity);
                finish();
            } else {
                startActivity(new Intent(mActivity, DashboardActivity.class));
                U.animateStart(mActivity);
                finish();
            }

        } else {
            startActivity(new Intent(mActivity, UserDashboardActivity.class));
            U.animateStart(mActivity);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    /**
     * Replaces App.user with a new UserInfo and saves it before opening WelcomeActivity, so later
     * screens no longer see the old account.
     */
    private void signOut() {
        App.user = new UserInfo();
        App.user.saveUser();
        startActivity(new Intent(mActivity, WelcomeActivity.class));
        U.animateExit(mActivity);
        finish();
    }

    @Override
    public void onRequestComplete(APIF apiType, Response response) {

        switch (apiType) {
            case workerResendCodeByWorkerId:
            case userResendCodeByUserId:

                // The body is read as a raw ResponseBody and parsed as JSON; a read or parse error
                // is only printed, so the user gets no message for a resend.
                ResponseBody responseBody = (ResponseBody) response.body();

                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());

                    U.showTost(mActivity, jsonObject.getString(K.message));

                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                break;
            case verifieCustomerOPT:
            case checkWorkerOPTByWorkerId:

                ResponseBody responseConfirmOPT = (ResponseBody) response.body();

                try {

                    JSONObject jsonObject = new JSONObject(responseConfirmOPT.string());

                    // Status 1 confirms the code; the flag is set and saved before proceedFurther
                    // finishes this screen, so it persists past the navigation.
                    if (jsonObject.getInt(K.status) == 1) {

                        App.user.setOTPConfirmed(true);
                        App.user.saveUser();

                        proceedFurther();

                    } else
                        U.showTost(mActivity, jsonObject.getString(K.message));


                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    // Unlike the resend case, a failed parse here tells the user to try again.
                    U.showTost(mActivity, "Could not confirm the code, please try again");
                }

                break;
            case LogoutFacebook:

                // When the Google client is not connected, signOut runs at once rather than in the
                // callback, so logout completes either way.
                if (App.sessionManager.isConnected()) {
                    Auth.GoogleSignInApi.signOut(App.sessionManager.mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            signOut();
                        }
                    });
                } else {
                    U.logError("GoogleApiClient_" + getLocalClassName(), "GoogleAPIClientNotConnected");
                    signOut();
                }
                break;
        }

    }

    /**
     * A cancelled or timed-out request leaves the user on this screen with nothing changed.
     */
    @Override
    public void onCancelRequest(APIF apiType) {

    }

    @Override
    public void onRequestTimeOut(APIF apiType) {

    }
}
