// Stand-in for Google Maps (play-services-maps): version 16 is not served on Maven Central and
// later versions are AndroidX-only. Written from the app's calls only.
package com.google.android.gms.maps;

/** Told when a map is ready to use. */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
