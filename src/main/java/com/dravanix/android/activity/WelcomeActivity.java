/*
 * Runs the welcome screen, which starts sign-in through Facebook or Google or opens the separate
 * login and sign-up screens, and which requires a known location and street address before a
 * social login goes ahead. When a social button is tapped before the address is known, the button
 * is recorded in locationTakingInitiateFor and init1 is called, which asks for location permission
 * or a fix. Once the fix and its address arrive, onLocationChanged taps that button again. The
 * login calls report back through onActivityResult and onRequestComplete, which save the returned
 * user and hand off to the OTP, dashboard or mobile-number screen. A back press exits only if it
 * is repeated within two seconds.
 */
package com.dravanix.android.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.maps.model.LatLng;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.CustomProgressUtil;
import com.dravanix.android.R;
import com.dravanix.android.application.App;
import com.dravanix.android.models.ActiveUser;
import com.dravanix.android.utils.LocationUpdates;
import com.dravanix.android.utils.MapController;
import com.dravanix.android.utils.PermissionBomb;
import com.dravanix.android.utils.SharedPreferenceUtil;
import com.dravanix.android.utils.U;
import com.dravanix.android.utils.location.LocationConfiguration;
import com.dravanix.android.utils.location.LocationGetter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;

import retrofit2.Response;

public class WelcomeActivity extends GeneralActivity implements APIConnectionListener, LocationUpdates.LocationListener {

    public static final String TAG = "WelcomeActivity";
    /**
     * Request code for the user guide screen. Its result is not checked on its own; it goes to the
     * Facebook callback manager along with the other unmatched codes.
     */
    private static final int FLAG_USER_GUIDE = 2017;
    /**
     * The latest fix, which is null until a fix comes in. It is reset to null when the address
     * lookup fails, so a later tap asks for the location again.
     */
    public LatLng initLocation = null;
    private CallbackManager callbackManager;
    /**
     * Records which social button asked for the location. It is null when no button did, and then
     * a new fix only updates the stored address.
     */
    LocationTakingInitiateFor locationTakingInitiateFor;
    CustomProgressUtil progressDialog = new CustomProgressUtil();
    private LocationGetter locationGetter;
    /**
     * Street address for initLocation. Together with initLocation it decides whether a social tap
     * logs in at once or fetches the location first.
     */
    private MapController.AddressDataModel mylocationDetails;
    private LocationUpdates mLocationUpdates;

    /**
     * Set by the first back press and cleared 2000 ms later. It is also set directly when location
     * permission is refused, so that the next back press exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * True while the permission dialog is on screen, kept up to date by the listener callbacks
     * below.
     */
    private boolean openPermissionDialog;
    /**
     * True when a location request was made on behalf of a login tap. onLocationChanged clears it
     * when it replays that tap, so one request replays at most one tap.
     */
    private boolean loginPendingOnLocation;

    /**
     * Callbacks from the permission helper. A retry re-runs init1. A refusal of either kind sets
     * the back flag and calls onBackPressed, so the screen closes at once instead of showing the
     * exit toast.
     */
    PermissionBomb.PermissionListener permissionListener = new PermissionBomb.PermissionListener() {
        @Override
        public void triggerPermissionRetry() {
            openPermissionDialog = false;
            init1();
        }

        @Override
        public void onPermissionsDeniedAction() {
            openPermissionDialog = false;
            doubleBackToExitPressedOnce = true;
            onBackPressed();
        }

        @Override
        public void onPermissionRequestRejectedAction() {
            openPermissionDialog = false;
            doubleBackToExitPressedOnce = true;
            onBackPressed();
        }

        @Override
        public void onDisplayDialog() {
            // The progress indicator is hidden so that it does not cover the permission dialog.
            dismissProgress();
            openPermissionDialog = true;
        }

        @Override
        public void onCloseDialog() {
            openPermissionDialog = false;
        }
    };


    /**
     * This receiver acts only on the first fix: it stores the position, looks up the address off
     * the main thread and then replays the recorded login tap with callOnClick. Unlike
     * performClick, callOnClick runs the button's listener without the click sound or
     * accessibility event. Later fixes only hide the progress indicator.
     */
    LocationGetter.LocationReceiver receiver = new LocationGetter.LocationReceiver() {
        @Override
        public void onLocationChanged(Location location) {

            if (initLocation == null) {
                initLocation = new LatLng(location.getLatitude(), location.getLongitude());


                // The address is awaited off the main thread, and the login goes on there.
                final MapController.getFullAddress lookup = new MapController.getFullAddress(initLocation);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            final MapController.AddressDataModel details = lookup.get();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mylocationDetails = details;
                                    dismissProgress();

                                    switch (locationTakingInitiateFor) {
                                        case Facebook:
                                            findViewById(R.id.btFacebook).callOnClick();
                                            break;
                                        case Google:
                                            findViewById(R.id.btGoogle).callOnClick();
                                            break;

                                    }
                                }
                            });

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                dismissProgress();
            }

        }

        @Override
        public void onLocationFailed(int type) {
            // Failure types 3, 4 and 5 each open a retry dialog with their own message. Any other
            // type shows nothing.
            switch (type) {
                case 3:
                    showAlertForError("Couldn't get location, because Google Play Services not available!");
                    break;

                case 5:
                    showAlertForError("Couldn't get location, and timeout!");
                    break;

                case 4:
                    showAlertForError("Couldn't get location, because network is not accessible!");
                    break;
            }
        }


    };

    @Override
    public void afterOnCreate() {

        // The callback manager has to exist before any Facebook login result comes back, because
        // onActivityResult forwards unmatched results to it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // After a successful Facebook login, the user data is fetched and sent
                        // along with the stored address. The reply arrives in onRequestComplete as
                        // UserConnectByFacebook.
                        API.callAPI(mActivity, new API.getFacebookDataAndLogin(mylocationDetails), APIF.UserConnectByFacebook);
                    }

                    @Override
                    public void onCancel() {
                        U.logInfo("Facebook:", "Cancelled");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        U.logError("Facebook :", exception.getMessage());

                    }
                });

        new LocationConfiguration()

                .keepTracking(false)
                .useOnlyGPServices(false)
                .askForGooglePlayServices(true)
                .askForSettingsApi(true)
                .failOnConnectionSuspended(true)
                .failOnSettingsApiSuspended(false)
                .doNotUseGooglePlayServices(false)
                .askForEnableGPS(true)
                .setMinAccuracy(1.0f)
                .setWithinTimePeriod(15 * 1000)
                .setTimeInterval(200)
                .setWaitPeriod(1, 1 * 3 * 1000)
                .setWaitPeriod(2, 1 * 5 * 1000)
                .setWaitPeriod(3, 1 * 3 * 1000)
                .setGPSMessage("Would you mind to turn GPS on?")
                .setRationalMessage("Give the permission!");



        // With permission already granted and Play services present, the location flow starts at
        // once. Without permission, the helper asks for it and reports through permissionListener.
        if (PermissionBomb.hasPermissions(mActivity, U.getPermissionListForGetLocation())) {
            if (U.isGooglePlayServicesAvailable(mActivity)) {

                mLocationUpdates = new LocationUpdates(mActivity);
                init1();
            } else {
                Toast.makeText(mActivity, "Couldn't get location, play services not available", Toast.LENGTH_SHORT).show();
            }
        } else {
            PermissionBomb.requestPermissions(mActivity, permissionListener, "Location permission is necessary. Proceed further?", "Yes", "No", "Exit", U.getPermissionListForGetLocation());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, " onResume");

        // Each time the screen returns with permission held, a fresh fix is requested. When no
        // LocationUpdates object exists yet, one is only created, with no fetch.
        if (PermissionBomb.hasPermissions(mActivity, U.getPermissionListForGetLocation())) {

            if (mLocationUpdates != null) {
                mLocationUpdates.getLocation();
            } else {
                mLocationUpdates = new LocationUpdates(mActivity);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop while the screen is paused and start again through onResume. The progress
        // indicator is hidden so it is not left showing over another screen.
        if (mLocationUpdates != null) {
            mLocationUpdates.removeUpdates();
        }

        dismissProgress();

    }

    /** Taps again the login button whose tap asked for the location, now that it is known. */
    private void clickLoginButtonOfLocationRequest() {
        switch (locationTakingInitiateFor) {
            case Facebook:
                findViewById(R.id.btFacebook).performClick();
                break;
            case Google:
                findViewById(R.id.btGoogle).performClick();
                break;
        }
    }

    /**
     * Central step of the location flow, re-run after a permission retry, an error dialog or a
     * failed login. With permission and a known address it replays the recorded login tap. Without
     * an address it shows progress, notes whether a login is waiting and requests a fix. Without
     * permission it asks for permission.
     */
    public void init1() {

        if (PermissionBomb.hasPermissions(mActivity, U.getPermissionListForGetLocation())) {
            if (initLocation != null && mylocationDetails != null) {
                displayProgress();
                dismissProgress();
                clickLoginButtonOfLocationRequest();
            } else {

                displayProgress();
                // Only a request made for a login tap marks the login as pending. A plain retry
                // fetches the location without logging in afterwards.
                loginPendingOnLocation = locationTakingInitiateFor != null;
                if (mLocationUpdates != null) {
                    mLocationUpdates.getLocation();
                } else {
                    mLocationUpdates = new LocationUpdates(mActivity);
                    mLocationUpdates.getLocation();
                }

            }
        } else {
            PermissionBomb.requestPermissions(mActivity, permissionListener, "Location permission is necessary. Proceed further?", "Yes", "No", "Exit", U.getPermissionListForGetLocation());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper is given the grant results so that it can call back into permissionListener.
        PermissionBomb.onRequestPermissionsResult(mActivity, permissionListener, requestCode, permissions, grantResults, "Cancel");
    }

    /**
     * Retry re-runs init1 with the same recorded button. Cancel forgets the button first, so the
     * next fix only refreshes the address and does not log in.
     */
    public void showAlertForError(String mgs) {
        new AlertDialog.Builder(mActivity)
                .setMessage(mgs)
                .setCancelable(false)
                .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        init1();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        locationTakingInitiateFor = null;
                        init1();
                    }
                })
                .create()
                .show();
    }

    /**
     * A new indicator is made each time it is shown, and dismissProgress acts on that latest
     * instance.
     */
    private void displayProgress() {
        progressDialog = new CustomProgressUtil();
        progressDialog.showProgressBar(mActivity);
    }

    private void dismissProgress() {

        if (progressDialog != null) {
            progressDialog.dismissProgressBar(mActivity);
        }
    }

    /**
     * onActivityResult checks for request code 2 to route the result to handleSignInResult. If the
     * session client is not connected, the user gets a failure toast instead.
     */
    public void doGoogleLogin() {
        if (App.sessionManager.isConnected()) {
            startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(App.sessionManager.mGoogleApiClient), 2);
        } else {
            U.showTost(mActivity, U.getString(mActivity, R.string.fail_to_login));
        }
    }

    /**
     * Listener for LocationUpdates fixes. Unlike the receiver above, it handles every non-null
     * fix, replacing initLocation and the address each time, and it replays a login tap only when
     * one is pending. A null location just hides the progress indicator.
     */
    @Override
    public void onLocationChanged(Location location) {
        dismissProgress();

        if (location != null) {
            initLocation = new LatLng(location.getLatitude(), location.getLongitude());


            // The address is awaited off the main thread, and a pending login goes on there.
            final MapController.getFullAddress lookup = new MapController.getFullAddress(initLocation);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final MapController.AddressDataModel details = lookup.get();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mylocationDetails = details;

                                // The pending flag is cleared before the replay so that a later
                                // fix does not start the same login twice. A null address leaves
                                // the login pending.
                                if (loginPendingOnLocation && mylocationDetails != null && locationTakingInitiateFor != null) {
                                    loginPendingOnLocation = false;
                                    clickLoginButtonOfLocationRequest();
                                }
                            }
                        });

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Clearing initLocation stops the next social tap from treating this fix
                        // as usable.
                        initLocation = null;
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                        initLocation = null;
                    }
                }
            }).start();

        }
    }


    /**
     * Handles the welcome screen's buttons by view id.
     */
    @OnClick({R.id.btGoogle, R.id.btFacebook, R.id.btRegister, R.id.btLogin, R.id.activity_welcome_textView_userGuide, R.id.txt_promotional_video, R.id.tvSkip})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btRegister:
                startActivity(new Intent(mActivity, SignUpActivity.class));
                U.animateStart(mActivity);
                break;

            case R.id.btLogin:
                startActivity(new Intent(mActivity, LoginActivity.class));
                U.animateStart(mActivity);
                break;

            case R.id.btFacebook:


                // Log the signature hash of the app
                try {
                    PackageInfo info = getPackageManager().getPackageInfo(
                            getPackageName(),
                            PackageManager.GET_SIGNATURES);
                    for (Signature signature : info.signatures) {
                        MessageDigest md = MessageDigest.getInstance("SHA");
                        md.update(signature.toByteArray());
                        Log.e("Key--", "printHashKey() Hash Key: " + new String(Base64.encode(md.digest(), Base64.DEFAULT)));

                    }
                } catch (NoSuchAlgorithmException e) {
                    Log.e(TAG, "printHashKey()", e);
                } catch (Exception e) {
                    Log.e(TAG, "printHashKey()", e);
                }

                // When the address is known and a Facebook access token already exists, the login
                // dialog is skipped and the server call is made directly; otherwise the Facebook
                // login starts and its success callback makes the same call. Without an address,
                // the button is recorded and init1 fetches the location, after which this case
                // runs again.
                if (initLocation != null && mylocationDetails != null) {
                    locationTakingInitiateFor = LocationTakingInitiateFor.Facebook;
                    if (AccessToken.getCurrentAccessToken() != null) {

                        API.callAPI(mActivity, new API.getFacebookDataAndLogin(mylocationDetails), APIF.UserConnectByFacebook);

                    } else {
                        API.callAPI(mActivity, new API.initFacebookLogin(), null);
                    }
                } else {
                    locationTakingInitiateFor = LocationTakingInitiateFor.Facebook;

                    init1();
                }

                break;

            case R.id.btGoogle:
                // Google follows the same pattern. The button is recorded either way, and a
                // missing address sends the flow through init1 before doGoogleLogin runs.
                if (initLocation != null && mylocationDetails != null) {
                    locationTakingInitiateFor = LocationTakingInitiateFor.Google;
                    doGoogleLogin();
                } else {
                    locationTakingInitiateFor = LocationTakingInitiateFor.Google;
                    init1();
                }
                break;

            case R.id.activity_welcome_textView_userGuide:
                startActivityForResult(new Intent(mActivity, UserGuideActivity.class), FLAG_USER_GUIDE);

                break;

            case R.id.tvSkip:
                U.showTost(mActivity, "In Development");

                break;

            case R.id.txt_promotional_video:
                startActivity(new Intent(mActivity, PromotionalVideoActivity.class));
                U.animateStart(mActivity);

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 is the Google sign-in started by doGoogleLogin. Code 100 either switches
        // LocationUpdates to high accuracy and fetches again on RESULT_OK, or asks for high
        // accuracy again on RESULT_CANCELED. Every other code, including FLAG_USER_GUIDE, goes to
        // the Facebook callback manager.
        if (requestCode == 2) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else if (requestCode == 100) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // All required changes were successfully made
                    mLocationUpdates.setLocationToHighAccuracy(true);
                    mLocationUpdates.getLocation();
                    break;
                case Activity.RESULT_CANCELED:
                    mLocationUpdates.requestHighAccuracyLocation();
                    break;
                default:
                    break;
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_welcome);
    }


    /**
     * Only a successful result reaches the server. The registration call sends the Google id as
     * both its first and third argument and the recorded button name as the second. It passes the
     * stored address with longitude before latitude, both as strings. It relies on
     * mylocationDetails being set, which btGoogle checks before sign-in starts. A missing photo
     * becomes an empty string.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        U.logInfo("handleGoogleSignInResult:", result.isSuccess() + " " + result.getStatus());

        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();

            String personId = acct.getId();
            String personPhoto = acct.getPhotoUrl() == null ? "" : acct.getPhotoUrl().toString();
            String personNameFN = acct.getGivenName();
            String personNameLN = acct.getFamilyName();
            String emailId = acct.getEmail();

            API.callAPI(mActivity, new API.CustomerRegistration(personId, locationTakingInitiateFor.name(), personId, emailId, mylocationDetails.getAddress(), mylocationDetails.getLongitude() + "", mylocationDetails.getLatitude() + "", personPhoto, personNameFN, personNameLN, ""), APIF.CustomerRegistration);
        }
    }


    /**
     * A reply status of 1 means success: the user is stored in App.user and saved, then
     * doProceedForUserLogin picks the next screen. Any other status shows the server's message and
     * re-runs init1. A null body only hides the progress indicator.
     */
    @Override
    public void onRequestComplete(APIF type, Response response) {
        new CustomProgressUtil().dismissProgressBar(mActivity);
        switch (type) {
            case CustomerRegistration:
                ActiveUser activeUserCustomer = (ActiveUser) response.body();
                if (activeUserCustomer != null) {
                    if (activeUserCustomer.getStatus() == 1) {
                        App.user = activeUserCustomer.getData();
                        App.user.saveUser();
                        // A successful registration also clears the stored referrer_code
                        // preference.
                        SharedPreferenceUtil.init(mActivity);
                        SharedPreferenceUtil.putValue("referrer_code", "");
                        SharedPreferenceUtil.save();
                        doProceedForUserLogin();

                    } else {
                        U.showTost(mActivity, activeUserCustomer.getMessage() + "");
                        init1();
                    }
                }
                break;
            case UserConnectByFacebook:
                ActiveUser activeUser = (ActiveUser) response.body();
                if (activeUser == null) {
                    break;
                }
                if (activeUser.getStatus() == 1) {
                    App.user = activeUser.getData();
                    App.user.saveUser();
                    doProceedForUserLogin();
                } else {
                    U.showTost(mActivity, activeUser.getMessage() + "");
                    init1();
                }
                break;
        }
    }

    /**
     * Picks the next screen. With no mobile number, the user adds one. With a number but no OTP
     * confirmation, the OTP screen opens. Otherwise the dashboard opens. Each start clears the
     * task, so pressing back does not return here.
     */
    private void doProceedForUserLogin() {
        if (U.isNotNullOrEmpty(App.user.getMobileNo())) {
            if (!App.user.isOTPConfirmed()) {
                Intent intent = new Intent(mActivity, OTPActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                U.animateStart(mActivity);
                finish();
            } else {
                Intent intent = new Intent(mActivity, UserDashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                U.animateStart(mActivity);
                finish();
            }
        } else {
            Intent intent = new Intent(mActivity, UserMobileAddActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            U.animateStart(mActivity);
            finish();
        }
    }

    @Override
    public void onRequestTimeOut(APIF type) {

    }

    @Override
    public void onCancelRequest(APIF type) {

    }

    /**
     * For example, a press at 0 ms sets the flag and shows the toast, and a second press at 1500
     * ms exits. A second press at 2500 ms instead finds the flag reset and shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            U.animateExit(mActivity);
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);


    }

    /**
     * The social button a location request was made for. Its name() is also sent as the login type
     * in the Google registration.
     */
    public enum LocationTakingInitiateFor {
        Facebook, Google

    }

}
