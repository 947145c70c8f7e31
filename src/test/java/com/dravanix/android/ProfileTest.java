/*
 * Edits a worker's profile end to end: the photo through the picture chooser, a ticked skill, a
 * chosen district and a typed address, then checks the saved user. A second test logs a customer
 * out. Activities started from the profile screen do not run by themselves. The test takes each
 * started intent and hands a result back with receiveResult: a file picture for the photo, and the
 * skills screen's own result for the skills. click idles the main looper after each press so the
 * next press is taken.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.dravanix.android.activity.AddSkillActivity;
import com.dravanix.android.activity.ProfileActivity;
import com.dravanix.android.activity.WelcomeActivity;
import com.dravanix.android.application.App;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** A worker edits the profile (photo, skills, district, address); logout. */
public class ProfileTest extends BackendTest {

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A picture in a file, as the gallery app hands one back. */
    private static Uri picture() throws Exception {
        // A 600 by 600 ARGB bitmap written as PNG at quality 100 gives a real file that the
        // profile can read through the URI.
        File file = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void workerEditsProfile() throws Exception {
        signIn("1");
        Activity dashboard = startApp();
        // The photo path before the change, kept so the end of the test can show the save replaced
        // it.
        String oldPhoto = App.user.getUploadPath();
        click(dashboard.findViewById(R.id.btProfile));
        ProfileActivity profile = next(dashboard);

        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(profile.findViewById(R.id.tvChangePhoto));
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the chooser starts the activity whose intent is taken next and answered with
        // the temp picture.
        source.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(profile).getNextStartedActivity();
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picture()));

        click(profile.findViewById(R.id.cvAddSkill));
        Intent skillsIntent = shadowOf(profile).getNextStartedActivity();
        AddSkillActivity skills = open(skillsIntent);
        RecyclerView list = skills.findViewById(R.id.rvSkills);
        waitUntil(() -> list.getChildCount() > 2);
        // Ticks the third listed skill; the wait above ensures that row exists.
        click(((View) list.getChildAt(2)).findViewById(R.id.cbSkill));
        click(skills.findViewById(R.id.btDone));
        // The skills screen's result code and data are passed back to the profile as its activity
        // result.
        shadowOf(profile).receiveResult(skillsIntent, shadowOf(skills).getResultCode(), shadowOf(skills).getResultIntent());

        Spinner districts = profile.findViewById(R.id.activity_profile_spinner_chooseDistrict);
        waitUntil(() -> districts.getAdapter() != null);
        // Position 2 of the district list is the one saved as city "3".
        districts.setSelection(2);
        ((EditText) profile.findViewById(R.id.etHomeAddress)).setText("9 Lake View, Vastrapur");
        click(profile.findViewById(R.id.btDone));

        waitUntil(profile::isFinishing);
        assertEquals("9 Lake View, Vastrapur", App.user.getHomeaddress());
        assertEquals("3", App.user.getCity());
        assertEquals(3, App.user.getCategory().size());
        assertNotEquals(oldPhoto, App.user.getUploadPath());
        assertTrue(App.user.getUploadPath().contains("/uploads/"));
    }

    @Test
    public void logoutFromDashboardReturnsToWelcome() {
        signIn("2");
        Activity dashboard = startApp();
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.menu_logout));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(next(dashboard) instanceof WelcomeActivity);
        // Starting the app again also lands on the welcome screen, so the sign-out outlasts the
        // session.
        assertTrue(startApp() instanceof WelcomeActivity);
    }
}
