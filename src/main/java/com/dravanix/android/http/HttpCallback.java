/*
 * Receives a finished request's response, with the context, progress helper and action it started
 * with.
 */
package com.dravanix.android.http;

import android.content.Context;

import com.dravanix.android.API.APIF;
import com.dravanix.android.CustomProgressUtil;

import retrofit2.Response;

public interface HttpCallback {
    void onResponse(Context context, CustomProgressUtil customProgressUtil, Response response, APIF action);
}
