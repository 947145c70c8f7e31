// Stand-in for Google Maps (play-services-maps): version 16 is not served on Maven Central and
// later versions are AndroidX-only. Written from the app's calls only.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map without tiles: it keeps its markers and its camera (the box it shows), draws the markers
 * on a plain background through a flat latitude/longitude projection, and turns taps into marker
 * or map clicks. Camera moves jump straight to their end.
 */
public class GoogleMap {

    /** Told about a tap on the map away from any marker. */
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    /** Told about a tap on a marker; returns true when it has handled the tap. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Told once, when the map has been laid out on screen. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Degrees shown around a single point, when the camera box has no size. */
    private static final double MIN_SPAN = 0.01;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraUpdate camera = new CameraUpdate(null, 0);
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;
    private View surface;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        redraw();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
        redraw();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The callback runs at once when the map is already laid out, else after its first layout. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            fireLoaded();
        }
    }

    void attach(View view) {
        surface = view;
    }

    void detach(View view) {
        if (surface == view) {
            surface = null;
        }
    }

    void onLaidOut() {
        if (!loaded) {
            loaded = true;
            fireLoaded();
        }
    }

    private void fireLoaded() {
        OnMapLoadedCallback callback = loadedCallback;
        loadedCallback = null;
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    private void redraw() {
        if (surface != null) {
            surface.postInvalidate();
        }
    }

    /** A tap at (x, y) on a view of the given size: the nearest marker within reach, else the map. */
    void onTap(float x, float y, int width, int height, float reach) {
        Marker hit = null;
        double best = reach;
        for (Marker marker : markers) {
            float[] p = toScreen(marker.getPosition(), width, height);
            double d = Math.hypot(p[0] - x, p[1] - y);
            if (d <= best) {
                best = d;
                hit = marker;
            }
        }
        if (hit != null) {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(hit);
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y, width, height));
        }
    }

    void draw(Canvas canvas, int width, int height) {
        canvas.drawColor(Color.rgb(0xE6, 0xEE, 0xDD));
        for (Marker marker : markers) {
            float[] p = toScreen(marker.getPosition(), width, height);
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight() / 2f, paint);
            } else {
                paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
                canvas.drawCircle(p[0], p[1], 12, paint);
            }
        }
    }

    // Flat projection: the camera box is centred in the view and scaled to fit inside the padding.

    private double[] frame(int width, int height) {
        LatLngBounds box = camera.bounds;
        double south = box == null ? -85 : box.southwest.latitude;
        double north = box == null ? 85 : box.northeast.latitude;
        double west = box == null ? -180 : box.southwest.longitude;
        double east = box == null ? 180 : box.northeast.longitude;
        double latSpan = Math.max(north - south, MIN_SPAN);
        double lngSpan = Math.max(east - west, MIN_SPAN);
        double usableW = Math.max(width - 2 * camera.padding, 1);
        double usableH = Math.max(height - 2 * camera.padding, 1);
        double scale = Math.min(usableW / lngSpan, usableH / latSpan);
        return new double[]{(south + north) / 2, (west + east) / 2, scale};
    }

    private float[] toScreen(LatLng point, int width, int height) {
        double[] f = frame(width, height);
        return new float[]{
                (float) (width / 2.0 + (point.longitude - f[1]) * f[2]),
                (float) (height / 2.0 - (point.latitude - f[0]) * f[2])};
    }

    private LatLng fromScreen(float x, float y, int width, int height) {
        double[] f = frame(width, height);
        return new LatLng(f[0] - (y - height / 2.0) / f[2], f[1] + (x - width / 2.0) / f[2]);
    }
}
