/*
 * Delivers push messages to the app as broadcasts and checks the posted notification, the tap that
 * opens it, the cases where nothing is posted and the saved device token. push sends the receive
 * intent with a body and id 7. notifications gives the system notification manager, whose shadow
 * lists what was posted. dashboardFrom starts the notification's saved intent as a tap would and
 * follows the splash screen to the dashboard, which opens the notifications screen next.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.dravanix.android.activity.NotificationActivity;
import com.dravanix.android.activity.SplashActivity;
import com.dravanix.android.fcm.FirebaseAPI;
import com.dravanix.android.utils.K;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A push message posts a notification that opens the app at the notifications; the device token is kept. */
public class PushTest extends BackendTest {

    @Test
    public void pushOpensNotificationsThroughSplash() {
        signIn("1");
        startApp();
        push("Your plan is active");
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        // The notification goes on channel channel-01, its tap opens the splash screen, and the id
        // "7" from the push arrives as the int extra 7.
        assertEquals("channel-01", notification.getChannelId());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(7, opens.getIntExtra(K.NotificationID, -1));

        assertTrue(next(dashboardFrom(opens)) instanceof NotificationActivity);
    }

    @Test
    public void customerPushOpensNotifications() {
        signIn("2");
        startApp();
        push("Your order is on its way");
        Intent opens = shadowOf(shadowOf(notifications()).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertTrue(next(dashboardFrom(opens)) instanceof NotificationActivity);
    }

    /** Opens the app from a notification's intent, as a tap does, and returns the dashboard it routes to. */
    private static Activity dashboardFrom(Intent opens) {
        Activity splash = open(opens);
        // The splash may either start the next screen or first show an AlertDialog; when a dialog
        // is showing, its positive button lets the routing go on.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return next(splash);
    }

    @Test
    public void noNotificationWithoutBodyOrUser() {
        // The first push comes before any sign-in and the second has an empty body; neither may
        // post a notification.
        push("Hello");
        signIn("1");
        push("");
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void refreshedTokenIsKeptForSignIn() {
        // Creates the token service and starts it once; the token it keeps afterwards must equal
        // the one the instance reports.
        Robolectric.buildService(FirebaseAPI.class).create().startCommand(0, 1);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), K.getDeviceToken(RuntimeEnvironment.getApplication()));
    }

    /** Sends a push intent to the app as Google Play services does. */
    private static void push(String body) {
        Application app = RuntimeEnvironment.getApplication();
        // The intent carries the receive action and the app's package as category, with the body
        // and id as notification extras.
        app.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("gcm.notification.body", body).putExtra("gcm.notification.id", "7"), null);
        waitUntil(() -> true);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
