// Stand-in for Google Maps (play-services-maps): version 16 is not served on Maven Central and
// later versions are AndroidX-only. Written from the app's calls only.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/** A camera move: show the given box with the given padding in pixels around it. */
public final class CameraUpdate {

    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
