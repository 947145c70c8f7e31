/*
 * Lets the user build a list of locations: saved ones come from the server, and new ones are
 * picked through the Places autocomplete screen and kept locally with id "-1" until saved.
 * afterOnCreate requests the usage limits and the saved locations. Done sends every "-1" row as a
 * JSON array when the location limit allows it, and otherwise offers to finish with result -20 for
 * a purchase. Each list reply refreshes the rows, may open LocationDeleteActivity, and requests
 * the limits again, whose reply writes into App.user. Back and delete both ask before unsaved rows
 * are lost.
 */
package com.dravanix.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.ios.MyDialogListener;
import com.dravanix.android.custom.ios.StytledDialog;
import com.dravanix.android.models.dao.LocationDO;
import com.dravanix.android.models.temp_packages.ResponseLocationList;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class LocationAddEditActivity extends GeneralActivity implements APIConnectionListener {


    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;
    ArrayList<LocationDO> locationDOs;
    private GeneralListAdapter adapter;
    private Intent redirectionData = new Intent();
    /**
     * Set when the user chose to save before opening the delete screen; the next list reply clears
     * it and opens that screen with the refreshed rows.
     */
    boolean waitingForToGoDeleteAddressScreen = false;

    @Override
    public void afterOnCreate() {
        // Its reply only writes limits into App.user, so it can be started before the adapter
        // exists.
        callServiceLimitApi();
        rvAddress.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        locationDOs = new ArrayList<>();
        // Row events are ignored on this screen.
        adapter = new GeneralListAdapter(locationDOs, (eventId, bundle) -> {
        }, R.layout.row_location_view);
        rvAddress.setAdapter(adapter);

        getAddresses();
    }


    private void callServiceLimitApi() {
        API.callAPI(mActivity, new API.setWorkerServiceValidation(), APIF.setWorkerServiceValidation);
    }

    private void getAddresses() {
        // Depends on App.user being set, since its id selects whose locations are fetched.
        API.callAPI(mActivity, new API.getMultipleLocationByWorkerId(App.user.getId()), APIF.getMultipleLocationByWorkerId);
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_location_add_edit);
    }

    @OnClick({R.id.ivNavigation, R.id.ivDelete, R.id.btDone, R.id.tvAddress})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.ivDelete:
                if (hasChanges()) {
                    StytledDialog.showIosAlertVertical(mActivity, "", "This page contains unsaved data. Would you like to save it?", "No", "Yes", "", true, true, new MyDialogListener() {
                        // This branch drops every unsaved row and opens the delete screen with
                        // only the saved ones.
                        @Override
                        public void onFirst(DialogInterface dialogInterface) {
                            for (int i = 0; i < locationDOs.size(); i++) {
                                // Stepping i back after a removal rechecks the row that shifted
                                // into slot i; with "-1" rows at 0 and 1, both are removed instead
                                // of only the first.
                                if (locationDOs.get(i).getId().equalsIgnoreCase("-1")) {
                                    locationDOs.remove(i);
                                    i--;
                                }
                            }
                            // Request code 4 makes onActivityResult reload the addresses when the
                            // delete screen returns with anything other than RESULT_CANCELED.
                            startActivityForResult(new Intent(mActivity, LocationDeleteActivity.class).putExtra(K.mObject, locationDOs), 4);
                            U.animateStart(mActivity);
                        }

                        @Override
                        public void onSecond(DialogInterface dialogInterface) {
                            // The flag is set before the save starts, so the save reply opens the
                            // delete screen.
                            waitingForToGoDeleteAddressScreen = true;
                            // Runs the Done branch below right away, using the same save path and
                            // limit check as tapping the button.
                            findViewById(R.id.btDone).callOnClick();
                        }
                    });
                } else {
                    startActivityForResult(new Intent(mActivity, LocationDeleteActivity.class).putExtra(K.mObject, locationDOs), 4);
                    U.animateStart(mActivity);
                }
                break;

            case R.id.btDone:

                // Only rows with id "-1" are sent; rows already saved are left out.
                JSONArray jsonArray = new JSONArray();

                for (LocationDO locationDO : locationDOs) {
                    if (locationDO.getId().equalsIgnoreCase("-1")) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("latitude", locationDO.getLatitude());
                            jsonObject.put("longitude", locationDO.getLongitude());
                            jsonObject.put("address", locationDO.getAddress());
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Saving needs a non-null limit other than "0" and no more new rows than the limit,
                // the count of locations left. A non-numeric limit makes parseInt throw.
                if (App.user.getLocationLimit() != null && !App.user.getLocationLimit().equals("0") && jsonArray.length() <= Integer.parseInt(App.user.getLocationLimit())) {
                    API.callAPI(mActivity, new API.addMultipleLocationByWorkerId(jsonArray.toString()), APIF.addMultipleLocationByWorkerId);
                } else {
                    // The extra is sent only if the user picks Purchase, as part of result code
                    // -20.
                    redirectionData.putExtra("purchase_redirection", "Add_more_location");
                    U.showAlert(mActivity, "Location subscription", "Your location subscription limit is over, please purchase some more to continue",
                            false, "Purchase", "No",
                            (dialog, which) -> {
                                this.setResult(-20, redirectionData);
                                finish();
                            },
                            (dialog, which) -> dialog.dismiss());

                }
                break;
            case R.id.tvAddress:
                // Limits autocomplete suggestions to the country code "IN".
                AutocompleteFilter typeFilter = new AutocompleteFilter.Builder().setCountry("IN").build();
                try {
                    Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN).setFilter(typeFilter).build(mActivity);
                    // Request code 1 is handled in onActivityResult, which turns the chosen place
                    // into a new row.
                    startActivityForResult(intent, 1);
                } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private boolean hasChanges() {
        for (LocationDO locationDO : locationDOs) {
            if (locationDO.getId().equalsIgnoreCase("-1")) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result is ignored for both request codes, so backing out of autocomplete
        // adds nothing and backing out of deletion does not reload.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Place place = PlaceAutocomplete.getPlace(this, data);
                    // The new row gets id "-1", which is what hasChanges and Done use to find
                    // unsaved rows, and its coordinates are stored as text.
                    LocationDO locationDO = new LocationDO("-1", place.getAddress().toString(), place.getLatLng().latitude + "", place.getLatLng().longitude + "");
                    // Inserted at the top, and notifyItemInserted(0) matches that position.
                    locationDOs.add(0, locationDO);
                    adapter.notifyItemInserted(0);
                } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                    Log.e("Tag", PlaceAutocomplete.getStatus(this, data).getStatusMessage());
                }
                break;
            case 4:
                // Fetches the list again so any rows removed on the delete screen disappear here.
                getAddresses();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (hasChanges()) {
            StytledDialog.showIosAlertVertical(mActivity, "", "This page contains unsaved data. Would you like to save it?", "No", "Yes", "", true, true, new MyDialogListener() {
                @Override
                public void onFirst(DialogInterface dialogInterface) {
                    goBack();
                }

                @Override
                public void onSecond(DialogInterface dialogInterface) {
                    findViewById(R.id.btDone).callOnClick();
                }
            });
        } else {
            goBack();
        }
    }

    private void goBack() {
        // Calls the parent's handler directly so the unsaved-data check in the override is not run
        // again.
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    @Override
    public void onCancelRequest(APIF api) {

    }

    @Override
    public void onRequestTimeOut(APIF api) {

    }

    @Override
    public void onRequestComplete(APIF api, Response response) {
        switch (api) {

            // A save reply carries the same list type as a fetch, so both refresh the rows the
            // same way.
            case addMultipleLocationByWorkerId:
            case getMultipleLocationByWorkerId:
                ResponseLocationList responseLocationList = (ResponseLocationList) response.body();
                // The rows are cleared before the status check, so a failed reply leaves the list
                // empty rather than stale.
                locationDOs.clear();
                if (responseLocationList.getStatus() == 1) {
                    locationDOs.addAll(responseLocationList.getData());
                }
                adapter.notifyDataSetChanged();
                if (waitingForToGoDeleteAddressScreen) {
                    waitingForToGoDeleteAddressScreen = false;
                    startActivityForResult(new Intent(mActivity, LocationDeleteActivity.class).putExtra(K.mObject, locationDOs), 4);
                    U.animateStart(mActivity);
                }
                // The limits are requested after every list reply, so the next Done check uses the
                // newest location limit.
                callServiceLimitApi();
                break;
            case setWorkerServiceValidation:
                ResponseBody responseBody = (ResponseBody) response.body();
                try {
                    // The raw body is read as text and parsed as JSON; a read or parse failure is
                    // only printed and leaves App.user unchanged.
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    parseData(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * With status 0 it shows the server message; with status 1 it copies each limit present under
     * data into App.user as text, and keys left out keep their old values. A reply without a
     * status key changes nothing, and a non-numeric status throws JSONException back to the
     * caller.
     */
    private void parseData(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has(K.status)) {
            if (jsonObject.getInt(K.status) == 0) {
                U.showTost(mActivity, jsonObject.getString(K.message));
            } else if (jsonObject.getInt(K.status) == 1) {
                if (jsonObject.has(K.data)) {
                    JSONObject data = jsonObject.getJSONObject(K.data);
                    if (data.has(K.sms)) {
                        App.user.setSmsLimit(data.getString(K.sms));
                    }
                    if (data.has(K.pushNotification)) {
                        App.user.setPushNotificationLimit(data.getString(K.pushNotification));
                    }
                    if (data.has(K.starRatting)) {
                        App.user.setStarRatingLimit(data.getString(K.starRatting));
                    }
                    if (data.has(K.location)) {
                        App.user.setLocationLimit(data.getString(K.location));
                    }
                    if (data.has(K.photo)) {
                        App.user.setWorkPhotoLimit(data.getString(K.photo));
                    }
                    if (data.has(K.marketing)) {
                        App.user.setMarketingLimit(data.getString(K.marketing));
                    }
                }
            }
        }
    }
}
