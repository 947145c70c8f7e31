/*
 * Turns a map position into a readable street address off the main thread. Creating a
 * getFullAddress starts a thread that asks the platform Geocoder for one address and joins its
 * lines. Calling get() on the task then blocks until an AddressDataModel holding that text and the
 * original coordinates is ready. No Geocoder, no result, an IO error or out-of-range coordinates
 * all give an empty address rather than an exception.
 */
package com.dravanix.android.utils;

import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.dravanix.android.application.App;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Map helpers: the street address of a position.
 */
public class MapController {

    private static final String TAG = "MapController";

    /**
     * Looks up the address of a position on a background thread as soon as it is created; get()
     * waits for the result. When no address is known, the address text is "".
     */
    public static class getFullAddress extends FutureTask<AddressDataModel> {

        public getFullAddress(final LatLng latLng) {
            super(new Callable<AddressDataModel>() {
                @Override
                public AddressDataModel call() {
                    return new AddressDataModel(lookUp(latLng), latLng.latitude, latLng.longitude);
                }
            });
            // The task starts itself in the constructor, so callers only create it and call get(),
            // which blocks the calling thread until the lookup ends.
            new Thread(this, "address-lookup").start();
        }

        private static String lookUp(LatLng latLng) {
            if (!Geocoder.isPresent()) {
                return "";
            }
            try {
                // Asks for at most one result, in the device's default locale.
                List<Address> addresses = new Geocoder(App.getContext(), Locale.getDefault())
                        .getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (addresses == null || addresses.isEmpty()) {
                    return "";
                }
                Address address = addresses.get(0);
                StringBuilder text = new StringBuilder();
                // getMaxAddressLineIndex is inclusive, hence the <=. It is -1 when the address has
                // no lines, so the loop is skipped and "" is returned. Two lines "a" and "b"
                // become "a, b".
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (text.length() > 0) {
                        text.append(", ");
                    }
                    text.append(address.getAddressLine(i));
                }
                return text.toString();
            } catch (IOException | IllegalArgumentException e) {
                Log.e(TAG, " getFullAddress : " + e);
                return "";
            }
        }
    }

    /**
     * A position with its address text.
     */
    public static class AddressDataModel {
        private final String address;
        private final double latitude;
        private final double longitude;

        public AddressDataModel(String address, double latitude, double longitude) {
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
