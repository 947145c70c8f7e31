/*
 * Lets the user change their password. The save button checks three text fields in order and sends
 * a changepassword request only when every check passes. Each failed check puts its message on the
 * matching TextInputLayout. onRequestComplete shows the server's message and closes the screen
 * when the status reports success.
 */
package com.dravanix.android.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class PasswordChangeActivity extends GeneralActivity implements APIConnectionListener {
    @BindView(R.id.tilCurrentPassword)
    TextInputLayout tilCurrentPassword;
    @BindView(R.id.etCurrentPassword)
    EditText etCurrentPassword;
    @BindView(R.id.tilNewPassword)
    TextInputLayout tilNewPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.tilConfirmPassword)
    TextInputLayout tilConfirmPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;

    @Override
    public void afterOnCreate() {

    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_password_change);
    }

    @OnClick({R.id.btSave, R.id.ivNavigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btSave:
                // Old errors are cleared first, so only the first failing check of this tap shows
                // a message.
                tilNewPassword.setError(null);
                tilCurrentPassword.setError(null);
                tilConfirmPassword.setError(null);
                String currentPassword = etCurrentPassword.getText().toString();
                String newPassword = etNewPassword.getText().toString();
                String confirmPassword = etConfirmPassword.getText().toString();

                // Checks run in order and stop at the first failure. With current "a", new empty
                // and confirm "b", only "Please enter new password" appears and confirm is never
                // checked.
                if (U.isNotNullOrEmpty(currentPassword)) {
                    if (U.isNotNullOrEmpty(newPassword)) {
                        // U.inValidPassword also receives tilNewPassword. When it returns false,
                        // no error is set here and no request is sent.
                        if (U.inValidPassword(tilNewPassword, newPassword)) {
                            if (U.isNotNullOrEmpty(confirmPassword)) {
                                // Matching uses exact, case-sensitive equals; the confirm value is
                                // still sent to the server along with the new one.
                                if (newPassword.equals(confirmPassword))
                                    API.callAPI(mActivity, new API.changepassword(currentPassword, newPassword, confirmPassword), APIF.changepassword);
                                else
                                    tilConfirmPassword.setError("New password and Confirm password do not match");

                            } else
                                tilConfirmPassword.setError("Please enter Confirm password");
                        }
                    } else
                        tilNewPassword.setError("Please enter new password");
                } else {
                    tilCurrentPassword.setError("Please enter current password");
                }


                break;
            case R.id.ivNavigation:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    /**
     * Cancelled and timed-out requests are ignored, leaving the form as it was with no message.
     */
    @Override
    public void onCancelRequest(APIF apif) {

    }

    @Override
    public void onRequestComplete(APIF apif, Response apiResponse) {
        switch (apif) {

            case changepassword:
                // The body is parsed as a JSON object. The message is read before the status, so a
                // response without the message key throws JSONException and the screen stays open
                // whatever its status.
                ResponseBody responseBody = (ResponseBody) apiResponse.body();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    U.showTost(mActivity, jsonObject.getString(K.message));
                    // Status 1 means the change succeeded, and the screen leaves through
                    // onBackPressed with its exit animation. Any other status keeps the form open
                    // so the user can retry.
                    if (jsonObject.getInt(K.status) == 1) {
                        onBackPressed();
                    }
                } catch (JSONException | IOException e) {
                    // Read or parse failures are only printed; no toast appears.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onRequestTimeOut(APIF apif) {

    }
}
