/*
 * Drives the customer dashboard's scan menu item through the barcode screen and back. The camera
 * permission is granted first, and the scanner is handed a decoded QR result directly instead of a
 * camera frame. The result intent it sets is then fed back to the dashboard as an activity result,
 * which must open the worker detail screen.
 */
package com.dravanix.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dravanix.android.activity.BarcodeScanActivity;
import com.dravanix.android.activity.UserDashboardActivity;
import com.dravanix.android.activity.WorkerDetailActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A worker's QR code scanned from the dashboard opens the worker's details. */
public class QrScanTest extends CustomerTest {

    @Test
    public void scannedWorkerCodeOpensWorkerDetail() {
        UserDashboardActivity home = home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        menu(home, R.id.menu_scan_qr);
        Intent scan = shadowOf(home).getNextStartedActivity();
        BarcodeScanActivity scanner = open(scan);
        // The decoded text 9876543210 is expected to resolve to the worker whose detail screen
        // shows the name asserted below.
        scanner.handleResult(new Result("9876543210", null, null, BarcodeFormat.QR_CODE));
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The result is delivered against the same intent that started the scanner, which is how
        // Robolectric finds the matching request.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, result);
        WorkerDetailActivity worker = next(home);
        assertEquals("Ramesh Patel", ((TextView) worker.findViewById(R.id.tvName)).getText().toString().trim());
    }
}
