/*
 * Checks worker login from the welcome screen: a right password reaches the dashboard, a wrong one
 * shows a toast and starts nothing, and forgot-password sends an SMS whose new password then logs
 * in. loginScreen opens the login form, and login fills mobile and password and presses the
 * button. Every press goes through the local click, so the main looper is idled between presses.
 */
package com.dravanix.android;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dravanix.android.activity.DashboardActivity;
import com.dravanix.android.activity.LoginActivity;
import com.dravanix.android.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A worker logs in with mobile and password, or has a new password sent. */
public class LoginTest extends BackendTest {

    /**
     * The same number is used for the login, the password reset and the SMS lookup, so it must be
     * the worker's number for the right password to be accepted.
     */
    private static final String MOBILE = "9876543210";

    private LoginActivity loginScreen() {
        WelcomeActivity welcome = (WelcomeActivity) startApp();
        click(welcome.findViewById(R.id.btLogin));
        return next(welcome);
    }

    private static void login(LoginActivity screen, String mobile, String password) {
        ((EditText) screen.findViewById(R.id.etMobileNo)).setText(mobile);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        click(screen.findViewById(R.id.btLogin));
    }

    /** Clicks as a user does: ButterKnife takes the next click only after the main looper ran. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void workerLogsInToDashboard() {
        LoginActivity screen = loginScreen();
        login(screen, MOBILE, "worker123");
        assertTrue(next(screen) instanceof DashboardActivity);
    }

    @Test
    public void wrongPasswordRefused() {
        LoginActivity screen = loginScreen();
        login(screen, MOBILE, "worker999");
        // The refusal toast is awaited before checking that no activity was started, so the answer
        // to the login has come back first.
        waitUntil(() -> "Invalid mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordSendsANewOneThatLogsIn() {
        LoginActivity screen = loginScreen();
        click(screen.findViewById(R.id.tvForgotPassword));
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.etIosInput)).setText(MOBILE);
        // The dialog's second button submits the number typed into its input.
        click(prompt.findViewById(R.id.tvIosSecond));
        waitUntil(() -> server.lastSms(MOBILE) != null);
        // The SMS text minus its fixed prefix is the password, e.g. "Your new password is abc12"
        // leaves "abc12".
        String password = server.lastSms(MOBILE).replace("Your new password is ", "");
        login(screen, MOBILE, password);
        assertTrue(next(screen) instanceof DashboardActivity);
    }
}
