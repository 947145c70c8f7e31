// Stand-in for Places autocomplete (play-services-places 16, not served on Maven Central; the
// served play-services-places-placereport holds only PlaceReport). Written from the app's calls.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

/**
 * The hand-off to the place search screen, which Play services own and which is not here. The
 * intent from {@link IntentBuilder} names {@link #ACTION_PICK_PLACE} with the mode and country as
 * extras; whoever answers it (the host, in tests) returns RESULT_OK with {@link #EXTRA_ADDRESS},
 * {@link #EXTRA_LATITUDE} and {@link #EXTRA_LONGITUDE}, or {@link #RESULT_ERROR} with a
 * {@link Status} under {@link #EXTRA_STATUS}.
 */
public class PlaceAutocomplete {

    public static final int MODE_FULLSCREEN = 1;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_COUNTRY = "country";
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_STATUS = "status";

    private PlaceAutocomplete() {
    }

    /** The picked place from a RESULT_OK answer, or null when the answer carries none. */
    public static Place getPlace(Context context, Intent data) {
        if (data == null || !data.hasExtra(EXTRA_LATITUDE) || !data.hasExtra(EXTRA_LONGITUDE)) {
            return null;
        }
        CharSequence address = data.getCharSequenceExtra(EXTRA_ADDRESS);
        final CharSequence shownAddress = address == null ? "" : address;
        final LatLng latLng = new LatLng(data.getDoubleExtra(EXTRA_LATITUDE, 0),
                data.getDoubleExtra(EXTRA_LONGITUDE, 0));
        return new Place() {
            @Override
            public CharSequence getAddress() {
                return shownAddress;
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }

    /** The status from a RESULT_ERROR answer, or null when the answer carries none. */
    public static Status getStatus(Context context, Intent data) {
        return data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
    }

    /** Builds the hand-off intent. */
    public static class IntentBuilder {

        private final int mode;
        private AutocompleteFilter filter;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public IntentBuilder setFilter(AutocompleteFilter filter) {
            this.filter = filter;
            return this;
        }

        /**
         * @throws GooglePlayServicesRepairableException never here; kept for the callers
         * @throws GooglePlayServicesNotAvailableException never here; kept for the callers
         */
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            Intent intent = new Intent(ACTION_PICK_PLACE);
            intent.putExtra(EXTRA_MODE, mode);
            if (filter != null && filter.getCountry() != null) {
                intent.putExtra(EXTRA_COUNTRY, filter.getCountry());
            }
            return intent;
        }
    }
}
