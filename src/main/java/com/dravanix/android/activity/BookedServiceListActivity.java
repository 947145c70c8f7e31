/*
 * Lists booked services fetched from the server in a RecyclerView and lets the user filter them by
 * a picked date, reschedule one through another screen, or cancel one with a reason. Two lists
 * share state: dummy is what the adapter shows, and dummy2 keeps the full fetched set, so date
 * filtering rebuilds dummy from dummy2 while cancel and reschedule results patch both. Network
 * results come back through the APIConnectionListener callbacks, told apart by the APIF value
 * passed to API.callAPI. A cancelled booking's id is held in deleteBookedServiceId between the
 * submit click and the response.
 */
package com.dravanix.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.gson.Gson;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.date_picker.DatePicker;
import com.dravanix.android.custom.date_picker.IOS_Utils;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.models.temp_packages.ResponseBookedServiceList;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class BookedServiceListActivity extends GeneralActivity implements APIConnectionListener {

    @BindView(R.id.rvInquiryHistory)
    RecyclerView rvInquiryHistory;
    @BindView(R.id.txt_dummy)
    TextView txt_dummy;
    /**
     * Backing list handed to the adapter; only its contents are changed in place, so the adapter
     * keeps seeing it.
     */
    ArrayList<ResponseBookedServiceList.Datum> dummy;
    /**
     * Full copy of the last fetched list, never filtered, so every date filter starts from it.
     */
    ArrayList<ResponseBookedServiceList.Datum> dummy2;
    RadioGroup radioGroup;
    Button dialogButtonSubmit, dialogButtonDismiss;
    EditText dialogEditTextOther;
    Dialog cancellationDialog;
    private GeneralListAdapter adapter;
    private IOS_Utils.DatePick datePick;
    /**
     * cancellationMessage is set when a radio changes and set again on submit;
     * deleteBookedServiceId is set on submit and read in the response to drop that booking.
     */
    private String cancellationMessage = "", deleteBookedServiceId;
    ArrayList<ResponseBookedServiceList.Datum> filterData = new ArrayList<>();

    @Override
    public void afterOnCreate() {
        U.initRecyclerViewVertical(mActivity, rvInquiryHistory);
        dummy = new ArrayList<>();
        dummy2 = new ArrayList<>();
        // The adapter is built over dummy, so clearing and refilling dummy and then calling
        // notifyDataSetChanged refreshes the rows.
        adapter = new GeneralListAdapter(dummy, new SingleEventListener() {
            @Override
            public void onEventOccured(int roleEvent, Bundle BO) {
                switch (roleEvent) {
                    case 2: // event from a row's action buttons
                        // The int is compared with RowClick ordinals, so Reschedule means 0 and
                        // Cancel means 1; reordering the enum swaps what the buttons do.
                        if (BO.getInt(K.message) == RowClick.Reschedule.ordinal()) {
                            ResponseBookedServiceList.Datum data = (ResponseBookedServiceList.Datum) BO.getSerializable(K.mObject);
                            rescheduleBookedService(data);
                        } else if (BO.getInt(K.message) == RowClick.Cancel.ordinal()) {
                            ResponseBookedServiceList.Datum data = (ResponseBookedServiceList.Datum) BO.getSerializable(K.mObject);
                            createCancellationDialog(data);
                        } else {
                            // Any other button value ends at the notice below, and no request is
                            // made.
                            int message = BO.getInt(K.message);
                            ResponseBookedServiceList.Datum data = (ResponseBookedServiceList.Datum) BO.getSerializable(K.mObject);
                            U.showTost(mActivity, "In Development");
                        }
                        break;
                }
            }
        }, R.layout.row_booked_service);
        rvInquiryHistory.setAdapter(adapter);

        // Loads the list once on creation; success lands in onRequestComplete, while a cancel or
        // timeout of this call leaves the screen.
        API.callAPI(mActivity, new API.getBookServiceUserId(), APIF.getBookServiceUserId);

        datePick = new IOS_Utils.DatePick(mActivity, txt_dummy, K.dateFormat);
        // Picks are handled here; the picker itself is opened from the calendar icon in onClick.
        datePick.setListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                filterData = new ArrayList<ResponseBookedServiceList.Datum>();
                // The key is day, month and year joined by hyphens; a booking matches only if
                // getDate() returns exactly that text, ignoring case, so a date with other padding
                // or order never matches.
                String date = day + "-" + month + "-" + year;
                // Scans dummy2 rather than dummy, so a second pick is not limited by the first; no
                // matches leave an empty list.
                for (int index = 0; index < dummy2.size(); index++) {
                    if (dummy2.get(index).getDate().equalsIgnoreCase(date)) {
                        filterData.add(dummy2.get(index));
                    }
                }
                dummy.clear();
                dummy.addAll(filterData);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Row action codes, compared by ordinal with the int in the event bundle.
     */
    public enum RowClick {
        Reschedule, Cancel
    }

    /**
     * Opens SelectServiceAndLocationActivity in update mode with every field of the booking
     * prefilled; request code 100 is what onActivityResult matches to apply the edited booking.
     */
    private void rescheduleBookedService(ResponseBookedServiceList.Datum data) {

        Intent intent = new Intent(mActivity, SelectServiceAndLocationActivity.class);
        intent.putExtra(K.updateBookedService, true);
        intent.putExtra(K.serviceId, data.getId());
        intent.putExtra(K.name, data.getName());
        intent.putExtra(K.email, data.getEmail());
        intent.putExtra(K.mobileno, data.getMobileNo());
        intent.putExtra(K.landMark, data.getLandmark());
        intent.putExtra(K.location, data.getLocation());
        intent.putExtra(K.category, data.getCategory());
        intent.putExtra(K.date, data.getDate());
        intent.putExtra(K.fromTime, data.getTime());
        intent.putExtra(K.description, data.getDescription());
        startActivityForResult(intent, 100);
        U.animateStart(mActivity);
    }

    @Optional
    private void createCancellationDialog(ResponseBookedServiceList.Datum data) {
        // A new dialog is built on each Cancel tap and the view fields are reassigned, so the
        // listeners below work on the latest dialog.
        cancellationDialog = new Dialog(this);
        cancellationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancellationDialog.setContentView(R.layout.dialog_cancellation_reason);
        cancellationDialog.show();

        radioGroup = (RadioGroup) cancellationDialog.findViewById(R.id.dialog_radio_group);
        dialogButtonDismiss = (Button) cancellationDialog.findViewById(R.id.dialog_button_dismiss);
        dialogButtonSubmit = (Button) cancellationDialog.findViewById(R.id.dialog_button_submit);
        dialogEditTextOther = (EditText) cancellationDialog.findViewById(R.id.dialog_cancellation_editText_other_reason);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // find which radio button is selected
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                // Reasons 1 to 4 store the radio label as the message and hide the free-text
                // field; reason 5 only shows the field, and its text is read at submit.
                switch (checkedId) {
                    case R.id.radio_button_reason1:
                        cancellationMessage = radioButton.getText().toString();
                        if (dialogEditTextOther.getVisibility() == View.VISIBLE)
                            dialogEditTextOther.setVisibility(View.GONE);
                        break;
                    case R.id.radio_button_reason2:
                        cancellationMessage = radioButton.getText().toString();
                        if (dialogEditTextOther.getVisibility() == View.VISIBLE)
                            dialogEditTextOther.setVisibility(View.GONE);
                        break;
                    case R.id.radio_button_reason3:
                        cancellationMessage = radioButton.getText().toString();
                        if (dialogEditTextOther.getVisibility() == View.VISIBLE)
                            dialogEditTextOther.setVisibility(View.GONE);
                        break;
                    case R.id.radio_button_reason4:
                        cancellationMessage = radioButton.getText().toString();
                        if (dialogEditTextOther.getVisibility() == View.VISIBLE)
                            dialogEditTextOther.setVisibility(View.GONE);
                        break;
                    case R.id.radio_button_reason5:
                        if (dialogEditTextOther.getVisibility() == View.GONE)
                            dialogEditTextOther.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        dialogButtonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the id here so the response handler knows which booking to remove.
                deleteBookedServiceId = data.getId();
                // With reason 5, blank or whitespace-only text blocks the request and puts an
                // error on the field; otherwise the trimmed text is sent.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio_button_reason5) {

                    if (!dialogEditTextOther.getText().toString().trim().equals("")) {
                        cancellationMessage = dialogEditTextOther.getText().toString().trim();

                        API.callAPI(mActivity, new API.cancelBookServiceUser(deleteBookedServiceId, "1", cancellationMessage), APIF.cancelBookedServiceUser);

                    } else {
                        dialogEditTextOther.setError("Input some reason !!");
                        dialogEditTextOther.requestFocus();
                    }
                } else {
                    // For the other reasons the label of the checked button is read again at
                    // submit time instead of using the stored message.
                    RadioButton radioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                    cancellationMessage = radioButton.getText().toString().trim();

                    API.callAPI(mActivity, new API.cancelBookServiceUser(deleteBookedServiceId, "1", cancellationMessage), APIF.cancelBookedServiceUser);

                }
            }
        });


        dialogButtonDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancellationDialog.dismiss();
            }
        });
    }

    @Override
    public void onCancelRequest(APIF api) {
        {

            // Only the initial list load leaves the screen when cancelled; a cancelled cancel
            // request is ignored.
            switch (api) {


                case getBookServiceUserId:
                    onBackPressed();
                    break;

            }
        }
    }

    @Override
    public void onRequestTimeOut(APIF api) {
        switch (api) {

            // As with cancellation, only the list load reacts to a timeout.
            case getBookServiceUserId:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onRequestComplete(APIF api, Response r) {
        switch (api) {

            case getBookServiceUserId:
                // This call's body is cast straight to the model, while the cancel call's body is
                // read as raw text and parsed with Gson below.
                ResponseBookedServiceList responseBookedServiceList = (ResponseBookedServiceList) r.body();
                // Status 1 replaces both lists with the same data; any other status shows the
                // server message and leaves the screen.
                if (responseBookedServiceList.getStatus() == 1) {

                    dummy.clear();
                    dummy2.clear();
                    dummy.addAll(responseBookedServiceList.getData());
                    dummy2.addAll(responseBookedServiceList.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    U.showTost(mActivity, "" + responseBookedServiceList.getMessage());
                    onBackPressed();
                }
                break;
            case cancelBookedServiceUser:
                // The dialog closes before parsing, so it closes whether or not the cancel
                // succeeds.
                if (cancellationDialog != null) {
                    if (cancellationDialog.isShowing()) {
                        cancellationDialog.dismiss();
                    }
                }
                ResponseBody responseBody = (ResponseBody) r.body();
                Gson gson = App.getGson();
                ResponseBookedServiceList dm = null;
                try {
                    // string() reads the body and may throw IOException, caught below; a null body
                    // gives Gson null, so dm is null.
                    dm = gson.fromJson(responseBody != null ? responseBody.string() : null, ResponseBookedServiceList.class);
                    if (dm == null) {
                        U.showTost(mActivity, "Failed to parse data!");
                        // This break leaves the switch and skips the status handling.
                        break;
                    }
                    if (dm.getStatus() == 1) {

                        List<ResponseBookedServiceList.Datum> currentList = adapter.getItems();
                        for (int i = 0; i < currentList.size(); i++) {
                            if (deleteBookedServiceId.equals(currentList.get(i).getId())) {
                                currentList.remove(currentList.get(i));
                            }
                        }
                        // i is decremented after a removal so the element shifted into slot i is
                        // checked too; with matches at 2 and 3, removing 2 moves 3 to 2, which is
                        // then tested again.
                        for (int i = 0; i < dummy2.size(); i++) {
                            if (deleteBookedServiceId.equals(dummy2.get(i).getId())) {
                                dummy2.remove(i);
                                i--;
                            }
                        }
                        adapter.setItems(currentList);
                        U.showTost(mActivity,
                                "" + dm.getMessage());
                    } else {

                        U.showTost(mActivity,
                                "" + dm.getMessage());
                    }

                } catch (IOException e) {
                    // A read failure is only logged; the dialog is already closed and the list
                    // stays as it was.
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_booked_service_list);
    }

    /**
     * Both icons share this handler; the click wiring is set up in the binding class.
     */
    @OnClick({R.id.ivCalendar, R.id.ivNavigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCalendar:
                datePick.showDatePicker();
                break;
            case R.id.ivNavigation:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, UserDashboardActivity is started, so every exit path,
        // failed loads included, opens the dashboard.
        super.onBackPressed();
        startActivity(new Intent(mActivity, UserDashboardActivity.class));
        U.animateExit(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                // Only a successful result with data updates the list; other request codes go to
                // the default handling.
                if (resultCode == RESULT_OK && data != null) {
                    prepareData(data);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Reads a ResponseBookedServiceList from K.mObject and replaces, by matching id, the entry in
     * the adapter's list and in dummy2; ids with no match are not added. If one returned booking
     * matches the third row, only that row is replaced.
     */
    private void prepareData(Intent data) {
        ResponseBookedServiceList mObject = (ResponseBookedServiceList) data.getSerializableExtra(K.mObject);
        List<ResponseBookedServiceList.Datum> currentList = adapter.getItems();
        for (int i = 0; i < mObject.getData().size(); i++) {
            ResponseBookedServiceList.Datum newItem = mObject.getData().get(i);
            for (int j = 0; j < currentList.size(); j++) {
                if (newItem.getId().equals(currentList.get(j).getId())) {
                    currentList.set(j, newItem);
                }
            }
            for (int j = 0; j < dummy2.size(); j++) {
                if (newItem.getId().equals(dummy2.get(j).getId())) {
                    dummy2.set(j, newItem);
                }
            }
        }
        adapter.setItems(currentList);
    }
}
