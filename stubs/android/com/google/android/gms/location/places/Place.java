// Stand-in for Places autocomplete (play-services-places 16, not served on Maven Central; the
// served play-services-places-placereport holds only PlaceReport). Written from the app's calls.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/** A place the user picked: its address and position. */
public interface Place {

    CharSequence getAddress();

    LatLng getLatLng();
}
