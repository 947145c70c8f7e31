// Stand-in for Google Maps (play-services-maps): version 16 is not served on Maven Central and
// later versions are AndroidX-only. Written from the app's calls only.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A support-library fragment that holds one {@link GoogleMap} and shows it in a plain view
 * (markers on a background, taps passed to the map). Works both from a layout's fragment tag and
 * when added in code.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View surface;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /** Hands the map to the callback on the main thread, after the current message. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        surface = new MapSurface(inflater.getContext(), map);
        map.attach(surface);
        return surface;
    }

    @Override
    public void onDestroyView() {
        map.detach(surface);
        surface = null;
        super.onDestroyView();
    }

    /** The view that draws the map and reports layout and taps to it. */
    private static final class MapSurface extends View {

        private final GoogleMap map;

        MapSurface(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            setClickable(true);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            map.onLaidOut();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            map.draw(canvas, getWidth(), getHeight());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                performClick();
                float reach = 24 * getResources().getDisplayMetrics().density;
                map.onTap(event.getX(), event.getY(), getWidth(), getHeight(), reach);
            }
            return true;
        }
    }
}
