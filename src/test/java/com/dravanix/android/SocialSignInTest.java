/*
 * Covers customer sign-in through Google and Facebook from the welcome screen, which first gets a
 * location fix through its onLocationChanged. The first Google tap is expected to fail with the
 * login-failed toast. The test then delivers a successful sign-in result itself on request code 2,
 * after which the app asks for a mobile number, verifies it by OTP and opens the customer
 * dashboard. The Facebook test checks only that the SDK's activity starts. The last test uses the
 * slow geocoder shadow to show that the address lookup does not hold the welcome screen.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dravanix.android.activity.OTPActivity;
import com.dravanix.android.activity.UserDashboardActivity;
import com.dravanix.android.activity.UserMobileAddActivity;
import com.dravanix.android.activity.WelcomeActivity;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A customer signs in with Google or Facebook. Play services and Facebook's servers are not
 * here: the test hands the welcome screen what the device would (a location fix, the Google
 * sign-in result) and follows the app's own steps from there.
 */
public class SocialSignInTest extends BackendTest {

    /**
     * The OTP for this number is read back from the server to confirm the mobile number screen.
     */
    private static final String MOBILE = "9000000002";

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The welcome screen with a location fix, as the fused location provider hands one over. */
    private static WelcomeActivity welcomeWithLocation() {
        WelcomeActivity welcome = (WelcomeActivity) startApp();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.0225);
        fix.setLongitude(72.5714);
        welcome.onLocationChanged(fix);
        return welcome;
    }

    @Test
    public void googleSignInAddsMobileAndReachesDashboard() throws Exception {
        WelcomeActivity welcome = welcomeWithLocation();
        click(welcome.findViewById(R.id.btGoogle));
        // The real sign-in attempt ends in the app's login-failed toast; the test waits for it
        // before handing over a result.
        waitUntil(() -> welcome.getString(R.string.fail_to_login).equals(ShadowToast.getTextOfLatestToast()));

        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-555\",\"email\":\"neha@example.com\","
                + "\"givenName\":\"Neha\",\"familyName\":\"Rao\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"g-555\",\"grantedScopes\":[\"email\"]}");
        // The welcome screen must treat request code 2 with these two extras as a successful
        // Google sign-in, since the mobile number screen has to follow.
        shadowOf(welcome).callOnActivityResult(2, Activity.RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));

        UserMobileAddActivity mobileScreen = next(welcome);
        ((EditText) mobileScreen.findViewById(R.id.etMobileNo)).setText(MOBILE);
        click(mobileScreen.findViewById(R.id.btSubmit));
        OTPActivity otp = next(mobileScreen);
        ((EditText) otp.findViewById(R.id.etCode)).setText(server.lastOtp(MOBILE));
        click(otp.findViewById(R.id.btConfirm));
        assertTrue(next(otp) instanceof UserDashboardActivity);
    }

    @Test
    public void facebookHandsOffToTheSdk() {
        WelcomeActivity welcome = welcomeWithLocation();
        click(welcome.findViewById(R.id.btFacebook));
        // The SDK's activity is started after the tap returns, so the test waits for it before
        // taking it.
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent sdk = shadowOf(welcome).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), sdk.getComponent().getClassName());
    }

    @Test
    @Config(shadows = SlowGeocoder.class)
    public void slowAddressLookupLeavesTheWelcomeScreenFree() {
        // Resets the latch and both flags, which are static and would otherwise carry over from an
        // earlier test.
        SlowGeocoder.hold();
        WelcomeActivity welcome = welcomeWithLocation();
        click(welcome.findViewById(R.id.btGoogle));
        // Released only after the tap; had the lookup run on the main thread, click's looper idle
        // would already have waited the full three seconds and gaveUp would be true.
        SlowGeocoder.answer();
        waitUntil(() -> welcome.getString(R.string.fail_to_login).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SlowGeocoder.gaveUp);
    }
}
