/*
 * Collects an inquiry for a worker and posts it with API.callAPI: a description, an optional
 * cropped photo, an optional scheduled date and time, a typed home address and a landmark chosen
 * through Places autocomplete. afterOnCreate reads the intent extras, builds the pickers and
 * either enables the send button or locks it by category. onClick validates the fields and sends,
 * and onActivityResult fills the landmark fields that onClick later reads. The photo travels as
 * the image view's tag, then as tempImageFile, which the listener callbacks delete after a cancel,
 * a timeout or a status-1 reply. Permission prompts lead back to pickImage through
 * permissionListener.
 */
package com.dravanix.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.custom.date_picker.IOS_Utils;
import com.dravanix.android.custom.image_picker.AndroidImagePicker;
import com.dravanix.android.custom.ios.MyDialogListener;
import com.dravanix.android.custom.ios.StytledDialog;
import com.dravanix.android.models.temp_packages.ResponseWorkerInfoById;
import com.dravanix.android.utils.AppSpecific;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.PermissionBomb;
import com.dravanix.android.utils.SharedPreferenceUtil;
import com.dravanix.android.utils.U;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SendInquiryActivity extends GeneralActivity implements APIConnectionListener {

    @BindView(R.id.ivSendInquiry) SquareImageView ivSendInquiry;
    @BindView(R.id.etDescription) EditText etDescription;
    @BindView(R.id.btSendInquiry) Button btSendInquiry;
    @BindView(R.id.cbScheduled) CheckBox cbScheduled;
    @BindView(R.id.ll_container) LinearLayout ll_container;

    @BindView(R.id.tvDOB) TextView tvDOB;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.tvAddress) TextView tvAddress;
    @BindView(R.id.etHomeAddress) EditText etHomeAddress;

    /**
     * Photo file written when sending; it is passed to the request and deleted by the listener
     * callbacks, so it must stay set until the call ends.
     */
    private File tempImageFile;
    private IOS_Utils.DatePick datePick;
    private IOS_Utils.TimePick timePickHome;
    /**
     * Set only by a successful autocomplete result in onActivityResult, so both latLng and address
     * stay null until then; categoryId1 keys both the cooldown check and the saved send time.
     */
    private LatLng latLng;
    private String address, categoryId1;
    /**
     * True only when the intent carried a worker object; it decides whether the request names that
     * worker's id or "-1".
     */
    boolean forSpecificWorker;

    public final static String TAG = "SendInquiryActivity";
    ResponseWorkerInfoById.Data userInfo;

    @Override
    public void afterOnCreate() {
        forSpecificWorker = false;
        // The worker extra is optional: with it, the button names the worker and the inquiry
        // targets that worker.
        if(getIntent() != null && getIntent().hasExtra(K.mObject)) {
            forSpecificWorker = true;
            userInfo = (ResponseWorkerInfoById.Data) getIntent().getSerializableExtra(K.mObject);
            btSendInquiry.setText(getString(R.string.send_inquiry) + " to "+userInfo.getFirstname() + " "+userInfo.getLastname());
        }
        categoryId1 = getIntent().getStringExtra(K.message);  // we send workerInquiry categoryId in message

        // Both pickers write the chosen value straight into tvDOB and tvTime, which onClick later
        // reads as the date and time strings.
        datePick = new IOS_Utils.DatePick(mActivity, tvDOB, K.dateFormat);
        timePickHome = new IOS_Utils.TimePick(mActivity, tvTime, 1, K.timeFormat);

        // Toggling the schedule box shows or hides the date and time container through
        // validateLayout.
        cbScheduled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                validateLayout();
            }
        });

        // K.showInquiryButton decides by category whether a new inquiry is allowed now; otherwise
        // the button is locked and labelled with the time left.
        if(K.showInquiryButton(categoryId1)) {
            btSendInquiry.setEnabled(true);
        } else {
            // Time elapsed since the last saved send for this category; with no saved value, the
            // default 0 makes it the full current epoch time.
            long millis = System.currentTimeMillis() - SharedPreferenceUtil.getLong(K.LAST_SENT_INQUIRY_TIME + "_FOR_" + categoryId1, 0);

            // Minutes and seconds of the elapsed time, each taken modulo 60, so the countdown
            // below runs against a 30-minute window: after 5 min 20 s, min = 5 and sec = 20, and
            // the text reads 24 min 39 sec.
            int sec = (int) (millis / 1000) % 60;
            int min = (int) ((millis / (1000*60)) % 60);
            long hours = (millis / (1000*60*60)) % 24;

            U.showTost(mActivity, "Please wait for "+(29 - min)+" min "+(59 - sec)+" sec");
            btSendInquiry.setText("Please wait for "+(29 - min)+" min "+(59 - sec)+" sec");
            btSendInquiry.setEnabled(false);
        }

        // Applies the initial checkbox state, because the listener fires only on later changes.
        validateLayout();
    }

    /**
     * Shows the date and time container only while scheduling is checked.
     */
    public void validateLayout() {
        ll_container.setVisibility(cbScheduled.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_send_inquiry);
    }

    /**
     * A retry re-runs pickImage, so picking resumes once the user grants access; the rejection,
     * denial and dialog hooks do nothing.
     */
    PermissionBomb.PermissionListener permissionListener = new PermissionBomb.PermissionListener() {
        @Override
        public void triggerPermissionRetry() {
            pickImage();
        }

        @Override
        public void onPermissionRequestRejectedAction() {

        }

        @Override
        public void onPermissionsDeniedAction() {

        }

        @Override
        public void onDisplayDialog() {

        }

        @Override
        public void onCloseDialog() {

        }
    };

    /**
     * Picks and crops a photo when the capture permissions are held, and otherwise asks for them.
     */
    public void pickImage() {
        if(PermissionBomb.hasPermissions(mActivity, U.getPermissionListForImageCaptureTake())) {
            AndroidImagePicker.getInstance().pickAndCrop(mActivity, true,400, new AndroidImagePicker.OnImageCropCompleteListener() {
                @Override
                public void onImageCropComplete(Bitmap bmp, float ratio) {
                    ivSendInquiry.setImageBitmap(bmp);
                    // The tag is the only place the chosen bitmap is kept; onClick reads it back
                    // when sending.
                    ivSendInquiry.setTag(bmp);
                }
            });
        } else {
            PermissionBomb.requestPermissions(mActivity, permissionListener, "Camera permission is necessary. Proceed further?", "Yes", "No", "Cancel", U.getPermissionListForImageCaptureTake());
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the shared picker instance clean up before the activity is torn down.
        AndroidImagePicker.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results on so PermissionBomb can call back into permissionListener, for
        // example to retry the pick.
        PermissionBomb.onRequestPermissionsResult(mActivity, permissionListener, requestCode, permissions, grantResults, "Cancel");
    }


    /**
     * Single handler for all six bound views; the binding class forwards each of their clicks
     * here.
     */
    @OnClick({R.id.ivSendInquiry, R.id.btSendInquiry, R.id.tvTime, R.id.tvDOB, R.id.tvAddress, R.id.ivNavigation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.ivSendInquiry:
                pickImage();
                break;
            case R.id.btSendInquiry:
                // A missing tag means no photo was chosen, so no image file is written for this
                // send.
                Bitmap bm = null;
                if(ivSendInquiry.getTag() != null)
                    bm = (Bitmap) ivSendInquiry.getTag();

                String description = etDescription.getText().toString();

                // The description is required in every mode; the toast and break stop before any
                // file is written.
                if(!U.isNotNullOrEmpty(description)) {
                    U.showTost(mActivity, "Please enter description");
                    break;
                }

                // The bitmap is saved to a file only after the description passes, and its path
                // becomes the request's image.
                if(bm != null)
                    tempImageFile = new File(AppSpecific.storeGroupImageAndGetPath(mActivity, bm));

                String date = tvDOB.getText().toString();
                String time = tvTime.getText().toString();
                String homeaddress = etHomeAddress.getText().toString();

                // Date and time are required only for scheduled inquiries; unscheduled ones send
                // whatever the text views hold.
                if (!U.isNotNullOrEmpty(date) && cbScheduled.isChecked()) {
                    U.showTost(mActivity, "Select date");
                    break;
                }

                if (!U.isNotNullOrEmpty(time) && cbScheduled.isChecked()) {
                    U.showTost(mActivity, "Select time");
                    break;
                }


                // Maps each field's current value to the message for when it is empty;
                // U.hasNotEmptyField checks the typed home address and the autocomplete landmark
                // before anything is sent.
                HashMap<String, String> param;
                param = new HashMap<String, String>() {
                    {
                        put(homeaddress, "Enter home address");
                        put(address, "Select Landmark");
                    }
                };
                if (U.hasNotEmptyField(mActivity, param)) {
                    // Argument order: image, worker id ("-1" without a worker), description, date,
                    // time, home address, latitude, longitude, scheduled flag "1" or "0", landmark
                    // address and category; the coordinates become strings by concatenation.
                    API.workerInquiry workerInquiry = new API.workerInquiry(tempImageFile,
                            forSpecificWorker ? userInfo.getId() : "-1",
                            description,
                            date,
                            time,
                            homeaddress,
                            ""+latLng.latitude,
                            ""+latLng.longitude,
                            cbScheduled.isChecked() ? "1" : "0",
                            address,
                            categoryId1);

                    // The reply arrives in onRequestComplete under APIF.workerInquiry.
                    API.callAPI(mActivity, workerInquiry, APIF.workerInquiry);
                }
                break;

            case R.id.tvDOB:
                datePick.showDatePicker(100, false);
                break;

            case R.id.tvTime:
                timePickHome.showTimePicker();
                break;

            case R.id.tvAddress:
                // With a landmark already chosen, a dialog shows it and only its second button
                // reopens the search; with none, the search opens at once.
                if(U.isNotNullOrEmpty(address)) {
                    StytledDialog.showIosAlertVertical(mActivity, "Address", address, "Done", "Change", "", true, true, new MyDialogListener() {
                        @Override
                        public void onFirst(DialogInterface dialog) {

                        }

                        @Override
                        public void onSecond(DialogInterface dialog) {
                            // Autocomplete is limited to India and started with request code 1,
                            // which onActivityResult matches.
                            AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder().setCountry("IN").build();
                            try {
                                Intent intent2 = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                                        .setFilter(autocompleteFilter)
                                        .build(mActivity);
                                startActivityForResult(intent2, 1);
                            } catch (GooglePlayServicesRepairableException e) {
                                e.printStackTrace();
                            } catch (GooglePlayServicesNotAvailableException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder().setCountry("IN").build();
                    try {
                        Intent intent2 = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                                .setFilter(autocompleteFilter)
                                .build(mActivity);
                        startActivityForResult(intent2, 1);
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results return before the request code is checked, leaving the earlier
        // landmark unchanged.
        if(resultCode == RESULT_CANCELED) return;
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The chosen place supplies the displayed text, the address string sent as the
                // landmark and the coordinates sent as latitude and longitude.
                Place place = PlaceAutocomplete.getPlace(this, data);
                 tvAddress.setText(place.getAddress());
                address = place.getAddress().toString();
                latLng = place.getLatLng();
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                Log.e("Tag", status.getStatusMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A successful send in onRequestComplete also leaves through here, so it gets the same
        // exit animation.
        U.animateExit(mActivity);
    }

    /**
     * Cancel and timeout both delete the saved photo, so a send that did not finish leaves no file
     * behind.
     */
    @Override
    public void onCancelRequest(APIF apif) {
        if(tempImageFile != null)
            tempImageFile.delete();
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
        if(tempImageFile != null)
            tempImageFile.delete();
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        switch (apif) {
            case workerInquiry:
                // The body is read as raw JSON: status 1 means sent, and any other status shows
                // the server message and keeps the screen open for another try.
                ResponseBody responseBody = (ResponseBody) response.body();

                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(responseBody.string());
                    if (jsonObj.getInt(K.status) == 1) {

                        // Records the send for this category through K before the screen is left.
                        K.saveInquerySentTime(categoryId1);

                        if(tempImageFile != null)
                            tempImageFile.delete();
                        U.showTost(mActivity, jsonObj.getString(K.message));
                        onBackPressed();
                    } else {
                        U.showTost(mActivity, jsonObj.getString(K.message));
                    }

                } catch (JSONException e) {
                    // Malformed JSON or a failed body read is only logged; no toast is shown and
                    // the photo file is kept.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
