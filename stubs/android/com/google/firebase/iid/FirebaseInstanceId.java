// Stand-in for Firebase Instance ID (firebase-iid), which is not served on Maven Central.
// Written from the app's calls only.
package com.google.firebase.iid;

import android.util.Base64;

import java.security.SecureRandom;

/**
 * Hands out this install's device token: made from random bytes on the first request and the
 * same for every later one in this process. Registering it with Google's servers needs Play
 * services, which are not here; the host announces a token by starting the app's
 * {@link FirebaseInstanceIdService}.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final SecureRandom random = new SecureRandom();
    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Returns the device token, making it on the first call. */
    public synchronized String getToken() {
        if (token == null) {
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }
        return token;
    }
}
