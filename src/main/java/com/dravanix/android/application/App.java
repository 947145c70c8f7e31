package com.dravanix.android.application;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dravanix.android.API.APICallList;
import com.dravanix.android.R;
import com.dravanix.android.models.UserInfo;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.SharedPreferenceUtil;
import com.dravanix.android.utils.U;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Application class: opens the preferences, restores the saved user, connects the shared
 * Google API client and builds the Retrofit client of the backend on first use.
 */
public class App extends Application {

    private static final String TAG = "App";

    /**
     * The signed-in user, restored from the preferences at start. Null when none was ever saved;
     * after a logout it is an empty UserInfo with no id.
     */
    public static UserInfo user;

    public static SessionManager sessionManager;

    private static App instance;
    private static final Gson gson = new Gson();
    private static APICallList apiConnector;
    private static boolean remainNotificaitonRedirection;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferenceUtil.init(this);
        user = loadUser();
        sessionManager = new SessionManager();
        sessionManager.connect(this);
    }

    /**
     * Reads the JSON that UserInfo.saveUser wrote under K.ACTIVE_USER.
     */
    private static UserInfo loadUser() {
        String json = SharedPreferenceUtil.getString(K.ACTIVE_USER, "");
        if (!U.isNotNullOrEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, UserInfo.class);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, " loadUser : JsonSyntaxException ", e);
            return null;
        }
    }

    /**
     * The application context, for helpers that have no screen at hand.
     */
    public static Context getContext() {
        return instance;
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * The backend interface, on the base URL of the string resource base_url.
     */
    public static synchronized APICallList getApiConnector() {
        if (apiConnector == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(instance.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            apiConnector = retrofit.create(APICallList.class);
        }
        return apiConnector;
    }

    /**
     * Records whether the app was opened from a notification, so the next screen can follow it.
     */
    public static void setRemainNotificaitonRedirection(boolean remain) {
        remainNotificaitonRedirection = remain;
    }

    public static boolean isRemainNotificaitonRedirection() {
        return remainNotificaitonRedirection;
    }

    /**
     * Holds the Google API client shared by sign-in and location. It is connected only where
     * Google Play services are available; elsewhere isConnected stays false.
     */
    public static class SessionManager implements GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener {

        public GoogleApiClient mGoogleApiClient;

        void connect(Application application) {
            GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            mGoogleApiClient = new GoogleApiClient.Builder(application)
                    .addApi(LocationServices.API)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            if (U.isGooglePlayServicesAvailable(application)) {
                mGoogleApiClient.connect();
            }
        }

        public boolean isConnected() {
            return mGoogleApiClient != null && mGoogleApiClient.isConnected();
        }

        @Override
        public void onConnected(@Nullable Bundle bundle) {
            Log.i(TAG, " onConnected");
        }

        @Override
        public void onConnectionSuspended(int cause) {
            Log.e(TAG, " onConnectionSuspended : " + cause);
        }

        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            Log.e(TAG, " onConnectionFailed : " + connectionResult);
        }
    }
}
