package com.dravanix.android.API.configs;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Wraps one Retrofit call so HttpPostRequest can start it without knowing its body type.
 */
public class CustomCall<T> {

    private final Call<T> call;

    public CustomCall(Call<T> call) {
        this.call = call;
    }

    /**
     * Starts the call in the background; the outcome reaches callback on the main thread.
     */
    public void enqueue(Callback<T> callback) {
        call.enqueue(callback);
    }
}
