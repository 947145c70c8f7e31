/*
 * Callback contract a screen implements to receive request outcomes, each tagged with the APIF
 * that started the request. CallbackReceiver calls the time-out and completion methods.
 */
package com.dravanix.android.API.configs;

import com.dravanix.android.API.APIF;

import retrofit2.Response;

public interface APIConnectionListener {
    void onCancelRequest(APIF apif);

    void onRequestTimeOut(APIF apif);

    void onRequestComplete(APIF apif, Response response);
}
