/*
 * Reads an inquiry and two coordinate pairs from the intent in afterOnCreate, keeps the pairs in
 * current and destination, then asks for the map asynchronously. onMapReady and onClick both read
 * those fields later. Both use currentKnown to decide whether the worker's position takes part,
 * first in the markers and camera bounds, then as the route origin.
 */
package com.dravanix.android.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dravanix.android.R;
import com.dravanix.android.models.dao.InquiryDO;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A customer's place on the map: the inquiry passed under K.mObject names the customer and the
 * address, K.destLatitude/K.destLongitude place its (red) marker, and K.curLatitude/K.curLongitude
 * the worker's own (blue) one, left out while they are -1 (position not known yet). The camera
 * frames both. Directions hands the route between them to a maps app.
 */
public class MapActivity extends GeneralActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * The worker's position; the value -1 in either coordinate means not known.
     */
    private LatLng current;
    /**
     * Falls back to 0,0 when the destination extras are absent.
     */
    private LatLng destination;
    private String customerName;

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_map);
    }

    @Override
    public void afterOnCreate() {
        InquiryDO inquiry = (InquiryDO) getIntent().getSerializableExtra(K.mObject);
        // -1 is the default here, which is what makes currentKnown false when the extra is
        // missing.
        current = new LatLng(getIntent().getDoubleExtra(K.curLatitude, -1), getIntent().getDoubleExtra(K.curLongitude, -1));
        destination = new LatLng(getIntent().getDoubleExtra(K.destLatitude, 0), getIntent().getDoubleExtra(K.destLongitude, 0));
        // A null part of the name prints as "null", since string concatenation writes null that
        // way.
        customerName = inquiry.getFirstname() + " " + inquiry.getLastname();
        ((TextView) findViewById(R.id.tvName)).setText(customerName);
        ((TextView) findViewById(R.id.tvAddress)).setText(U.isNotNullOrEmpty(inquiry.getGoogleaddress())
                ? inquiry.getGoogleaddress() : inquiry.getHomeaddress());
        findViewById(R.id.ivNavigation).setOnClickListener(this);
        findViewById(R.id.btDirections).setOnClickListener(this);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    private boolean currentKnown() {
        // Either coordinate equal to -1 counts as unknown; an exact comparison works because -1 is
        // the literal default passed to getDoubleExtra.
        return current.latitude != -1 && current.longitude != -1;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The builder starts with the destination, so build() always has at least one point and
        // does not throw on an empty builder.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder().include(destination);
        map.addMarker(new MarkerOptions().position(destination).title(customerName));
        if (currentKnown()) {
            // The worker's own position is a blue dot, the customer's the map's default (red) marker.
            Bitmap dot = Bitmap.createBitmap(28, 28, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(0x15, 0x65, 0xC0));
            new Canvas(dot).drawCircle(14, 14, 12, paint);
            map.addMarker(new MarkerOptions().position(current).title("You").icon(BitmapDescriptorFactory.fromBitmap(dot)));
            bounds.include(current);
        }
        // With only the destination included, the bounds are a single point and the camera centres
        // on it; 80 is the padding in pixels.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 80));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivNavigation) {
            onBackPressed();
            return;
        }
        // The destination is always in the route; the origin is added only when known, otherwise
        // the maps app chooses the starting point.
        String route = "https://www.google.com/maps/dir/?api=1&destination=" + destination.latitude + "," + destination.longitude
                + (currentKnown() ? "&origin=" + current.latitude + "," + current.longitude : "");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(route)));
        } catch (ActivityNotFoundException e) {
            U.showTost(mActivity, "No maps app found");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }
}
