/*
 * Shows a list of stores as map markers, each with a round icon built from its logo, and opens a
 * detail dialog when a marker is tapped. The store list and an optional current position arrive as
 * intent extras in onCreate, and the map is requested asynchronously. Only once the map has loaded
 * does a background task build one 125x125 icon per store. That task fills the shared bitmaps list
 * in the same order as storeListItems, and dropMarkers pairs the two lists by index, so they must
 * stay aligned.
 */
package com.dravanix.android.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dravanix.android.CustomProgressUtil;
import com.dravanix.android.R;
import com.dravanix.android.fragment.StoreDetailDialogFragment;
import com.dravanix.android.models.product_data.StoreListItem;
import com.dravanix.android.utils.U;

import java.util.ArrayList;

public class StoreOnMapActivity extends AppCompatActivity implements OnMapReadyCallback,
        GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {
    public static final String TAG = StoreOnMapActivity.class.getSimpleName();
    /**
     * Intent extra keys; the position is read only when both the latitude and longitude keys are
     * present.
     */
    public static final String CURRENT_LATITUDE = "current_latitude";
    public static final String CURRENT_LONGITUDE = "current_longitude";
    public static final String STORE_LIST_ITEMS = "store_list_items";

    /**
     * Set in onCreate to this activity and used as the Context for the progress bar and for
     * resources in the background task.
     */
    Context mActivity;
    private LatLng currentLatLng;
    private SupportMapFragment mSupportMapFragment;
    private StoreDetailDialogFragment storeDetailDialogFragment;
    /**
     * Starts empty so the size checks work when no STORE_LIST_ITEMS extra is given.
     */
    private ArrayList<StoreListItem> storeListItems = new ArrayList<>();

    /**
     * One icon per store, filled by BitmapAdd and read by index alongside storeListItems; it is
     * null until that task runs.
     */
    ArrayList<Bitmap> bitmaps;
    /**
     * Stored only once the map has finished loading, so BitmapAdd's onPostExecute always draws on
     * a loaded map.
     */
    GoogleMap newgoogleMap;
    CustomProgressUtil progressDialog = new CustomProgressUtil();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_on_map);
        mActivity = StoreOnMapActivity.this;

        if (getIntent().hasExtra(CURRENT_LATITUDE)
                && getIntent().hasExtra(CURRENT_LONGITUDE)) {

            // Both keys were checked above, so the 0 defaults apply only if an extra holds a value
            // that is not a double.
            currentLatLng = new LatLng(getIntent().getDoubleExtra(CURRENT_LATITUDE, 0),
                    getIntent().getDoubleExtra(CURRENT_LONGITUDE, 0));
        }
        if (getIntent().hasExtra(STORE_LIST_ITEMS)) {
            // If the extra is absent, the list stays empty and no icons or markers are built.
            storeListItems = getIntent().getParcelableArrayListExtra(STORE_LIST_ITEMS);
        }

        setUpToolbar();
        findViews();
        // The progress bar stays up until the marker icons are built and the markers are dropped
        // in onPostExecute, or until the map loads when there is no store.
        displayProgress();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mSupportMapFragment != null) {
            // Lets the map fragment write its own state into the same bundle before the activity's
            // state is stored.
            mSupportMapFragment.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.activity_store_on_map_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The navigation icon behaves like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void findViews() {
        // Requires the layout to contain a SupportMapFragment with this id; the cast and the
        // getMapAsync call depend on it.
        mSupportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_store_on_map_mapViewContainer);
        // onMapReady is called back on this activity once the map object is available.
        mSupportMapFragment.getMapAsync(this);

    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // Marker work is deferred until the map has fully loaded, not started as soon as
        // onMapReady runs.
        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

                newgoogleMap = googleMap;
                // With stores, icons are built off the main thread and the progress bar is
                // dismissed in onPostExecute; with none, it is dismissed here.
                if (storeListItems.size() > 0) {
                    new BitmapAdd().execute();
                } else {
                    dismissProgress();
                }

            }
        });
        googleMap.setOnMapClickListener(this);
        googleMap.setOnMarkerClickListener(this);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The dialog is looked up by its tag, so one restored after rotation is found too.
        // Dismissing only when a dialog with that tag is attached avoids acting on one not showing.
        storeDetailDialogFragment = (StoreDetailDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(StoreDetailDialogFragment.TAG);
        if (storeDetailDialogFragment != null) {
            storeDetailDialogFragment.dismiss();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Each marker carries its StoreListItem as its tag, set in dropMarkers, so the dialog
        // receives that store's data.
        storeDetailDialogFragment = StoreDetailDialogFragment.newInstance
                ((StoreListItem) marker.getTag());
        storeDetailDialogFragment.show(getSupportFragmentManager(), StoreDetailDialogFragment.TAG);
        // Returning true consumes the click, so the map's default reaction of centring on the
        // marker and showing its title is skipped.
        return true;
    }

    /**
     * Replaces all markers with one per store that has non-empty, numeric coordinates, using the
     * icon at the same index in bitmaps. Stores whose coordinates fail to parse are logged and
     * skipped. Example: with three stores where the second has latitude "", two markers are
     * placed, using bitmaps 0 and 2.
     */
    private void dropMarkers(GoogleMap map) {

        // Removes markers from any earlier call, so repeated drops do not duplicate them.
        map.clear();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Records whether any point was included, since building empty bounds would throw.
        boolean hasPoints = false;
        if (storeListItems.size() > 0) {
            for (int i = 0; i < storeListItems.size(); i++) {
                StoreListItem storeListItem = storeListItems.get(i);
                if (!storeListItem.getLatitude().equalsIgnoreCase("") &&
                        !storeListItem.getLongitude().equalsIgnoreCase("")) {
                    try {
                        LatLng latLng = new LatLng(Double.parseDouble(storeListItem.getLatitude()),
                                Double.parseDouble(storeListItem.getLongitude()));

                        // Index i, not a count of placed markers, keeps each icon with its own
                        // store even when earlier stores were skipped.
                        BitmapDescriptor marker=
                                BitmapDescriptorFactory.fromBitmap(bitmaps.get(i));
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                                .title(storeListItem.getTitle());
                        markerOptions.icon(marker);
                        map.addMarker(markerOptions).setTag(storeListItem);
                        builder.include(latLng);
                        hasPoints = true;
                    } catch (NumberFormatException ex) {
                        Log.e(TAG, " dropMarkers : NumberFormatException ", ex);
                    }
                }
            }
        }
        // The camera moves only when a current position was passed in and at least one marker was
        // placed; 80 is the padding in pixels around the bounds.
        if (currentLatLng != null && hasPoints) {
            // Fit the camera to the bounds of all store markers.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 80));
        }
    }
    private void displayProgress() {
        // A fresh progress helper replaces the one created at field initialisation.
        progressDialog = new CustomProgressUtil();
        progressDialog.showProgressBar(mActivity);
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismissProgressBar(mActivity);
        }
    }
    /**
     * Builds the marker icons off the main thread, one per store in list order. Each comes from
     * the store's logo URL, or from a placeholder drawable when the logo is an empty string, and
     * is scaled to 125x125 before being passed through U.getCircleBitmap.
     */
    class BitmapAdd extends AsyncTask<Void, Void, ArrayList<Bitmap>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Bitmap> doInBackground(Void... voids) {
            // Assigns the shared field directly, so dropMarkers reads this same list; the returned
            // value is the same object.
            bitmaps = new ArrayList<>();
            for(int i=0; i<storeListItems.size(); i++)
            {   Bitmap bitmap;
                if (!storeListItems.get(i).getLogo().equalsIgnoreCase("")) {
                    bitmap = U.getCircleBitmap(
                            Bitmap.createScaledBitmap(U.getBitmapFromURL(storeListItems.get(i).getLogo()), 125, 125, false));
                    bitmaps.add(bitmap);
                }else{
                    bitmap=U.getCircleBitmap(
                            Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mActivity.getResources(),
                            R.drawable.ic_user_place_holder), 125, 125, false));
                    bitmaps.add(bitmap);
                }

            }
            return bitmaps;
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
            super.onPostExecute(bitmaps);
            // Runs on the main thread, where markers can be added to the map.
            dismissProgress();
            dropMarkers(newgoogleMap);
        }
    }
}
