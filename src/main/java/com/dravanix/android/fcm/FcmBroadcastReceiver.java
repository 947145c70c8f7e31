/*
 * Receives push broadcasts and logs every extra. When a message body exists and a user with a
 * non-empty id is set, it posts a notification that opens SplashActivity with the numeric
 * notification id. The broadcast is aborted after any intent that carries extras, whether or not a
 * notification was shown.
 */
package com.dravanix.android.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.dravanix.android.R;
import com.dravanix.android.activity.SplashActivity;
import com.dravanix.android.application.App;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

public class FcmBroadcastReceiver extends WakefulBroadcastReceiver {

    /**
     * Every post uses this one id, so a new notification replaces the one still on screen instead
     * of stacking.
     */
    private final int NOTIFICATION_ID = 1064;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("FCM", "Push Notification received");

        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();

            for (String key : bundle.keySet()) {
                U.logInfo("Notification Data", key + " = " + bundle.get(key).toString());
            }

            // Only this key supplies the notification text. Without it nothing is shown.
            String notificationBody = bundle.getString("gcm.notification.body");

            String notificationId = "";
            if (bundle.containsKey("gcm.notification.id")) {
                notificationId = bundle.getString("gcm.notification.id");
            }

            Log.e("FCM", "data: " + notificationBody + " - Notification ID=" + notificationId);

            // Requires a non-empty body, a non-null App.user and a non-empty user id.
            if (U.isNotNullOrEmpty(notificationBody) && App.user != null && U.isNotNullOrEmpty(App.user.getId()))
                sendNotification(context, "" + notificationBody, notificationId);
            this.abortBroadcast();
        }
    }

    @SuppressWarnings("deprecation")
    private void sendNotification(Context context, String msg, String notificationID) {
        // -4 is kept when the id is absent or not an integer. For example, "17" parses to 17,
        // while "" throws and leaves -4.
        int mNotificationId = -4;
        try {
            mNotificationId = Integer.parseInt(notificationID);
        } catch (Exception e) {
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android 8.0 (API 26) on. The builder below names
        // the same channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intentn = new Intent(context, SplashActivity.class);
        intentn.putExtra(K.NotificationID, mNotificationId);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras, so a tap delivers the latest id.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intentn, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel-01")
                .setSmallIcon(getNotificationIcon()).setAutoCancel(true)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg)).setContentText(msg);

        // Sound, lights and vibration use the device defaults.
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);
        mBuilder.setContentIntent(contentIntent);
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Returns the launcher icon on every API level.
     */
    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return R.mipmap.ic_launcher;
        else
            return R.mipmap.ic_launcher;
    }

}
