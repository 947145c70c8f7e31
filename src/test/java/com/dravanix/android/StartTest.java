package com.dravanix.android;

import static org.junit.Assert.assertTrue;

import com.dravanix.android.activity.DashboardActivity;
import com.dravanix.android.activity.UserDashboardActivity;
import com.dravanix.android.activity.WelcomeActivity;

import org.junit.Test;

/** Job 1: the start routes by the saved user. */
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
}
