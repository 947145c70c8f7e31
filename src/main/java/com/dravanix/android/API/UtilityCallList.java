/*
 * Declares a Retrofit service with one GET call for a recharge request. The seven string arguments
 * are substituted into the named placeholders of the URL, and the reply comes back as an unparsed
 * ResponseBody that the caller must read itself.
 */
package com.dravanix.android.API;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UtilityCallList {

    @GET("recharges/api?username={username}&pwd={password}&utransid={id}&circlecode={circleCode}&operatorcode={operatorCode}&number={mobileNo}&amount={amount}&ver=2.0")
    Call<ResponseBody> rechargeApi(@Path("username") String username, @Path("password") String password,
                                   @Path("id") String id, @Path("circleCode") String circleCode, @Path("operatorCode") String operatorCode,
                                   @Path("mobileNo") String mobileNo, @Path("amount") String amount );

}
