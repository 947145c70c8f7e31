/*
 * Collects booking details (date, time, place, contact, district) for a service and either hands
 * them to BookServicePaymentActivity or, when the intent marks an existing booking for update,
 * sends them straight to the updateBookedServiceUser API. afterOnCreate picks the mode from the
 * intent extras, fills the form in update mode, and always requests the district list. That reply
 * fills the searchable spinner and keeps districtId in step with the selection. Place autocomplete
 * results come back through onActivityResult with request code 1, and the payment screen returns
 * with code 10. API replies arrive in onRequestComplete, keyed by the APIF value passed to
 * API.callAPI.
 */
package com.dravanix.android.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.SpinnerListAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.date_picker.IOS_Utils;
import com.dravanix.android.custom.ios.MyDialogListener;
import com.dravanix.android.custom.ios.StytledDialog;
import com.dravanix.android.models.District;
import com.dravanix.android.models.GeneralResponse;
import com.dravanix.android.models.dao.Category;
import com.dravanix.android.models.temp_packages.ResponseBookedServiceList;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SelectServiceAndLocationActivity extends GeneralActivity implements APIConnectionListener {

    public static final String TAG = SelectServiceAndLocationActivity.class.getSimpleName();
    @BindView(R.id.tvAddress) TextView tvAddress;
    @BindView(R.id.select_service_toolbar_title) TextView toolbarTitle;
    @BindView(R.id.tvDOB) TextView tvDOB;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.etHomeAddress) EditText etHomeAddress;
    @BindView(R.id.etFirstName) EditText etFirstName;
    @BindView(R.id.etLastName) EditText etLastName;
    @BindView(R.id.etMobileNo) EditText etMobileNo;
    @BindView(R.id.btDone) Button buttonDone;
    @BindView(R.id.activity_select_service_spinner_chooseDistrict) SearchableSpinner selectDistrictSpinner;
    /**
     * Spinner labels: one name per district in server order, then a trailing "Select district"
     * placeholder.
     */
    private ArrayList<String> districts = new ArrayList<>(0);
    private SpinnerListAdapter districtAdapter;

    /**
     * Stays empty until a spinner item matches a district, and is passed as-is to the payment
     * screen, so with no match it is sent as an empty string.
     */
    private String districtId = "";
    private IOS_Utils.DatePick datePick;
    /**
     * In update mode these hold the booked values from the intent and are overwritten from the
     * form on Done. In booking mode only address is set, by the place picker, and it decides
     * whether tapping the landmark view opens a confirm dialog first.
     */
    private String date, fromTime, address, name, email, mobileNo, description, category, serviceId, location, landMark;
    private IOS_Utils.TimePick timePickHome;
    private LatLng latLng;
    /**
     * Passed unchanged from the launching intent to the payment screen; only booking mode reads
     * them.
     */
    String totalwalletamount, bookserviceprice;
    /**
     * True only when the intent carries no Category extra and K.updateBookedService is true; it
     * makes Done call the update API instead of opening payment.
     */
    private boolean updateServiceFlag = false;
    Category selectedCategory;

    @Override
    public void afterOnCreate() {
        datePick = new IOS_Utils.DatePick(mActivity, tvDOB, K.dateFormat);
        timePickHome = new IOS_Utils.TimePick(mActivity, tvTime, 1, K.timeFormat);
        // The same K.category key carries a Category object when booking and a String when
        // updating, so the instanceof check picks the mode; in update mode selectedCategory stays
        // null.
        if(getIntent().getSerializableExtra(K.category) instanceof Category){
            selectedCategory = (Category)getIntent().getSerializableExtra(K.category);
            totalwalletamount = getIntent().getStringExtra(K.totalwalletamount);
            bookserviceprice = getIntent().getStringExtra(K.bookserviceprice);
        }
        else
            {Intent intent = getIntent();
            if (intent != null) {
                updateServiceFlag = intent.getBooleanExtra(K.updateBookedService, false);
                if (updateServiceFlag) {
                    parseIntentData(intent);
                    changeUiForUpdateService();
                }
            }}
        // getting district list
        getListOfDistricts();
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_select_service_and_location);
    }

    @OnClick({R.id.tvAddress, R.id.ivNavigation, R.id.tvTime, R.id.tvDOB, R.id.btDone}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.tvAddress:
                // Once a place has been picked, tapping shows it with Done, which does nothing,
                // and Change, which reopens the picker; before any pick the picker opens directly.
                if (U.isNotNullOrEmpty(address)) {
                    StytledDialog.showIosAlertVertical(mActivity, "Address", address, "Done", "Change", "", true, true, new MyDialogListener() {
                        @Override public void onFirst(DialogInterface di) {
                        }

                        @Override public void onSecond(DialogInterface di) {
                            // Results are limited to India, and request code 1 routes the pick to
                            // the first branch of onActivityResult. If Play services are missing
                            // or need repair, the exception is only printed and no picker opens.
                            AutocompleteFilter filter = new AutocompleteFilter.Builder().setCountry("IN").build();
                            try {
                                Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                                        .setFilter(filter).build(mActivity);
                                startActivityForResult(intent, 1);

                            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    AutocompleteFilter filter = new AutocompleteFilter.Builder().setCountry("IN").build();
                    try {
                        startActivityForResult(
                                new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                                        .setFilter(filter).build(mActivity), 1);
                    } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tvDOB:
                datePick.showDatePicker(100, false);
                break;
            case R.id.tvTime:
                timePickHome.showTimePicker();
                break;
            case R.id.btDone:
                // In update mode the booked service is updated, otherwise proceed with the default booking process
                if(!updateServiceFlag){
                    // These locals shadow the fields of the same names, so booking mode leaves the
                    // fields untouched. landMark is the picked place text from tvAddress, while
                    // address is the typed home address.
                    final String date = tvDOB.getText().toString();
                    final String fromTime = tvTime.getText().toString();
                    final String address = etHomeAddress.getText().toString();
                    final String landMark = tvAddress.getText().toString();
                    final String name = etFirstName.getText().toString();
                    final String lastName = etLastName.getText().toString();
                    final String mobileno = etMobileNo.getText().toString();
                    final HashMap fields;
                    Intent intent;
                    // The etLastName text serves as the email. It must match Android's
                    // EMAIL_ADDRESS pattern before any other field is checked, and it is sent
                    // under K.email.
                    boolean emailValid = Patterns.EMAIL_ADDRESS.matcher(lastName).matches();
                    if(emailValid) {
                        // Each entered value is paired with the prompt for its field; the payment
                        // screen starts only when U.hasNotEmptyField returns true.
                        if (U.hasNotEmptyField(mActivity, fields = new HashMap<String, String>() {{
                            put(fromTime, "Select Start Time");
                            put(date, "Select Date");
                            put(landMark, "Select Landmark");
                            put(address, "Enter address");
                            put(mobileno, "Enter mobile number");
                            put(lastName, "Enter email");
                            put(name, "Enter first name");
                        }})) {
                            intent = new Intent(mActivity, BookServicePaymentActivity.class);
                            intent.putExtra(K.name, name);
                            intent.putExtra(K.email, lastName);
                            intent.putExtra(K.mobileno, mobileno);
                            intent.putExtra(K.address, address);
                            intent.putExtra(K.landMark, landMark);
                            intent.putExtra(K.district, districtId);
                            intent.putExtra(K.category, selectedCategory);
                            intent.putExtra(K.date, tvDOB.getText().toString());
                            intent.putExtra(K.fromTime, tvTime.getText().toString());
                            intent.putExtra(K.description, "");
                            intent.putExtra(K.bookserviceprice, bookserviceprice);
                            intent.putExtra(K.totalwalletamount, totalwalletamount);
                            // Request code 10 makes onActivityResult close this screen with
                            // RESULT_OK once payment returns anything but RESULT_CANCELED.
                            startActivityForResult(intent, 10);
                            U.animateStart(mActivity);
                        }
                    }else {
                        Toast.makeText(this, "Invalid email address", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    // Update mode writes the form back into the fields. location and address both
                    // take the home-address text, while serviceId, category and description keep
                    // the values parsed from the intent.
                    date = tvDOB.getText().toString();
                    fromTime = tvTime.getText().toString();
                    address = etHomeAddress.getText().toString();
                    landMark = tvAddress.getText().toString();
                    name = etFirstName.getText().toString();
                    email = etLastName.getText().toString();
                    mobileNo = etMobileNo.getText().toString();
                    location = etHomeAddress.getText().toString();
                    API.callAPI(mActivity, new API.updateBookedServiceUser(serviceId,
                            name, email, mobileNo, landMark, location, category, date, fromTime, description),
                            APIF.updateBookedServiceUser);
                }
                break;
        }
    }

    /**
     * Parses received intent data to be updated if it exist
     *
     * @param intent
     *            received intent data
     */
    private void parseIntentData(Intent intent) {
        // Each extra is read as a String; a missing key leaves its field null, and
        // changeUiForUpdateService passes that null to the matching view.
        serviceId = intent.getStringExtra(K.serviceId);
        name = intent.getStringExtra(K.name);
        email = intent.getStringExtra(K.email);
        mobileNo = intent.getStringExtra(K.mobileno);
        landMark = intent.getStringExtra(K.landMark);
        location = intent.getStringExtra(K.location);
        category = intent.getStringExtra(K.category);
        date = intent.getStringExtra(K.date);
        fromTime = intent.getStringExtra(K.fromTime);
        description = intent.getStringExtra(K.description);
    }

    /**
     * Changes the ui texts according to the service type
     */
    private void changeUiForUpdateService() {
        // Must run after parseIntentData, since it copies those fields into the views.
        toolbarTitle.setText("Update Service And Location");
        buttonDone.setText("Update");
        etFirstName.setText(name);
        etLastName.setText(email);
        etMobileNo.setText(mobileNo);
        tvAddress.setText(landMark);
        etHomeAddress.setText(location);
        tvDOB.setText(date);
        tvTime.setText(fromTime);
    }

    // API
    private void getListOfDistricts() {
        API.callAPI(mActivity, new API.GetBookServiceDistrict(), APIF.getBookServiceDistrict);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return from either the place picker or the payment screen is ignored and
        // leaves this screen open.
        if (resultCode == RESULT_CANCELED) return;
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    // The picked address fills the landmark view and also the address field, so
                    // the next tap on tvAddress shows the confirm dialog first.
                    Place place = PlaceAutocomplete.getPlace(this, data);
                    tvAddress.setText(place.getAddress());
                    address = place.getAddress().toString();
                    latLng = place.getLatLng();
                } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                    Status status = PlaceAutocomplete.getStatus(this, data);
                    Log.e("Tag", status.getStatusMessage());
                }
                break;
            }
            case 10: {
                // Any non-cancelled return from payment ends this screen and reports RESULT_OK to
                // the activity that started it.
                setResult(Activity.RESULT_OK);
                onBackPressed();
            }
        }
    }

    @Override
    public void onRequestComplete(APIF requestCode, Response response) {
        switch (requestCode) {
            case getBookServiceDistrict:
                if (response != null) {
                    ResponseBody jsonResp = (ResponseBody) response.body();
                    if (jsonResp != null) {
                        try {
                            // The body is parsed with a new Gson. The spinner is filled only when
                            // status is 1 and the data holds a district list; otherwise a server
                            // error message is toasted or a log line is written.
                            GeneralResponse generalResponse = new Gson().fromJson(jsonResp.string(), GeneralResponse.class);
                            if (generalResponse.getStatus() == 1) {
                                if (generalResponse.getData() != null && generalResponse.getData().getDistrictList() != null) {
                                    setDistrictList(generalResponse.getData().getDistrictList());
                                } else {
                                    Log.e(TAG, " onRequestComplete : District list not found ! ");
                                }
                            } else if (generalResponse.getMessage() != null) {
                                Toast.makeText(mActivity, generalResponse.getMessage().getError(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(mActivity, "Failed to parse data!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mActivity, "Failed to parse data!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "Failed to load data, try again later!", Toast.LENGTH_SHORT).show();
                }
                break;
            case updateBookedServiceUser:
                // A null response is reported the same way as in the district branch above.
                if (response == null) {
                    Toast.makeText(mActivity, "Failed to load data, try again later!", Toast.LENGTH_SHORT).show();
                    break;
                }
                ResponseBody jsonResp = (ResponseBody) response.body();
                Gson gson = App.getGson();
                try {
                    // A null body becomes fromJson(null), which Gson returns as null, so it
                    // reaches the parse-failure toast below.
                    ResponseBookedServiceList responseBookedServiceList = gson.fromJson(jsonResp != null ? jsonResp.string() : null, ResponseBookedServiceList.class);
                    if (responseBookedServiceList == null) {
                        Toast.makeText(mActivity, "Failed to parse data!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Status 0 reports RESULT_CANCELED and status 1 returns the parsed response
                    // under K.mObject. Any other status sets no result, yet the screen finishes in
                    // all three cases. An IOException while reading the body only prints the trace
                    // and keeps the screen open.
                    if (responseBookedServiceList.getStatus() == 0) {
                        U.showTost(mActivity, responseBookedServiceList.getMessage() );
                        setResult(Activity.RESULT_CANCELED);
                    } else if (responseBookedServiceList.getStatus() == 1) {
                        U.showTost(mActivity, responseBookedServiceList.getMessage());
                        Intent intent = new Intent();
                        intent.putExtra(K.mObject, responseBookedServiceList);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * This method will set the district list to the search spinner
     * @param districtList list of district
     */
    private void setDistrictList(final List<District> districtList){
        districts.clear();
        for (District d : districtList){
            districts.add(d.getDistrictName());
        }
        // The placeholder goes last, so positions 0 to n-1 line up with districtList order and the
        // placeholder takes index n.
        districts.add("Select district");
        districtAdapter = new SpinnerListAdapter(this, districts);
        selectDistrictSpinner.setTitle("Select district");
        selectDistrictSpinner.setAdapter(districtAdapter);
        selectDistrictSpinner.setSelection(districtAdapter.getCount());
        selectDistrictSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Matching is a case-insensitive name comparison with no break, so if two
                // districts share a name the later one's id wins. Choosing the placeholder leaves
                // districtId unchanged unless a district has that name. Example: districts [A, B]
                // give labels [A, B, Select district], and picking position 1 sets districtId to
                // B's id.
                for(District d : districtList){
                    if(d.getDistrictName().equalsIgnoreCase((String) districtAdapter.getItem(position))){
                        districtId = d.getId();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Request code 10 also closes through here and gets the same exit animation, unlike the
        // finish() after an update.
        U.animateExit(mActivity);
    }

    /**
     * Timeouts and cancelled requests give the user no feedback on this screen.
     */
    @Override
    public void onRequestTimeOut(APIF requestCode) {

    }

    @Override
    public void onCancelRequest(APIF requestCode) {

    }
}
