/*
 * Runs one position request as a chain of fallbacks: the permission check, then Google Play
 * services (availability, an optional settings check, fused updates bounded by a timeout), then
 * the platform GPS provider and after it the network provider, each with its own wait. Each
 * listening stage records the attempt counter when it starts, and stopUpdates raises that counter,
 * so late callbacks from an abandoned stage find a different number and do nothing. Stages that
 * send the user to another screen set paused, so onResume restarts the chain from start, where the
 * asked flags keep each question from being put twice.
 */
package com.dravanix.android.utils.location;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Gets the device position for a screen as its LocationConfiguration says: through Google Play
 * services' fused provider when the device has them, else (or when they give nothing in time)
 * through the platform's GPS and then network providers. The screen forwards onResume, onPause
 * and onDestroy. Results reach the LocationReceiver; onLocationFailed gives one of the failure
 * types below.
 */
public class LocationGetter {

    /**
     * Implemented by the screen. With keepTracking, onLocationChanged can be called many times for
     * one request.
     */
    public interface LocationReceiver {
        void onLocationChanged(Location location);

        void onLocationFailed(int type);
    }

    private static final String TAG = "LocationGetter";

    /** Failure types of onLocationFailed. */
    private static final int FAIL_PERMISSION_DENIED = 1;
    private static final int FAIL_SETTINGS_API = 2;
    private static final int FAIL_GOOGLE_PLAY_SERVICES_NOT_AVAILABLE = 3;
    /**
     * Also reported when the network provider rejects the update request.
     */
    private static final int FAIL_NETWORK_NOT_AVAILABLE = 4;
    /**
     * Also reported when the GPS provider rejects the update request outright.
     */
    private static final int FAIL_TIMEOUT = 5;
    private static final int FAIL_GOOGLE_PLAY_SERVICES_CONNECTION = 6;

    /**
     * This class reads no result for these codes; the chain goes on through onResume.
     */
    private static final int REQUEST_CODE_PLAY_SERVICES = 7001;
    private static final int REQUEST_CODE_SETTINGS_API = 7002;

    private final Activity activity;
    private final LocationConfiguration configuration;
    private final LocationReceiver receiver;
    /**
     * Timeouts run on the main thread, like the fused and platform callbacks that are registered
     * with the main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationManager locationManager;

    /**
     * True from getLocation1 until deliver (without tracking), fail, onDestroy, or a missing
     * permission.
     */
    private boolean waiting;
    /**
     * onResume restarts only when both waiting and paused are set.
     */
    private boolean paused;
    /** Questions already put to the user in this request, so a restart does not repeat them. */
    private boolean playServicesAsked, settingsAsked, gpsAsked;
    /** Counts attempts, so answers of a stopped attempt are ignored. */
    private int attempt;
    /**
     * The single dialog this class has open, or null; showDialog and the Play services path both
     * store it here.
     */
    private Dialog dialog;

    private FusedLocationProviderClient fusedClient;
    private LocationCallback fusedCallback;
    private LocationListener platformListener;
    private Runnable timeout;

    public LocationGetter(Activity activity, LocationConfiguration configuration, LocationReceiver receiver) {
        this.activity = activity;
        this.configuration = configuration;
        this.receiver = receiver;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Starts a new request for the position, dropping any running one.
     */
    public void getLocation1() {
        // Stopping first raises attempt, so callbacks from a previous request carry an old number
        // and are ignored.
        stopUpdates();
        dismissDialog();
        // Cleared so that a new request may put each question once more.
        playServicesAsked = false;
        settingsAsked = false;
        gpsAsked = false;
        paused = false;
        waiting = true;
        start();
    }

    public boolean isWaitingForLocation() {
        return waiting;
    }

    public boolean isAnyDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Resumes a request that onPause interrupted, e.g. on return from a settings screen.
     */
    public void onResume() {
        // Skipped while a dialog is up, because that dialog's answer decides the next step.
        if (waiting && paused && !isAnyDialogShowing()) {
            paused = false;
            start();
        }
    }

    public void onPause() {
        // Listening stops while the screen is away; the chain reruns from the permission check on
        // return.
        if (waiting) {
            stopUpdates();
            paused = true;
        }
    }

    public void onDestroy() {
        // Unlike onPause, this does not set paused, so a later onResume does nothing.
        stopUpdates();
        dismissDialog();
        waiting = false;
    }

    // ---------------------------------------------------------------- steps

    private void start() {
        if (!hasPermission()) {
            // The screen's permission handling starts the request again once it is granted.
            waiting = false;
            // True after an earlier denial: the configured message comes first; Yes asks again and
            // No reports FAIL_PERMISSION_DENIED.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showDialog(configuration.rationalMessage, new Runnable() {
                    @Override
                    public void run() {
                        requestPermission();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        receiver.onLocationFailed(FAIL_PERMISSION_DENIED);
                    }
                });
            } else {
                requestPermission();
            }
            return;
        }
        if (configuration.doNotUseGooglePlayServices) {
            startPlatform();
            return;
        }
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(activity);
        if (status == ConnectionResult.SUCCESS) {
            startPlayServices();
        } else if (configuration.askForGooglePlayServices && !playServicesAsked
                && availability.isUserResolvableError(status) && !activity.isFinishing()) {
            // Set before the dialog, so a restart after it either finds Play services working or
            // goes straight to the fallback.
            playServicesAsked = true;
            final int current = attempt;
            dialog = availability.getErrorDialog(activity, status, REQUEST_CODE_PLAY_SERVICES, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    dialog = null;
                    // The user backed out of the dialog, which counts as no Play services, unless
                    // another attempt has begun meanwhile.
                    if (current == attempt) {
                        withoutPlayServices();
                    }
                }
            });
            // getErrorDialog may return null, and then the fallback runs at once.
            if (dialog == null) {
                withoutPlayServices();
            } else {
                // Following the dialog leaves the screen; onResume then starts over.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        // After a back-press, onCancel has already set the field to null, so
                        // paused stays unset and only the fallback runs; a dismissal by the
                        // dialog's button sets paused instead.
                        if (dialog == d) {
                            dialog = null;
                            paused = true;
                        }
                    }
                });
                dialog.show();
            }
        } else {
            withoutPlayServices();
        }
    }

    private void withoutPlayServices() {
        if (configuration.useOnlyGPServices) {
            fail(FAIL_GOOGLE_PLAY_SERVICES_NOT_AVAILABLE);
        } else {
            startPlatform();
        }
    }

    private void startPlayServices() {
        // One interval serves as both normal and fastest rate; high accuracy lets the settings
        // check ask for GPS.
        final LocationRequest request = LocationRequest.create()
                .setInterval(configuration.timeInterval)
                .setFastestInterval(configuration.timeInterval)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The settings check runs once per request; after Google's dialog, the restart goes
        // straight to requestFused.
        if (!configuration.askForSettingsApi || settingsAsked) {
            requestFused(request);
            return;
        }
        settingsAsked = true;
        final int current = attempt;
        LocationServices.getSettingsClient(activity)
                .checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(request).build())
                .addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse response) {
                        if (current == attempt) {
                            requestFused(request);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (current != attempt) {
                            return;
                        }
                        if (e instanceof ResolvableApiException) {
                            try {
                                // Google's dialog to turn location on; onResume continues.
                                ((ResolvableApiException) e).startResolutionForResult(activity, REQUEST_CODE_SETTINGS_API);
                                // paused, so that on return from Google's dialog onResume reruns
                                // the chain, and settingsAsked then skips the check.
                                paused = true;
                                return;
                            } catch (IntentSender.SendIntentException sendException) {
                                Log.e(TAG, " startPlayServices : SendIntentException ", sendException);
                            }
                        }
                        // Reached when the failure cannot be resolved or the resolution could not
                        // be started.
                        if (configuration.failOnSettingsApiSuspended) {
                            fail(FAIL_SETTINGS_API);
                        } else {
                            requestFused(request);
                        }
                    }
                });
    }

    /**
     * Asks the fused provider both for its last position, used only if isUsable, and for live
     * updates. A failed update request and expiry of waitGooglePlayServices each end in a failure
     * or a fall back to the platform providers.
     */
    @SuppressWarnings("MissingPermission")
    private void requestFused(final LocationRequest request) {
        final int current = attempt;
        fusedClient = LocationServices.getFusedLocationProviderClient(activity);
        fusedCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                // A result may have no last location; only a non-null one of this attempt is
                // delivered.
                if (current == attempt && result != null && result.getLastLocation() != null) {
                    deliver(result.getLastLocation());
                }
            }
        };
        // May deliver at once; without tracking, that raises attempt, and the update callback then
        // ignores everything it receives.
        fusedClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (current == attempt && isUsable(location)) {
                    deliver(location);
                }
            }
        });
        fusedClient.requestLocationUpdates(request, fusedCallback, Looper.getMainLooper())
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (current != attempt) {
                            return;
                        }
                        Log.e(TAG, " requestFused : " + e);
                        // failOnConnectionSuspended is checked first, so it wins over
                        // useOnlyGPServices; with the defaults, a rejected request fails with type
                        // 6.
                        if (configuration.failOnConnectionSuspended) {
                            fail(FAIL_GOOGLE_PLAY_SERVICES_CONNECTION);
                        } else if (configuration.useOnlyGPServices) {
                            fail(FAIL_GOOGLE_PLAY_SERVICES_NOT_AVAILABLE);
                        } else {
                            // Raises attempt so this stage's callback and timeout are dropped
                            // before the platform stage starts its own.
                            stopUpdates();
                            startPlatform();
                        }
                    }
                });
        startTimeout(configuration.waitGooglePlayServices, new Runnable() {
            @Override
            public void run() {
                if (configuration.useOnlyGPServices) {
                    fail(FAIL_TIMEOUT);
                } else {
                    stopUpdates();
                    startPlatform();
                }
            }
        });
    }

    /**
     * Delivers a usable cached position if one exists, then listens to GPS when it is on;
     * otherwise it asks once to turn GPS on, or moves straight to the network provider.
     */
    @SuppressWarnings("MissingPermission")
    private void startPlatform() {
        // GPS is checked before the network provider, and the first usable position wins. With the
        // defaults, a GPS fix 30 s old at 4 m is delivered, while one at 8 m is skipped and the
        // network's cached position is checked.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (isUsable(last)) {
                deliver(last);
                // Without tracking, deliver has already ended the request; with tracking, live
                // updates still start below.
                if (!configuration.keepTracking) {
                    return;
                }
                break;
            }
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            requestPlatform(LocationManager.GPS_PROVIDER, configuration.waitGps);
        } else if (configuration.askForEnableGPS && !gpsAsked) {
            // Set before the dialog, so the restart after the settings screen does not ask again
            // even if GPS is still off.
            gpsAsked = true;
            showDialog(configuration.gpsMessage, new Runnable() {
                @Override
                public void run() {
                    // The request goes on in onResume, on return from the settings screen.
                    paused = true;
                    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            }, new Runnable() {
                @Override
                public void run() {
                    startNetwork();
                }
            });
        } else {
            startNetwork();
        }
    }

    private void startNetwork() {
        // Both the enabled provider and an active connection, as U.isOnline reports it, are
        // required.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && U.isOnline(activity)) {
            requestPlatform(LocationManager.NETWORK_PROVIDER, configuration.waitNetwork);
        } else {
            fail(FAIL_NETWORK_NOT_AVAILABLE);
        }
    }

    /**
     * Listens to one provider; GPS that stays silent hands over to the network provider, and the
     * network provider to a timeout failure.
     */
    @SuppressWarnings("MissingPermission")
    private void requestPlatform(final String provider, long waitPeriod) {
        final int current = attempt;
        platformListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (current == attempt && location != null) {
                    deliver(location);
                }
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
            }
        };
        try {
            // A minimum distance of 0 means only the interval paces the updates.
            locationManager.requestLocationUpdates(provider, configuration.timeInterval, 0, platformListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            Log.e(TAG, " requestPlatform : " + e);
            fail(LocationManager.GPS_PROVIDER.equals(provider) ? FAIL_TIMEOUT : FAIL_NETWORK_NOT_AVAILABLE);
            return;
        }
        // Started only after a successful registration; it shares the attempt number captured
        // above.
        startTimeout(waitPeriod, new Runnable() {
            @Override
            public void run() {
                stopUpdates();
                if (LocationManager.GPS_PROVIDER.equals(provider)) {
                    startNetwork();
                } else {
                    fail(FAIL_TIMEOUT);
                }
            }
        });
    }

    // ---------------------------------------------------------------- outcome

    private void deliver(Location location) {
        // With tracking, only the timeout is cancelled, so listening goes on and the fallback
        // never fires.
        if (configuration.keepTracking) {
            cancelTimeout();
        } else {
            stopUpdates();
            waiting = false;
        }
        receiver.onLocationChanged(location);
    }

    private void fail(int type) {
        // Raises attempt, so any pending answer of the failed stage is ignored.
        stopUpdates();
        waiting = false;
        receiver.onLocationFailed(type);
    }

    /**
     * A known position is used without waiting only when it is recent and accurate enough.
     */
    private boolean isUsable(Location location) {
        // A position with no accuracy value never qualifies. With a 60000 ms window and 5 m: 59 s
        // old at 5.0 m passes, and 61 s old fails.
        return location != null
                && System.currentTimeMillis() - location.getTime() <= configuration.withinTimePeriod
                && location.hasAccuracy() && location.getAccuracy() <= configuration.minAccuracy;
    }

    /**
     * Ends the listening of the current attempt; answers still on their way are ignored.
     */
    private void stopUpdates() {
        // Raised first, so every callback and timeout that recorded the old value turns inert,
        // including any that still arrive after removal.
        attempt++;
        cancelTimeout();
        if (fusedClient != null && fusedCallback != null) {
            fusedClient.removeLocationUpdates(fusedCallback);
        }
        fusedCallback = null;
        if (platformListener != null) {
            locationManager.removeUpdates(platformListener);
            platformListener = null;
        }
    }

    private void startTimeout(long delay, final Runnable onTimeout) {
        // Only one timeout is pending at a time; a new stage replaces the old one.
        cancelTimeout();
        final int current = attempt;
        timeout = new Runnable() {
            @Override
            public void run() {
                // A timeout from a stopped stage finds a different attempt and does nothing.
                if (current == attempt) {
                    onTimeout.run();
                }
            }
        };
        handler.postDelayed(timeout, delay);
    }

    private void cancelTimeout() {
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            timeout = null;
        }
    }

    // ---------------------------------------------------------------- permission and dialogs

    private boolean hasPermission() {
        // Either permission is enough to go on.
        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, K.REQ_CODE_FOR_PERMISSION);
    }

    /**
     * A yes/no question; either answer closes it and runs its action.
     */
    private void showDialog(String message, final Runnable onYes, final Runnable onNo) {
        if (activity.isFinishing()) {
            return;
        }
        // Only one dialog at a time; an older one is closed first.
        dismissDialog();
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Cleared before the action, so the action may open a new dialog and
                        // isAnyDialogShowing reads false meanwhile.
                        dialog = null;
                        onYes.run();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        dialog = null;
                        onNo.run();
                    }
                })
                .show();
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
