/*
 * Shows a grid of categories loaded by a dashboardCategory request. Tapping a category opens
 * CategoryDetailActivity with that category and the device's coordinates. The location is fetched
 * only when needed: a tap with no stored fix calls init1, which asks for location permissions
 * through PermissionBomb if they are missing and then starts LocationGetter. The first fix is
 * stored in initLocation and opens the tapped category, and later taps reuse it. The lifecycle
 * methods forward to locationGetter, and a progress indicator shows while waiting. If the category
 * request is cancelled or times out, the activity closes.
 */
package com.dravanix.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.CustomProgressUtil;
import com.dravanix.android.R;
import com.dravanix.android.models.Categories;
import com.dravanix.android.models.dao.Category;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.PermissionBomb;
import com.dravanix.android.utils.U;
import com.dravanix.android.utils.location.LocationConfiguration;
import com.dravanix.android.utils.location.LocationGetter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Response;

public class CategoryDetailAsGridActivity extends GeneralActivity implements APIConnectionListener {



    /**
     * Null until the first fix arrives. Once set, the receiver never changes it, so every later
     * tap uses this first position.
     */
    public LatLng initLocation = null;
    ArrayList<Category> categories;
    /**
     * Set to true in onDisplayDialog and back to false in each of the other permission callbacks.
     */
    private boolean openPermissionDialog;
    private LocationGetter locationGetter;
    /**
     * Set by a tap before any location work starts, so gotoCategoryList can open it once a fix
     * arrives.
     */
    private Category selectedCategory;


    /**
     * Retry runs init1 again. A denial or a rejected request leaves the activity through
     * onBackPressed.
     */
    PermissionBomb.PermissionListener permissionListener = new PermissionBomb.PermissionListener() {
        @Override
        public void triggerPermissionRetry() {
            openPermissionDialog = false;
            init1();
        }

        @Override
        public void onPermissionsDeniedAction() {
            openPermissionDialog = false;
            onBackPressed();
        }

        @Override
        public void onPermissionRequestRejectedAction() {
            openPermissionDialog = false;
            onBackPressed();
        }

        @Override
        public void onDisplayDialog() {
            // The progress indicator is closed before the permission dialog is marked as open.
            dismissProgress();
            openPermissionDialog = true;
        }

        @Override
        public void onCloseDialog() {
            openPermissionDialog = false;
        }

    };
    LocationGetter.LocationReceiver receiver = new LocationGetter.LocationReceiver() {
        @Override
        public void onLocationChanged(Location location) {

            dismissProgress();
            // Only the first fix opens the list; later callbacks just close the progress
            // indicator.
            if (initLocation == null) {
                initLocation = new LatLng(location.getLatitude(), location.getLongitude());
                U.logInfo("Position: ", initLocation.latitude + " - " + initLocation.longitude);
                gotoCategoryList();
            }
        }

        @Override
        public void onLocationFailed(int type) {
            dismissProgress();
            // Failure types 3, 4 and 5 each show a Retry/Cancel alert with their own message. Any
            // other type only closes the progress indicator.
            switch (type) {
                case 3:
                    showAlertForError("Couldn't get location, because Google Play Services not available!");
                    break;
                case 4:
                    showAlertForError("Couldn't get location, because network is not accessible!");
                    break;
                case 5:
                    showAlertForError("Couldn't get location, and timeout!");
                    break;
                default:
                    break;
            }
        }
    };

    @BindView(R.id.gvPics)
    GridView gvPics;

    private PicsAddAdapter addAdapter;

    CustomProgressUtil progressDialog = new CustomProgressUtil();


    @Override
    public void afterOnCreate() {

        addAdapter = new PicsAddAdapter();
        categories = new ArrayList<>();
        // The adapter reads categories, so the list is created first. It stays empty until the
        // dashboardCategory response fills it.
        gvPics.setAdapter(addAdapter);

        LocationConfiguration configuration = new LocationConfiguration()
                .keepTracking(false)
                .useOnlyGPServices(false)
                .askForGooglePlayServices(true)
                .askForSettingsApi(true)
                .failOnConnectionSuspended(true)
                .failOnSettingsApiSuspended(false)
                .doNotUseGooglePlayServices(false)
                .askForEnableGPS(true)
                .setMinAccuracy(1.0f)
                .setWithinTimePeriod(15 * 1000)
                .setTimeInterval(200)
                .setWaitPeriod(1, 3 * 1000)
                .setWaitPeriod(2, 5 * 1000)
                .setWaitPeriod(3, 3 * 1000)
                .setGPSMessage("Would you mind to turn GPS on?")
                .setRationalMessage("Give the permission!");
        // The receiver above gets the fix and failure callbacks from this getter.
        locationGetter = new LocationGetter(mActivity, configuration, receiver);


        // The categories load at once, with no location needed; the result arrives in
        // onRequestComplete.
        API.callAPI(mActivity, new API.dashboardCategory(),APIF.dashboardCategory);

    }


    @Override
    protected void onResume() {
        super.onResume();
        locationGetter.onResume();
        // After a pause, the progress indicator comes back only if a location is still pending and
        // the getter shows no dialog of its own.
        if (locationGetter.isWaitingForLocation() && !locationGetter.isAnyDialogShowing()) {
            this.displayProgress();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationGetter.onPause();
        // The indicator is closed on pause; onResume shows it again if a location is still
        // pending.
        dismissProgress();
    }

    public void init1() {
        // With permissions granted, the progress shows and a location is requested. Otherwise
        // PermissionBomb asks, and its outcome arrives through permissionListener.
        if (PermissionBomb.hasPermissions(mActivity, U.getPermissionListForGetLocation())) {
            displayProgress();
            locationGetter.getLocation1();
        } else {
            PermissionBomb.requestPermissions(mActivity,
                    permissionListener, "Location permission is necessary. Proceed further?", "Yes", "No", "Exit", U.getPermissionListForGetLocation());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionBomb, which reports it through the same
        // permissionListener.
        PermissionBomb.onRequestPermissionsResult(mActivity, permissionListener, requestCode, permissions, grantResults, "Cancel");
    }

    public void showAlertForError(String mess) {
        new AlertDialog.Builder(mActivity).
                setMessage(mess).
                setCancelable(false).
                setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Retry restarts the whole flow, permission check included. Because the
                        // alert cannot be cancelled, its two buttons are the only way to close it.
                        init1();
                    }
                }).
                setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).
                create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationGetter.onDestroy();
    }


    private void displayProgress() {
        // Each display creates a fresh instance, and dismissProgress acts on the latest one.
        progressDialog = new CustomProgressUtil();
        progressDialog.showProgressBar(mActivity);
    }

    private void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismissProgressBar(mActivity);
    }



    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_category_detail_as_grid);
    }

    @OnClick({R.id.ivNavigation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }


    @Override
    public void onCancelRequest(APIF apif) {
        switch (apif) {
            // Without categories the grid has nothing to show, so the activity closes.
            case dashboardCategory:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
        switch (apif) {
            case dashboardCategory:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        switch (apif) {
            case dashboardCategory:
                Categories cata = (Categories) response.body();
                // Appends to the list the adapter reads, then tells the grid to redraw.
                categories.addAll(cata.getCategory());
                addAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Adapts the categories list to the grid; an item's id is its position.
     */
    class PicsAddAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row caches its image and text views as tags keyed by their own ids, so
            // recycled rows skip the lookups.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.row_category_full, parent, false);
                convertView.setTag(R.id.picture, convertView.findViewById(R.id.picture));
                convertView.setTag(R.id.textX, convertView.findViewById(R.id.textX));
            }
            ImageView picture = (ImageView) convertView.getTag(R.id.picture);
            TextView name = (TextView) convertView.getTag(R.id.textX);
            final Category data = (Category) getItem(position);

            // With an image URL, Picasso loads it at 300x300, center-cropped, with a placeholder.
            // Otherwise any pending load for this recycled view is cancelled, so an older image
            // cannot arrive later, and the placeholder is set.
            if (U.isNotNullOrEmpty(data.getCategory_image())) {
                Picasso.with(mActivity)
                        .load(data.getCategory_image())
                        .placeholder(R.drawable.ic_default_image_placeholder)
                        .resize(300,300)
                        .centerCrop()
                        .into(picture);
            } else {
                Picasso.with(mActivity).cancelRequest(picture);
                picture.setImageResource(R.drawable.ic_default_image_placeholder);
            }

            name.setText("" + data.getNm());
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The category is stored first, because both paths below end in
                    // gotoCategoryList, which reads it.
                    selectedCategory = data;

                    // A stored fix is reused. Otherwise the location flow
                    // runs, and its first fix opens the list.
                    if (initLocation != null) {
                        gotoCategoryList();
                    } else {
                        init1();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Needs selectedCategory and initLocation to be set. The click handler sets the category, and
     * the receiver stores the fix before calling here.
     */
    private void gotoCategoryList() {
        Intent intent = new Intent(mActivity, CategoryDetailActivity.class);
        intent.putExtra(K.mObject, selectedCategory);
        intent.putExtra(K.mLatitude, initLocation.latitude);
        intent.putExtra(K.mLongtide, initLocation.longitude);
        startActivity(intent);
        U.animateStart(mActivity);
    }
}
