/*
 * Stores each refreshed Firebase registration token under K.mfcmId. It writes the token to the
 * private "firebase_token" preferences and also through SharedPreferenceUtil.
 */
package com.dravanix.android.fcm;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.SharedPreferenceUtil;

public class FirebaseAPI extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Displaying token on logcat
        Log.e(this.getClass().getCanonicalName(), "" + refreshedToken);
        SharedPreferences sharedPreferences = getSharedPreferences("firebase_token", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(K.mfcmId, refreshedToken);
        // commit writes synchronously, so the token is stored before the second copy below is
        // made.
        editor.commit();
        // Puts the same token through SharedPreferenceUtil and then saves it.
        SharedPreferenceUtil.putValue(K.mfcmId, refreshedToken);
        SharedPreferenceUtil.save();

    }

}
