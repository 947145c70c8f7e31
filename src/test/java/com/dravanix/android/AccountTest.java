/*
 * Tests a signed-in worker (backend user "1") on the dashboard that startApp settles on: changing
 * the password and opening the identity card. Each test reaches its screen by pressing a dashboard
 * button and opening the activity that press starts. Results are read from the latest toast, a
 * field's error or the loaded picture, after the main looper has run the app's posted work.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dravanix.android.activity.PasswordChangeActivity;
import com.dravanix.android.activity.ViewIdentityActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A worker changes the password and views the identity card. */
public class AccountTest extends BackendTest {

    /**
     * A click only posts some of its work, such as starting the next screen, so the main looper is
     * idled before the caller checks anything.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in first because startApp reads the saved user to choose the screen it settles on.
     */
    private PasswordChangeActivity passwordScreen() {
        signIn("1");
        Activity dashboard = startApp();
        click(dashboard.findViewById(R.id.btChangePassword));
        return next(dashboard);
    }

    /**
     * Fills all three fields before pressing Save, since Save reads them only when clicked.
     */
    private static void change(PasswordChangeActivity screen, String current, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.etCurrentPassword)).setText(current);
        ((EditText) screen.findViewById(R.id.etNewPassword)).setText(fresh);
        ((EditText) screen.findViewById(R.id.etConfirmPassword)).setText(confirm);
        click(screen.findViewById(R.id.btSave));
    }

    @Test
    public void passwordChanged() {
        PasswordChangeActivity screen = passwordScreen();
        change(screen, "worker123", "newpass1", "newpass1");
        waitUntil(() -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The current password is still the first one, but the first change has already replaced
        // it, so the backend is expected to reject this request.
        change(screen, "worker123", "newpass2", "newpass2");
        waitUntil(() -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mismatchedConfirmationNotSent() {
        PasswordChangeActivity screen = passwordScreen();
        // The mismatch is reported on the confirm field's layout straight after the click, with no
        // wait, so no server answer is involved.
        change(screen, "worker123", "newpass1", "newpass9");
        assertEquals("New password and Confirm password do not match",
                ((TextInputLayout) screen.findViewById(R.id.tilConfirmPassword)).getError().toString());
    }

    @Test
    public void identityCardShown() {
        signIn("1");
        Activity dashboard = startApp();
        click(dashboard.findViewById(R.id.btIdentityCard));
        ViewIdentityActivity card = next(dashboard);
        ImageView picture = card.findViewById(R.id.ivIdentityPic);
        // Picasso hands its decoded pictures over in timed batches: let the clock run.
        waitUntil(() -> {
            // Each poll of waitUntil moves the clock on by 300 ms, so the batched hand-over can
            // fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return picture.getDrawable() != null;
        });
    }
}
