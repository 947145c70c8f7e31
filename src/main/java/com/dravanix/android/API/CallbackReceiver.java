/*
 * Holds one shared Gson instance and one static HttpCallback that finishes each request. The
 * callback closes the progress spinner when one was shown, then routes the outcome to the calling
 * screen. That screen must implement APIConnectionListener, because the context is cast to it.
 */
package com.dravanix.android.API;

import android.content.Context;

import com.google.gson.Gson;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.CustomProgressUtil;
import com.dravanix.android.http.HttpCallback;
import com.dravanix.android.utils.U;

import retrofit2.Response;

public class CallbackReceiver {
    static final Gson gson = new Gson();

    static HttpCallback httpCallback = new HttpCallback() {
        @Override
        public void onResponse(Context context, CustomProgressUtil customProgressUtil, Response response, APIF apif) {
            // When progress was hidden for this call, the flag is reset to true instead, so hiding
            // the spinner applies to a single request.
            if (API.isShowProgress()) {
                if(context!=null && customProgressUtil !=null)
                customProgressUtil.dismissProgressBar(context);
            } else {
                API.setShowProgress(true);
            }

            // A null response is treated as a time-out: the user gets a toast, and the listener's
            // onRequestTimeOut runs instead of onRequestComplete.
            if (response == null) {
                U.showTost(context, "Request time out! Try again.");
                ((APIConnectionListener) context).onRequestTimeOut(apif);
            } else {
                ( (APIConnectionListener) context).onRequestComplete(apif, response);
            }
        }
    };
}
