/*
 * Covers worker registration from the welcome screen. A valid form must make the server hold an
 * OTP for the number and open the OTP screen. Each invalid field must show its error without a
 * request or a new screen, and an already registered number is refused by toast. Further tests
 * cover OTP confirmation, a wrong code, resending, and logout from the OTP screen. Every click
 * goes through click, so the main looper runs between taps.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dravanix.android.activity.OTPActivity;
import com.dravanix.android.activity.ProfileActivity;
import com.dravanix.android.activity.SignUpActivity;
import com.dravanix.android.activity.WelcomeActivity;
import com.dravanix.android.application.App;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A worker registers on the sign-up screen and confirms the code sent to the mobile. */
public class SignUpTest extends BackendTest {

    /**
     * Used both to register and to read back the OTP the server stored, so the two uses must stay
     * the same number.
     */
    private static final String MOBILE = "9000000001";

    private SignUpActivity signUpScreen() {
        WelcomeActivity welcome = (WelcomeActivity) startApp();
        click(welcome.findViewById(R.id.btRegister));
        return next(welcome);
    }

    private static void type(SignUpActivity screen, String name, String mobile, String password) {
        ((EditText) screen.findViewById(R.id.etUserName)).setText(name);
        ((EditText) screen.findViewById(R.id.etMobileNo)).setText(mobile);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        click(screen.findViewById(R.id.btSignUp));
    }

    /**
     * Reads the error from the TextInputLayout wrapping a field, so the id passed is the layout's,
     * not the EditText's.
     */
    private static CharSequence error(SignUpActivity screen, int id) {
        return ((TextInputLayout) screen.findViewById(id)).getError();
    }

    private OTPActivity register() {
        SignUpActivity screen = signUpScreen();
        type(screen, "Kiran Mehta", MOBILE, "secret1");
        return next(screen);
    }

    /** Clicks as a user does: ButterKnife takes the next click only after the main looper ran. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationSendsCodeAndOpensOtp() {
        register();
        assertTrue(server.lastOtp(MOBILE) != null);
        // Registration also stores the entered number in the static App.user, shared by the whole
        // app.
        assertEquals(MOBILE, App.user.getMobileNo());
    }

    @Test
    public void fieldChecksStopTheRequest() {
        SignUpActivity screen = signUpScreen();
        // The three invalid forms are tried on the same screen in turn; each one only puts an
        // error on its field, so the screen stays open for the next.
        type(screen, "", MOBILE, "secret1");
        assertEquals("Please enter user name", error(screen, R.id.tilUserName));
        type(screen, "Kiran Mehta", "12345", "secret1");
        assertEquals("Please enter valid 10 digit mobile number", error(screen, R.id.tilMobileNo));
        type(screen, "Kiran Mehta", MOBILE, "abc");
        assertEquals("Password must be at least 6 characters", error(screen, R.id.tilPassword));
        // No stored OTP and no started activity show that none of the three attempts reached the
        // server.
        assertNull(server.lastOtp(MOBILE));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void registeredMobileRefused() {
        SignUpActivity screen = signUpScreen();
        type(screen, "Another", "9876543210", "secret1");
        // The refusal arrives asynchronously, hence the wait for the toast instead of an immediate
        // assertion.
        waitUntil(() -> "This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void otpVerifiedOpensProfileCompletion() {
        OTPActivity otp = register();
        ((EditText) otp.findViewById(R.id.etCode)).setText(server.lastOtp(MOBILE));
        click(otp.findViewById(R.id.btConfirm));
        assertTrue(next(otp) instanceof ProfileActivity);
    }

    @Test
    public void wrongCodeRefusedAndResendSendsAnother() {
        OTPActivity otp = register();
        ((EditText) otp.findViewById(R.id.etCode)).setText("0000000");
        click(otp.findViewById(R.id.btConfirm));
        waitUntil(() -> "Invalid verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());
        click(otp.findViewById(R.id.tvResend));
        waitUntil(() -> ("The verification code was sent again to " + MOBILE).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutReturnsToWelcome() {
        OTPActivity otp = register();
        click(otp.findViewById(R.id.tvLogout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(next(otp) instanceof WelcomeActivity);
        // After the positive button, a fresh start must open the welcome screen again, which
        // StartTest ties to having no saved user.
        assertTrue(startApp() instanceof WelcomeActivity);
    }
}
