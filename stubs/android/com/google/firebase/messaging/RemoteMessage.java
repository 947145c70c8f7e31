// Stand-in for Firebase Cloud Messaging (firebase-messaging), which is not served on Maven
// Central. Written from the app's calls only.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * One push message, read from its payload bundle: "from" is the sender, keys starting with
 * "gcm.notification." make up the notification part (the same keys the app's own
 * FcmBroadcastReceiver reads), other "gcm."/"google." keys are transport fields, and every other
 * key is a data entry.
 */
public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle payload;

    public RemoteMessage(Bundle payload) {
        this.payload = new Bundle(payload);
    }

    public String getFrom() {
        return payload.getString("from");
    }

    /** The data entries of the payload, every value as text. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : payload.keySet()) {
            if (key.equals("from") || key.equals("collapse_key")
                    || key.startsWith("gcm.") || key.startsWith("google.")) {
                continue;
            }
            data.put(key, String.valueOf(payload.get(key)));
        }
        return data;
    }

    /** The notification part, or null when the payload has none. */
    public Notification getNotification() {
        for (String key : payload.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return new Notification(payload.getString(NOTIFICATION_PREFIX + "body"));
            }
        }
        return null;
    }

    /** The notification part of a message. */
    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
