/*
 * Reads the module type from the intent, then requests the identity card for App.user's id and
 * that type. The reply body is parsed as JSON and the URL under workeridentityacard is loaded into
 * the image view with Picasso. A missing key, an empty URL, or a parse or read error shows a toast
 * and closes the screen, while a cancelled or timed-out request closes it silently.
 */
package com.dravanix.android.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.application.App;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ViewIdentityActivity extends GeneralActivity implements APIConnectionListener {


    @BindView(R.id.ivIdentityPic)
    ImageView ivIdentityPic;

    /**
     * Replaced in getDataExtras; getStringExtra returns null when the intent lacks the extra, so
     * the request may carry null instead of this empty default.
     */
    String type = "";

    @Override
    public void afterOnCreate() {
        // The extra has to be read first so the request carries the type.
        getDataExtras();
        API.callAPI(ViewIdentityActivity.this, new API.workerIdentityCard(App.user.getId(), type), APIF.workerIdentityCard);
    }

    private void getDataExtras() {
        type = getIntent().getStringExtra(K.moduleType);
    }

    @Override
    GeneralActivity.LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_view_identity);
    }

    @OnClick({R.id.ivNavigation})
    public void onClick(View view) {
        if (view.getId() == R.id.ivNavigation) {
            onBackPressed();
        }
    }

    @Override
    public void onCancelRequest(APIF callFor) {
        onBackPressed();
    }

    @Override
    public void onRequestTimeOut(APIF callFor) {
        onBackPressed();
    }

    @Override
    public void onRequestComplete(APIF callFor, retrofit2.Response response) {
        switch (callFor) {
            case workerIdentityCard:
                // ResponseBody.string reads the whole body and can be read only once; that read is
                // what throws the IOException caught below.
                ResponseBody body = (ResponseBody) response.body();
                try {
                    JSONObject jObj = new JSONObject(body.string());
                    // A missing key and an empty value both count as no card.
                    if (jObj.has("workeridentityacard")) {
                        String url = jObj.getString("workeridentityacard");
                        if (U.isNotNullOrEmpty(url)) {
                            Picasso.with(mActivity).load(url).into(ivIdentityPic);
                        } else {
                            U.showTost(mActivity, "Identity Card not found.");
                            onBackPressed();
                        }
                    } else {
                        U.showTost(mActivity, "Identity Card not found.");
                        onBackPressed();
                    }
                } catch (JSONException | IOException e) {
                    // parse and read errors are logged and treated as a missing card, which
                    // closes the screen.
                    e.printStackTrace();
                    U.showTost(mActivity, "Identity Card not found.");
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }
}
