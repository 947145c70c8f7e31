/*
 * Wraps a prepared call so it can be started as a Runnable. run enqueues the call, and both
 * outcomes go to one HttpCallback together with the context, progress helper and action given to
 * the constructor. A single handler therefore sees successes and failures alike, and on failure it
 * is handed a null response.
 */
package com.dravanix.android.http;

import android.content.Context;
import android.util.Log;

import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.CustomCall;
import com.dravanix.android.CustomProgressUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpPostRequest implements Runnable {

    private HttpCallback cb;
    private APIF action;
    private CustomProgressUtil customProgressUtil;
    CustomCall call;
    Context c;

    public HttpPostRequest(Context c, APIF action, CustomCall call, HttpCallback cb, CustomProgressUtil customProgressUtil) {
        this.cb = cb;
        this.action = action;
        this.customProgressUtil = customProgressUtil;
        this.call = call;
        this.c = c;
    }


    @Override
    public void run() {


        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) {
                // The response is passed on unchecked; checking its status is left to the
                // HttpCallback.
                cb.onResponse(c, customProgressUtil, response, action);
            }

            @Override
            public void onFailure(Call call, Throwable requestType) {
                // The throwable is printed and also logged before the handler runs.
                requestType.printStackTrace();
                Log.e("----", "", requestType);
                // A failed request is reported with a null response
                cb.onResponse(c, customProgressUtil, null, action);
            }
        });

    }
}
