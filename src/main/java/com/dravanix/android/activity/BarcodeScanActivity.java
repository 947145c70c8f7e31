/*
 * Scans a code with the camera and returns its text to the caller as the activity result. Camera
 * permission is checked first. The ZXingScannerView is built and set as the content only once
 * permission is held, either at once or in onRequestPermissionsResult. The resume and pause hooks
 * start and stop the camera only when that view exists. A decoded result ends the screen with
 * RESULT_OK, and refusing permission ends it with a toast.
 */
package com.dravanix.android.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.google.zxing.Result;
import com.dravanix.android.R;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScanActivity extends GeneralActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView mScannerView;

    @Override
    public void afterOnCreate() {

        // When permission is denied and Android says a rationale should be shown, the user is
        // asked first in a dialog; otherwise the system prompt appears at once.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                AlertDialog alertDialog = new AlertDialog.Builder(mActivity).create();
                alertDialog.setTitle("Camera permission required !");
                alertDialog.setMessage("Scanning QR code require to access camera, would you like to request permission now ?");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Request code 5011 must match the case handled in
                        // onRequestPermissionsResult; any other code would fall to the default
                        // branch and no scanner would be created.
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 5011);
                    }
                });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        U.showTost(mActivity, "Permission denied, please grant it to use this feature");
                        dialogInterface.dismiss();
                        onBackPressed();
                    }
                });
                alertDialog.show();
            } else
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 5011);
        } else {
            // The scanner view replaces whatever content view was set before, becoming the whole
            // screen.
            mScannerView = new ZXingScannerView(this);
            setContentView(mScannerView);
        }
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_add_skill).usesDataBinding();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scanner only exists once the camera permission has been granted
        if (this.mScannerView != null) {
            this.mScannerView.setResultHandler(this);
            this.mScannerView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the camera on pause releases it while the screen is hidden; onResume starts it
        // again.
        if (this.mScannerView != null) {
            this.mScannerView.stopCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 5011: {
                // An empty grant array, which Android can deliver when the request is interrupted,
                // counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mScannerView = new ZXingScannerView(this);
                    setContentView(mScannerView);
                } else {
                    U.showTost(mActivity, "Permission denied, please grant it to use this feature");
                    onBackPressed();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    @Override
    public void handleResult(Result result) {
        // Re-registers this handler with the scanner before the screen closes.
        mScannerView.resumeCameraPreview(this);

        Intent intent = new Intent();
        // Concatenating with an empty string turns a null text into the string "null" rather than
        // failing.
        intent.putExtra(K.mObject, "" + result.getText());
        setResult(RESULT_OK, intent);
        onBackPressed();
    }
}
