// Stand-in for Firebase Instance ID (firebase-iid), which is not served on Maven Central.
// Written from the app's calls only.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that is told when the device token is new or has changed. Each start of the service
 * (as Play services would do after making a token) calls {@link #onTokenRefresh()} once; the
 * subclass reads the token again from {@link FirebaseInstanceId}.
 */
public class FirebaseInstanceIdService extends Service {

    /** Called for each token announcement; does nothing unless overridden. */
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
