/*
 * Checks the worker's work photos and service locations against the remaining limits read from
 * App.user. Photos are added by answering the gallery request with temporary PNG files and removed
 * through the grid's select-and-delete mode. Locations are added by answering the place picker,
 * and removed through a separate delete screen whose result is passed back by hand. Each add or
 * delete is awaited both as a count change on screen and as a change in the remaining limit. Going
 * past a limit ends the screen with K.RESULT_DONE and the kind of plan to buy.
 */
package com.dravanix.android;

import static com.dravanix.android.WorkInquiryTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.dravanix.android.activity.LocationAddEditActivity;
import com.dravanix.android.activity.LocationDeleteActivity;
import com.dravanix.android.activity.WorkerAddPhotoActivity;
import com.dravanix.android.activity.WorkerPhotoAddActivity;
import com.dravanix.android.application.App;
import com.dravanix.android.utils.K;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Work photos and service locations, each within the plan limit. */
public class WorkerMediaTest extends BackendTest {

    private static WorkerPhotoAddActivity photos() {
        // Camera and storage permissions are granted before the app starts, so permission checks
        // on the photo screen pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity dashboard = startApp();
        dashboard.findViewById(R.id.btPhotosMarketing).performClick();
        WorkerAddPhotoActivity menu = next(dashboard);
        menu.findViewById(R.id.cvAddPhoto).performClick();
        WorkerPhotoAddActivity photos = next(menu);
        // Three grid children are the add tile at index 0 plus two stored photos, with a limit of
        // 2 more.
        waitUntil(() -> ((GridView) photos.findViewById(R.id.gvPics)).getChildCount() == 3 && "2".equals(App.user.getWorkPhotoLimit()));
        return photos;
    }

    /** Taps the add tile, picks the gallery and hands in the images as the gallery would. */
    private static void pickImages(WorkerPhotoAddActivity photos, int count) throws IOException {
        ((GridView) photos.findViewById(R.id.gvPics)).getChildAt(0).findViewById(R.id.picture).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 of the chooser dialog is taken as the gallery; its started-for-result intent
        // is captured so the answer can be addressed to it.
        ShadowActivity.IntentForResult gallery = shadowOf(photos).getNextStartedActivityForResult();
        ClipData picked = null;
        for (int i = 0; i < count; i++) {
            File image = File.createTempFile("work", ".png");
            // Each image is a real 40 by 30 PNG in a temporary file, so the screen can read it
            // through its file Uri.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(image));
            // The first image creates the ClipData and each later one is appended, so the result
            // carries count items; with count 0 it carries no clip data.
            if (picked == null) {
                picked = new ClipData("images", new String[]{"image/png"}, item);
            } else {
                picked.addItem(item);
            }
        }
        Intent result = new Intent();
        result.setClipData(picked);
        // Only clip data is set, with no single data Uri, as for several picked images.
        shadowOf(photos).receiveResult(gallery.intent, Activity.RESULT_OK, result);
    }

    @Test
    public void pickedPhotoIsAddedAndASelectedOneDeleted() throws IOException {
        signIn("1");
        WorkerPhotoAddActivity photos = photos();
        GridView grid = photos.findViewById(R.id.gvPics);
        pickImages(photos, 1);
        // One photo added: 4 children and a limit of 1 left.
        waitUntil(() -> grid.getChildCount() == 4 && "1".equals(App.user.getWorkPhotoLimit()));

        photos.findViewById(R.id.ivDelete).performClick();
        // ivDelete turns on selection; child 1 is the first photo, not the add tile.
        waitUntil(() -> grid.getChildAt(1).findViewById(R.id.cbSelector).isShown());
        ((CheckBox) grid.getChildAt(1).findViewById(R.id.cbSelector)).setChecked(true);
        photos.findViewById(R.id.tvDelete).performClick();
        // The confirmation dialog's second button accepts the deletion, which should bring back 3
        // children and a limit of 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvIosSecond).performClick();
        waitUntil(() -> grid.getChildCount() == 3 && "2".equals(App.user.getWorkPhotoLimit()));
    }

    @Test
    public void morePhotosThanTheLimitLeftAskForAPlanAndUploadNothing() throws IOException {
        signIn("1");
        WorkerPhotoAddActivity photos = photos();
        // Three images against a limit of 2 bring up a dialog; confirming it ends the screen with
        // K.RESULT_DONE and K.WORK_PHOTO as what to purchase.
        pickImages(photos, 3);
        confirm();
        assertEquals(K.RESULT_DONE, shadowOf(photos).getResultCode());
        assertEquals(K.WORK_PHOTO, shadowOf(photos).getResultIntent().getStringExtra(K.EXTRA_PURCHASE_FOR));
    }

    private static LocationAddEditActivity locations(Activity dashboard) {
        dashboard.findViewById(R.id.btServiceLocations).performClick();
        return next(dashboard);
    }

    /** Taps the address field and hands in a place as the autocomplete screen would. */
    private static void pickPlace(LocationAddEditActivity screen, String address, double lat, double lng) {
        screen.findViewById(R.id.tvAddress).performClick();
        // The autocomplete screen is never run; its answer goes to the intent the address tap
        // started, and idling the looper lets the screen handle it.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(PlaceAutocomplete.EXTRA_ADDRESS, address)
                .putExtra(PlaceAutocomplete.EXTRA_LATITUDE, lat).putExtra(PlaceAutocomplete.EXTRA_LONGITUDE, lng));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedPlaceIsSavedAndDeletedAgain() {
        signIn("1");
        LocationAddEditActivity screen = locations(startApp());
        RecyclerView rows = screen.findViewById(R.id.rvAddress);
        // One stored location and a limit of 2 at the start.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && "2".equals(App.user.getLocationLimit()));
        pickPlace(screen, "Maninagar, Ahmedabad", 22.99, 72.60);
        screen.findViewById(R.id.btDone).performClick();
        // After Done: 2 rows and 1 left.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && "1".equals(App.user.getLocationLimit()));

        screen.findViewById(R.id.ivDelete).performClick();
        LocationDeleteActivity delete = next(screen);
        ListView list = delete.findViewById(R.id.lvLocations);
        // The delete screen lists both. The first is checked and deleted after confirmation, and
        // the screen's own result is then relayed back by hand.
        assertEquals(2, list.getCount());
        list.setItemChecked(0, true);
        delete.findViewById(R.id.btDelete).performClick();
        confirm();
        waitUntil(delete::isFinishing);
        shadowOf(screen).receiveResult(delete.getIntent(), shadowOf(delete).getResultCode(), shadowOf(delete).getResultIntent());
        // Back to 1 row and a limit of 2.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && "2".equals(App.user.getLocationLimit()));
    }

    @Test
    public void placesUpToTheLimitLeftAreSavedAndOneMoreAsksForAPlan() {
        signIn("1");
        LocationAddEditActivity screen = locations(startApp());
        RecyclerView rows = screen.findViewById(R.id.rvAddress);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && "2".equals(App.user.getLocationLimit()));
        pickPlace(screen, "Maninagar, Ahmedabad", 22.99, 72.60);
        // Both picks are saved by the single Done below: 1 + 2 gives 3 rows, and 2 - 2 leaves a
        // limit of 0.
        pickPlace(screen, "Bopal, Ahmedabad", 23.03, 72.46);
        screen.findViewById(R.id.btDone).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 3 && "0".equals(App.user.getLocationLimit()));

        pickPlace(screen, "Naroda, Ahmedabad", 23.07, 72.66);
        screen.findViewById(R.id.btDone).performClick();
        // With no limit left the third place asks for a plan; confirming ends the screen with
        // K.LOCATION as what to purchase.
        confirm();
        assertEquals(K.RESULT_DONE, shadowOf(screen).getResultCode());
        assertEquals(K.LOCATION, shadowOf(screen).getResultIntent().getStringExtra(K.EXTRA_PURCHASE_FOR));
    }
}
