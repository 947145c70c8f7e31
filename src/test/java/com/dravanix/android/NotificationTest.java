/*
 * Opens the notifications screen, as a customer from the menu and as a worker from the dashboard
 * button. It checks a row's text and that saving a row's image queues one download. rows waits
 * until the adapter holds the two notifications, then measures and lays out the list on a 1080 by
 * 1920 frame and idles the main looper, so both rows exist as children before a test reads them.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravanix.android.activity.NotificationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The admin's notifications for a customer and for a worker, and saving a row's image. */
public class NotificationTest extends BackendTest {

    @Test
    public void customerSavesNotificationImage() {
        signIn("2");
        Activity dashboard = startApp();
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.menu_notifications));
        RecyclerView list = rows(next(dashboard));
        // Storage read and write permissions are granted before the save button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Newest first: the welcome notice, the only one with an image, is the last row.
        list.getChildAt(1).findViewById(R.id.tvSavePhoto).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // The latest toast is the failure message, so a refused save shows why no download request
        // was queued.
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void workerSeesWorkerNotifications() {
        signIn("1");
        Activity dashboard = startApp();
        dashboard.findViewById(R.id.btNotifications).performClick();
        RecyclerView list = rows(next(dashboard));
        // Row 0 is the newest; for the worker it must mention New plans.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tvViewAll)).getText().toString().contains("New plans"));
    }

    /** Waits for the two rows of the seeded notifications and lays them out. */
    private static RecyclerView rows(NotificationActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rvSMSServiceList);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Without this layout pass the list has no children, and getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }
}
