// Stand-in for Google Maps (play-services-maps): version 16 is not served on Maven Central and
// later versions are AndroidX-only. Written from the app's calls only.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/** Makes camera moves. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
