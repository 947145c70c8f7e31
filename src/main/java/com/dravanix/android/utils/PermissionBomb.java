package com.dravanix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

/**
 * Runtime-permission helper. requestPermissions explains first when Android asks for a
 * rationale, then asks; the screen forwards the result to onRequestPermissionsResult, which
 * reports back through the PermissionListener.
 */
public class PermissionBomb {

    /**
     * What the screen does at each outcome.
     */
    public interface PermissionListener {
        /** All permissions are granted now: run the action again. */
        void triggerPermissionRetry();

        /** The system request was denied, or the user left the explanation. */
        void onPermissionsDeniedAction();

        /** The user declined in the explanation dialog. */
        void onPermissionRequestRejectedAction();

        void onDisplayDialog();

        void onCloseDialog();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions with request code K.REQ_CODE_FOR_PERMISSION. When Android wants a
     * rationale for one of them, the message is shown first: positiveText asks, negativeText
     * rejects and exitText leaves.
     */
    public static void requestPermissions(final Activity activity, final PermissionListener listener, String message,
                                          String positiveText, String negativeText, String exitText,
                                          final String... permissions) {
        if (!needsRationale(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, K.REQ_CODE_FOR_PERMISSION);
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        listener.onDisplayDialog();
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCloseDialog();
                        ActivityCompat.requestPermissions(activity, permissions, K.REQ_CODE_FOR_PERMISSION);
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCloseDialog();
                        listener.onPermissionRequestRejectedAction();
                    }
                })
                .setNeutralButton(exitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCloseDialog();
                        listener.onPermissionsDeniedAction();
                    }
                })
                .show();
    }

    /**
     * Handles the answer to requestPermissions; other request codes are ignored. All granted
     * retries; a permission denied for good ("don't ask again") offers the app's settings page,
     * with cancelText to give up; any other denial is reported as denied.
     */
    public static void onRequestPermissionsResult(final Activity activity, final PermissionListener listener, int requestCode,
                                                  String[] permissions, int[] grantResults, String cancelText) {
        if (requestCode != K.REQ_CODE_FOR_PERMISSION) {
            return;
        }
        boolean deniedForGood = false;
        boolean allGranted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    deniedForGood = true;
                }
            }
        }
        if (allGranted) {
            listener.triggerPermissionRetry();
        } else if (deniedForGood && !activity.isFinishing()) {
            listener.onDisplayDialog();
            new AlertDialog.Builder(activity)
                    .setMessage("Permission was denied. Please allow it in the app settings to use this feature.")
                    .setCancelable(false)
                    .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onCloseDialog();
                            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null)));
                        }
                    })
                    .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onCloseDialog();
                            listener.onPermissionsDeniedAction();
                        }
                    })
                    .show();
        } else {
            listener.onPermissionsDeniedAction();
        }
    }

    private static boolean needsRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
