/*
 * Checks where the start leads: to welcome with no saved user, to the worker dashboard for user 1
 * and to the customer dashboard for user 2. It also checks for an update alert when the server
 * reports app version 2.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravanix.android.activity.DashboardActivity;
import com.dravanix.android.activity.UserDashboardActivity;
import com.dravanix.android.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start routes by the saved user and asks for an update when the server has a newer version. */
public class StartTest extends BackendTest {

    @Test
    public void noSavedUserGoesToWelcome() {
        assertTrue(startApp() instanceof WelcomeActivity);
    }

    @Test
    public void savedWorkerGoesToDashboard() {
        signIn("1");
        assertTrue(startApp() instanceof DashboardActivity);
    }

    @Test
    public void savedCustomerGoesToUserDashboard() {
        signIn("2");
        assertTrue(startApp() instanceof UserDashboardActivity);
    }

    @Test
    public void newerServerVersionShowsUpdateAlert() {
        server.setAppVersion(2);
        startApp();
        // Read from the latest dialog's standard message view, so the alert must be a dialog using
        // android.R.id.message.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("New app version available from play store, please update app from play store !", message.getText().toString());
    }
}
