/*
 * Gets the device location for a host that implements the nested LocationListener, first checking
 * the location settings through the Google API client held in App.sessionManager. The constructor
 * builds a balanced-power LocationRequest and starts an asynchronous settings check. On success
 * the high-accuracy flag is set and getLocation subscribes to fused updates, which arrive in
 * onLocationChanged and are passed on to the host. A missing fix falls back to the platform
 * network provider, and removeUpdates cancels both kinds of subscription; after repeated request
 * setups a dialog sends the user to system settings or ends the process.
 */
package com.dravanix.android.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.dravanix.android.application.App;

/**
 * Implements both the Play Services and the platform listener interfaces, so one onLocationChanged
 * receives fixes from the fused API and from LocationManager alike. The three provider callbacks
 * below are required by the platform interface and do nothing.
 */
public class LocationUpdates implements com.google.android.gms.location.LocationListener, android.location.LocationListener {

    public static final String TAG = "LocationUpdates";
    /**
     * Request code passed when the settings resolution dialog is started; a host that handles that
     * result must match on 100.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Becomes true only in the SUCCESS branch of the settings check or through the setter. It
     * decides whether getLocation subscribes to updates or takes one last-known fix.
     */
    private boolean isLocationSetToHighAccuracy = false;
    /**
     * Set to true by the alert's Enable button and readable through isOpenSettings.
     */
    private boolean isOpenSettings = false;

    private Context mContext ;

    public LocationUpdates(Context context) {
        mContext = context;
        // The context must implement LocationUpdates.LocationListener, or this cast throws
        // ClassCastException. The listener is assigned before createLocationRequest starts the
        // settings check that later delivers fixes to it.
        mListener = (LocationListener) context;
        count=0;

        createLocationRequest();

    }


    @Override
    public void onLocationChanged(Location location) {
        // With no fused fix, this falls back to the network provider if it is enabled. It
        // registers platform updates (at most every 60 s or 10 m) and passes on the last known
        // network fix, which may be null. Otherwise, or without location permission, the listener
        // receives null.
        if(location == null) {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


            if(networkEnabled){
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    mListener.onLocationChanged(null);
                    return;
                }
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 60, 10, this);

                Location loc = null;
                if (locationManager != null) {
                    loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                mListener.onLocationChanged(loc);
            } else {
                mListener.onLocationChanged(null);
            }
        }
        else  {
            Log.e(TAG, " onLocationChanged : "+location );
            if(mListener != null ){
                mListener.onLocationChanged(location);
            }
        }
    }
    /**
     * Counts the calls to createLocationRequest on this instance; the constructor and the alert's
     * Enable button set it back to 0.
     */
    private int count=0;

    public void getLocation() {
        // Either fine or coarse permission is enough; with neither, nothing is requested and the
        // listener is not called.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, " getLocation : permission denied " );
            return;
        }

        // Both paths need the shared client to be connected; if it is not, the method only logs
        // and the host gets no callback.
        if(App.sessionManager.isConnected()){
            if (isLocationSetToHighAccuracy()) {
                // Subscribes with the request built in createLocationRequest, and fixes arrive in
                // onLocationChanged until removeUpdates is called.
                LocationServices.FusedLocationApi.requestLocationUpdates(App.sessionManager.mGoogleApiClient, mLocationRequest, this);
            } else {
                // Without a confirmed settings check only one last-known fix is used. It may be
                // null, which starts the network fallback in onLocationChanged.
                Location location = LocationServices.FusedLocationApi.getLastLocation(App.sessionManager.mGoogleApiClient);
                onLocationChanged(location);
            }
        }else{
            Log.e(TAG, " getLocation : Client is not connected, No location updates " );
        }
    }

    private LocationRequest mLocationRequest;

    private void createLocationRequest() {

        mLocationRequest = new LocationRequest();
        // The request asks for an update every 10 s but accepts them as often as every 2 s, at
        // balanced power priority.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(2000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
         // count starts at 0, so calls 1 to 5 run the settings check and the sixth call shows the
         // alert instead.
         count++;
        // After five attempts, ask the user to enable location from settings
        if(count<6){
            requestHighAccuracyLocation();

        }else{
            showAlert();
        }
    }

    public void requestHighAccuracyLocation() {

        // Building a missing request also increments count, and it may itself start a check or
        // show the alert.
        if (mLocationRequest == null) {
            createLocationRequest();
        }

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        if(App.sessionManager.isConnected()) {


            // The check runs asynchronously; onResult is called later with the settings outcome
            // for this request.
            PendingResult<LocationSettingsResult> result2 = LocationServices.SettingsApi.checkLocationSettings(App.sessionManager.mGoogleApiClient, builder.build());
            result2.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                    final Status status = locationSettingsResult.getStatus();
                    locationSettingsResult.getLocationSettingsStates();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied. The client can
                            // initialize location requests here.
                            isLocationSetToHighAccuracy = true;
                            // With the flag now set, getLocation subscribes to continuous fused
                            // updates instead of taking a single fix.
                            getLocation();
                            break;

                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied, but this can be fixed
                            // by showing the user a dialog.
                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                status.startResolutionForResult((Activity) mContext, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                            break;

                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // This branch only logs: the flag stays false and no fix is requested.
                            Crashlytics.log("Location settings unavailable !");
                            // Location settings are not satisfied. However, we have no way
                            // to fix the settings so we won't show the dialog.
                            break;
                    }
                }
            });

        }else{
            Log.e(TAG, " createLocationRequest : Client is not connected "  );
        }
    }

    /**
     * Removes the fused subscription and any platform updates registered by the null-fix
     * fallback.
     */
    public void removeUpdates() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // The platform removal runs before the client check and does not depend on it, so the
        // network fallback subscription is cancelled even when the client is disconnected.
        locationManager.removeUpdates(this);
        if(App.sessionManager.isConnected()){
            LocationServices.FusedLocationApi.removeLocationUpdates(App.sessionManager.mGoogleApiClient, this);
        }else{
            Log.e(TAG, " getLocation : Client is not connected, No location updates " );
        }
    }

    private LocationListener mListener;

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    public interface LocationListener {
        void onLocationChanged(Location location);
    }

    public boolean isLocationSetToHighAccuracy() {
        return isLocationSetToHighAccuracy;
    }

    public void setLocationToHighAccuracy(boolean locationToHighAccuracy) {
        isLocationSetToHighAccuracy = locationToHighAccuracy;
    }

    AlertDialog alertDialog;
    public void showAlert(){
        // A new dialog is built on every call and stored in alertDialog.
        alertDialog = new AlertDialog.Builder(mContext).create();

        alertDialog.setTitle("Location required !!");
        alertDialog.setMessage("This app won't work without location access, please enable it from settings !");


        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Enable", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resetting count lets the next five createLocationRequest calls run the settings
                // check again before the alert comes back.
                count=0;
                setOpenSettings(true);

                dialog.dismiss();
                mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

            }
        });

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining ends the whole process, not just the current Activity.
                System.exit(0);
            }
        });
        if(!alertDialog.isShowing()){
            alertDialog.show();
        }
    }

    public boolean isOpenSettings() {
        return isOpenSettings;
    }

    public void setOpenSettings(boolean openSettings) {
        isOpenSettings = openSettings;
    }
}
