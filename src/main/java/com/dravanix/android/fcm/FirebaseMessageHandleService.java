/*
 * Logs incoming Firebase messages: the sender, each data key with its value, and the notification
 * body when present. Nothing is shown to the user or stored.
 */
package com.dravanix.android.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Set;

public class FirebaseMessageHandleService extends FirebaseMessagingService {

    public FirebaseMessageHandleService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(this.getClass().getCanonicalName(), "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            Set<String> keys = data.keySet();
            for (String key : keys) {
                Log.e(this.getClass().getCanonicalName(), key + " = " + data.get(key));
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(this.getClass().getCanonicalName(), "Notification Message Body: " + remoteMessage.getNotification().getBody());
        }
    }
}
