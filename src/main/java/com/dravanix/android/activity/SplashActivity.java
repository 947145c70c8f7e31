/*
 * Runs the launch screen, which fades in, makes sure fine location permission is granted, gets a
 * push token, and then checks the installed version against the server before choosing the next
 * screen. Control passes through callbacks in a chain: the end of the fade, the permission check,
 * the token check (with GetRegId fetching the token if needed), the version request,
 * onRequestComplete, a user or worker info request, and finally one of the routing methods.
 * resumedFromResult is shared between the result callbacks and onResume so that a result that
 * continues the flow does not also restart the animation. If a request is cancelled, times out or
 * returns a failure status, the screen is left through onBackPressed. If a response body cannot be
 * read or parsed, the process exits.
 */
package com.dravanix.android.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.application.App;
import com.dravanix.android.models.GeneralResponse;
import com.dravanix.android.models.temp_packages.ResponseWorkerDasaboard;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.SharedPreferenceUtil;
import com.dravanix.android.utils.U;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SplashActivity extends GeneralActivity implements APIConnectionListener {

    public static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Request code 1001 tags the runtime permission request, and 2001 tags the return from the
     * settings screen, so each result callback can tell its own result apart.
     */
    private static final int REQ_CODE_FOR_LOCATION = 1001;
    private static final int REQ_CODE_OPEN_SETTINGS = 2001;
    /**
     * Kept in a field so that onPause can detach and cancel the fade that is running.
     */
    private ObjectAnimator alphaAnim;
    /** Set by a permission or settings result, which goes on with the flow itself. */
    private boolean resumedFromResult = false;
    /**
     * Counts token fetch attempts across chained GetRegId tasks and is reset in afterOnCreate. The
     * first attempt sets it to 1 and each null token raises it, so fetching stops after the fourth
     * null.
     */
    static int gcmGetTry = 0;
    /**
     * Rebuilt on each permission result to hold the names of the permissions that were refused.
     */
    ArrayList<String> deniedPermissions = new ArrayList<>(0);

    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    @Override
    public void afterOnCreate() {
        // Records in App whether the launch intent carries a K.NotificationID extra. A missing
        // intent counts as false.
        App.setRemainNotificaitonRedirection(getIntent() != null && getIntent().hasExtra(K.NotificationID));
        gcmGetTry = 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts the animation, and its end restarts the permission check, except
        // the resume right after a permission or settings result, which goes on by itself;
        // onPause cancels it so a paused splash does not advance.
        if (resumedFromResult)
            resumedFromResult = false;
        else
            StartAnimations();
    }

    private void StartAnimations() {

        alphaAnim = ObjectAnimator.ofFloat(rlContainer, View.ALPHA, 0f, 1f);
        alphaAnim.setDuration(3000);

        // The logo starts three logo heights below its place and slides up, so a 100 px tall logo
        // starts 300 px down. If the logo has not been measured yet, its height is 0 and it does
        // not move.
        final ObjectAnimator translationAnim = ObjectAnimator.ofFloat(ivLogo, "translationY", ivLogo.getMeasuredHeight() * 3, 0f);
        // The slide lasts half as long as the 3 second fade. It starts when the fade starts, so
        // the logo settles midway through the fade.
        translationAnim.setDuration(1500);

        alphaAnim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                translationAnim.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a fade that finishes moves on. onPause removes this listener before
                // cancelling, so a cancelled fade never reaches the permission check.
                checkForLocationPermission();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        alphaAnim.start();
    }


    /**
     * Check for deviceToken, if does not exist get it.
     */
    private void gotoNextActivityIfTokenExists() {
        // A stored non-empty token skips the fetch and goes straight to the version check.
        if (U.isNotNullOrEmpty(K.getDeviceToken(mActivity))) {
            gotoNextActivity();
        } else {
            if (U.isOnline(mActivity)) {
                if (U.isGooglePlayServicesAvailable(mActivity)) {
                    // Counts this launch of the task as the first of at most four fetch attempts.
                    gcmGetTry++;
                    new GetRegId().execute();
                } else {
                    U.showAlert(mActivity, "Alert!", "This app won't run without Google Play Services which are missing" +
                            " from your phone and so you will not receive any notification. Do you want to continue?", false, "Yes", "No",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Choosing to continue stores an empty push id, so later code
                                    // sees that no token exists.
                                    SharedPreferenceUtil.putValue(K.mfcmId, "");
                                    SharedPreferenceUtil.save();
                                    gotoNextActivity();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    onBackPressed();
                                }
                            });
                }
            } else {
                U.showAlert(mActivity, "Network Error", "Please! Turn on data connectivity, and then press Retry", false, "Retry", "Exit",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Retry runs the whole token check again, so this dialog returns
                                // until the device is online or the user chooses Exit.
                                gotoNextActivityIfTokenExists();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        });
            }
        }
    }

    public void gotoNextActivity() {
        U.logInfo("FCM ID:", K.getDeviceToken(mActivity));
        // The version check is where routing starts. Its result comes back to onRequestComplete
        // under APIF.getVersionCode.
        API.callAPI(mActivity, new API.GetAppVersionCode(), APIF.getVersionCode);
    }

    /**
     * Check permission alert for location
     */
    private void checkForLocationPermission() {
        // There are three branches. If the permission is granted, the flow goes on. If it was
        // refused before, so a rationale is expected, a dialog explains the need. Otherwise the
        // permission is requested directly.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            gotoNextActivityIfTokenExists();
        else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialog alertDialog = new AlertDialog.Builder(mActivity).create();
            alertDialog.setTitle("Location permission required");
            alertDialog.setMessage("This app needs to access your location to show you nearby workers\n" +
                    "for which location permission is required\n" +
                    "Would you like to allow permission now?");
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            REQ_CODE_FOR_LOCATION);
                }
            });
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Toast.makeText(mActivity, "This app won't without location permission !", Toast.LENGTH_SHORT).show();
                    dialogInterface.dismiss();
                    // Refusing at this point ends the whole process instead of returning to the
                    // animation.
                    System.exit(0);
                }
            });
            // The dialog cannot be cancelled, so the user must choose Yes or No.
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        // location-required code
        else {
            ActivityCompat.requestPermissions(
                    mActivity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQ_CODE_FOR_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQ_CODE_FOR_LOCATION:
                // 'grantResults' array list will be filled with either
                // PackageManager.PERMISSION_GRANTED
                // or PackageManager.PERMISSION_DENIED
                if (grantResults.length > 0) {
                    // This is set before the following onResume runs, so that resume does not
                    // restart the animation while this result carries the flow on.
                    resumedFromResult = true;
                    deniedPermissions.clear();
                    // grantResults runs parallel to permissions, so index i maps each refusal to
                    // its permission name.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                            deniedPermissions.add(permissions[i]);
                    }

                    if (deniedPermissions.size() == 0)
                        gotoNextActivityIfTokenExists();
                    else
                        openSettingsForPermission();
                }
                break;

            default:
                // super class will handle this
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void openSettingsForPermission() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
        AlertDialog dialog = alertDialog
                .create();
        dialog.setTitle("App won't work without permissions!");
        dialog.setMessage("This app needs some permissions to be granted, please grant it from settings");
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                try {
                    // Opens this app's details page in Settings. If no activity handles that, it
                    // falls back to the general list of apps. Either way, the return comes to
                    // onActivityResult with REQ_CODE_OPEN_SETTINGS.
                    startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.parse("package:" + getPackageName())), REQ_CODE_OPEN_SETTINGS);
                } catch (ActivityNotFoundException e) {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), REQ_CODE_OPEN_SETTINGS);
                }
            }
        });
        // With only a Settings button and no cancel, the user has to visit Settings before the
        // flow continues.
        dialog.setCancelable(false);
        dialog.show();
    }

    class GetRegId extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            // Runs off the main thread because fetching the token may block. A null result means
            // no token was available yet.
            return FirebaseInstanceId.getInstance().getToken();
        }

        @Override
        protected void onPostExecute(String token) {
            super.onPostExecute(token);
            if (token != null) {
                // Writes the token under K.mfcmId to the private "firebase_token" preferences
                // file. commit writes it synchronously before the flow continues.
                SharedPreferences sharedPreferences = getSharedPreferences("firebase_token",
                        MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(K.mfcmId, token);
                editor.commit();
                gotoNextActivity();
            } else {
                // Trace: the first fetch sets the count to 1, and nulls raise it to 2, 3 and 4. A
                // fourth null fails the check, so an empty id is stored and the flow goes on
                // without a token.
                if (gcmGetTry < 4) {
                    gcmGetTry++;
                    new GetRegId().execute();
                } else {
                    SharedPreferenceUtil.putValue(K.mfcmId, "");
                    SharedPreferenceUtil.save();
                    gotoNextActivity();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise start the permission check while the activity is paused.
        if (alphaAnim != null) {
            alphaAnim.removeAllListeners();
            alphaAnim.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQ_CODE_OPEN_SETTINGS:
                // After returning from Settings, the permission is checked again. If it is
                // granted, the flow goes on. If not, the rationale dialog or the request appears
                // again.
                resumedFromResult = true;
                checkForLocationPermission();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_splash);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays U's exit animation after the normal back handling.
        U.animateExit(mActivity);
    }

    /**
     * CALL BACKS *
     */
    @Override
    public void onCancelRequest(APIF apif) {
        // A cancelled request of any of these three kinds leaves the splash. Other APIF values are
        // ignored.
        switch (apif) {
            case getWorkerDashboardDetailByWorkerId:
                onBackPressed();
                break;
            case getUserInfoByUserId:
                onBackPressed();
                break;
            case getVersionCode:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
        // Timeouts are handled the same way as cancellation: any of the three requests leaves the
        // splash.
        switch (apif) {
            case getWorkerDashboardDetailByWorkerId:
                onBackPressed();
                break;
            case getUserInfoByUserId:
                onBackPressed();
                break;
            case getVersionCode:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        ResponseBody body;
        switch (apif) {
            case getWorkerDashboardDetailByWorkerId:
                // The raw body is read as text and parsed with Gson. string() consumes the body,
                // so each response is read once.
                body = (ResponseBody) response.body();
                try {
                    ResponseWorkerDasaboard data = new Gson().fromJson(body.string(), ResponseWorkerDasaboard.class);
                    // Status 1 means success. The returned user is stored in App and saved before
                    // the worker routing runs.
                    if (data.getStatus() == 1) {
                        App.user = data.getData();
                        App.user.saveUser();
                        doWorkerProcedure();
                    } else {
                        U.showTost(mActivity, data.getMessage());
                        onBackPressed();
                    }
                } catch (IOException e) {
                    // A read or parse failure logs the error, shows a toast and then ends the
                    // process.
                    Log.e(TAG, " onRequestComplete : IOException ", e);
                    Toast.makeText(this, "Invalid data found !", Toast.LENGTH_SHORT).show();
                    System.exit(0);
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, " onRequestComplete : JsonSyntaxException ", e);
                    Toast.makeText(this, "Invalid data found !", Toast.LENGTH_SHORT).show();
                    System.exit(0);
                }
                break;
            case getUserInfoByUserId:
                body = (ResponseBody) response.body();
                try {
                    // The user-info response is parsed into the same ResponseWorkerDasaboard type
                    // as the worker response.
                    ResponseWorkerDasaboard data = new Gson().fromJson(body.string(), ResponseWorkerDasaboard.class);
                    if (data.getStatus() == 1) {
                        App.user = data.getData();
                        App.user.saveUser();
                        // On success the user is stored and saved, and routing then follows the
                        // customer path instead of the worker path.
                        doUserProcedure();
                    } else {
                        U.showTost(mActivity, data.getMessage());
                        onBackPressed();
                    }
                } catch (IOException e) {
                    Log.e(TAG, " onRequestComplete : IOException ", e);
                    Toast.makeText(this, "Invalid data found !", Toast.LENGTH_SHORT).show();
                    System.exit(0);
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, " onRequestComplete : JsonSyntaxException ", e);
                    Toast.makeText(this, "Invalid data found !", Toast.LENGTH_SHORT).show();
                    System.exit(0);
                }
                break;
            case getVersionCode:
                body = (ResponseBody) response.body();
                try {
                    // The version response uses GeneralResponse. Its data holds the server's
                    // version code as a string.
                    GeneralResponse data = new Gson().fromJson(body.string(), GeneralResponse.class);
                    if (data.getStatus() == 1) {
                        if (data.getData() != null) {
                            if (!data.getData().getVersionCode().equalsIgnoreCase("")) {
                                // A "0" is put in front of the string, so "57" becomes "057" and
                                // parses to 57.
                                int latestVersioncode = Integer.parseInt("0" + data.getData().getVersionCode());
                                // The app counts as current when the installed versionCode is at
                                // least the server's code. With 12 installed, a server code of 12
                                // continues and 13 shows the update alert.
                                if (isAppLatest(latestVersioncode)) {
                                    // go to next activity
                                    if (App.user != null && U.isNotNullOrEmpty(App.user.getId())) {
                                        // User type "4" takes the worker path. Any other type
                                        // fetches user info and follows the customer path.
                                        if (App.user.getUserType().equalsIgnoreCase("4")) {
                                            APIF apif2 = APIF.getWorkerDashboardDetailByWorkerId;
                                            apif2.dontShowDialog();
                                            API.callAPI(mActivity, new API.getWorkerDashboardDetailByWorkerId(), apif2);
                                        } else {
                                            APIF apif1 = APIF.getUserInfoByUserId;
                                            apif1.dontShowDialog();
                                            API.callAPI(mActivity, new API.getUserInfoByUserId(), apif1);
                                        }
                                    } else {
                                        // With no stored user id, the Welcome screen opens and the
                                        // splash finishes, so pressing back does not return to it.
                                        startActivity(new Intent(getApplicationContext(), WelcomeActivity.class));
                                        U.animateStart(mActivity);
                                        finish();
                                    }
                                } else
                                    showUpdateAlert();

                            } else {
                                // An empty version code skips the version comparison and routes
                                // just as a current app would.
                                if (App.user != null && U.isNotNullOrEmpty(App.user.getId())) {
                                    if (App.user.getUserType().equalsIgnoreCase("4")) {
                                        APIF apif2 = APIF.getWorkerDashboardDetailByWorkerId;
                                        apif2.dontShowDialog();
                                        API.callAPI(mActivity, new API.getWorkerDashboardDetailByWorkerId(), apif2);
                                    } else {
                                        APIF apif1 = APIF.getUserInfoByUserId;
                                        apif1.dontShowDialog();
                                        API.callAPI(mActivity, new API.getUserInfoByUserId(), apif1);
                                    }
                                } else {
                                    startActivity(new Intent(getApplicationContext(), WelcomeActivity.class));
                                    U.animateStart(mActivity);
                                    finish();
                                }
                            }
                        } else
                            onBackPressed();
                    } else {
                        // Data response containing error
                        if (data.getMessage() != null && data.getMessage().getError() != null)
                            Toast.makeText(mActivity, data.getMessage().getError(), Toast.LENGTH_SHORT).show();
                        // Whether or not an error text came back, a failure status leaves the
                        // splash.
                        onBackPressed();
                    }
                } catch (IOException e) {
                    Log.e(TAG, " onRequestComplete : IOException ", e);
                    Toast.makeText(this, "Invalid data found !", Toast.LENGTH_SHORT).show();
                    System.exit(0);
                } catch (JsonSyntaxException e) {
                    Log.e(TAG, " onRequestComplete : JsonSyntaxException ", e);
                    Toast.makeText(this, "Invalid data found !", Toast.LENGTH_SHORT).show();
                    System.exit(0);
                }
                break;
        }
    }

    /**
     * Routes a customer in this order: with no mobile number, to the add-mobile screen; with an
     * unconfirmed OTP, to OTPActivity; otherwise to UserDashboardActivity. The dashboard branch is
     * the only one without the start animation.
     */
    public void doUserProcedure() {
        // Check user mobile number exists
        if (U.isNotNullOrEmpty(App.user.getMobileNo())) {
            if (!App.user.isOTPConfirmed()) {
                // Redirect to OTPActivity
                startActivity(new Intent(mActivity, OTPActivity.class));
                U.animateStart(mActivity);
                finish();
            } else {
                // go to nearby dashboard
                startActivity(new Intent(mActivity, UserDashboardActivity.class));
                finish();
            }
        } else {
            // Redirect to add mobile number
            startActivity(new Intent(mActivity, UserMobileAddActivity.class));
            U.animateStart(mActivity);
            finish();
        }
    }

    /**
     * Routes a worker in this order: an unconfirmed OTP goes first, then a missing first name goes
     * to ProfileActivity, and otherwise the worker goes to DashboardActivity.
     */
    public void doWorkerProcedure() {
        // Check if user is mobile otp confirmed
        if (!App.user.isOTPConfirmed()) {
            // Redirect otp page for varification
            Intent intent = new Intent(mActivity, OTPActivity.class);
            // CLEAR_TASK together with NEW_TASK makes the new screen the only one in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            U.animateStart(mActivity);
            finish();
        } else if (!U.isNotNullOrEmpty(App.user.getFirstname())) {
            // Redirect to profileActivity
            Intent intent = new Intent(mActivity, ProfileActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            U.animateStart(mActivity);
            finish();

        } else {
            // Go For worker dashboard
            Intent intent = new Intent(mActivity, DashboardActivity.class);
            // Passes on the notification id from the launch intent, or -1 when there is none.
            intent.putExtra(K.NotificationID, getIntent().getIntExtra(K.NotificationID, -1));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            U.animateStart(mActivity);
            finish();
        }
    }

    private void showUpdateAlert() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Update available !")
                .setMessage("New app version available from play store, please update app from play store !")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        openAppUpdate();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Declining the update ends the process.
                        dialogInterface.dismiss();
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create();
        if (!dialog.isShowing())
            dialog.show();
    }

    // Open app on play store for update
    private void openAppUpdate() {
        String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        // The market scheme opens the store listing for this package.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        PackageManager pm = getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        boolean resolved = false;
        for (ResolveInfo info : list)
            if (info.activityInfo.applicationInfo.packageName.equalsIgnoreCase("com.android.vending")) {
                ActivityInfo activity = info.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                startActivity(intent);
                resolved = true;
                break;
            }
        // If no handler from that package was found, the web listing is opened instead.
        if (!resolved)
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }

    private boolean isAppLatest(int code) {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A NameNotFoundException returns false, which leads to the update alert.
            return pInfo.versionCode >= code;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
