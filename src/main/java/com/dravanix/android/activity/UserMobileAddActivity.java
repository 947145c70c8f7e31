package com.dravanix.android.activity;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.application.App;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * A customer who signed in through Google or Facebook adds a mobile number; the server sends a
 * code to it, which OTPActivity confirms.
 */
public class UserMobileAddActivity extends GeneralActivity implements APIConnectionListener {

    private TextInputLayout tilMobileNo;
    private String mobile;

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_user_mobile_add);
    }

    @Override
    public void afterOnCreate() {
        tilMobileNo = (TextInputLayout) findViewById(R.id.tilMobileNo);
        findViewById(R.id.btSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tilMobileNo.setError(null);
                mobile = tilMobileNo.getEditText().getText().toString().trim();
                if (U.isValidPhone(tilMobileNo, mobile))
                    API.callAPI(mActivity, new API.updateCustomerMobileno(mobile), APIF.updateCustomerMobileno);
            }
        });
    }

    @Override
    public void onCancelRequest(APIF apif) {
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        if (apif != APIF.updateCustomerMobileno)
            return;
        try {
            JSONObject json = new JSONObject(((ResponseBody) response.body()).string());
            if (json.getInt(K.status) == 1) {
                App.user.setMobileNo(mobile);
                App.user.setOTPConfirmed(false);
                App.user.saveUser();
                startActivity(new Intent(mActivity, OTPActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                U.animateStart(mActivity);
                finish();
            } else
                U.showTost(mActivity, json.optString(K.message));
        } catch (JSONException | IOException e) {
            U.logError("UserMobileAddActivity", "" + e.getMessage());
        }
    }
}
