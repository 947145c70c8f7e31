/*
 * Shows the customer's bill history and lets the user filter it to a single day chosen in a date
 * picker. Two lists are kept: dummy2 holds every record from the customerBillHistory response, and
 * dummy is the list the adapter displays. Each picked date rebuilds dummy from dummy2, so an
 * earlier filter never narrows a later one. A cancelled or timed-out request closes the screen.
 */
package com.dravanix.android.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.custom.date_picker.DatePicker;
import com.dravanix.android.custom.date_picker.IOS_Utils;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.models.temp_packages.ResponseUserBillHistory;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.util.ArrayList;

import retrofit2.Response;

public class BillHistoryActivity extends GeneralActivity implements APIConnectionListener {

    /**
     * dummy is the adapter's backing list and is only changed in place, so the adapter always sees
     * the current contents; dummy2 is the unfiltered copy.
     */
    ArrayList<ResponseUserBillHistory.Datum> dummy, dummy2;
    private GeneralListAdapter adapter;
    private IOS_Utils.DatePick datePick;
    @BindView(R.id.rvInquiryHistory)
    RecyclerView rvInquiryHistory;
    @BindView(R.id.txt_dummy)
    TextView txt_dummy;
    ArrayList<ResponseUserBillHistory.Datum> filterData = new ArrayList<>();

    @Override
    public void afterOnCreate() {
        U.initRecyclerViewVertical(mActivity, rvInquiryHistory);
        dummy = new ArrayList<>();
        dummy2 = new ArrayList<>();
        // Row clicks are ignored; the adapter only renders rows with row_user_bill_info.
        adapter = new GeneralListAdapter(dummy, new SingleEventListener() {
            @Override
            public void onEventOccured(int clickedId, Bundle args) {

            }
        }, R.layout.row_user_bill_info);
        rvInquiryHistory.setAdapter(adapter);

        API.callAPI(mActivity, new API.customerBillHistory(), APIF.customerBillHistory);
        // The picker is tied to txt_dummy and formatted with K.dateFormat; the listener below
        // receives the year, month and day as strings.
        datePick = new IOS_Utils.DatePick(mActivity, txt_dummy, K.dateFormat);
        datePick.setListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                filterData = new ArrayList<>();
                // Builds day, month and year joined by hyphens. A record matches only if its
                // payment date uses the same text form, since the comparison is string equality
                // that ignores case.
                String selectedDate = day + "-" + month + "-" + year;
                for (int i = 0; i < dummy2.size(); i++) {
                    // Keeps the part of the payment date before the first space, dropping any time
                    // part.
                    String date = dummy2.get(i).getPaymentDate().split(" ", 2)[0];
                    if (date.equalsIgnoreCase(selectedDate)) {
                        filterData.add(dummy2.get(i));
                    }
                }
                // A day with no bills leaves the list empty; picking another day filters again
                // from the full copy.
                dummy.clear();
                dummy.addAll(filterData);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    GeneralActivity.LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_bill_history);
    }

    @OnClick({R.id.ivNavigation, R.id.ivCalendar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.ivCalendar:
                datePick.showDatePicker();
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

            case customerBillHistory:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
        switch (apif) {

            case customerBillHistory:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        switch (apif) {

            case customerBillHistory:
                ResponseUserBillHistory obj1 = (ResponseUserBillHistory) response.body();
                // Status 1 means success. Both lists are refilled so the next date filter starts
                // from the new data.
                if (obj1.getStatus() == 1) {
                    dummy2.clear();
                    dummy.clear();
                    dummy.addAll(obj1.getData());
                    dummy2.addAll(obj1.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // Any other status shows the server's message and leaves the list as it was.
                    U.showTost(mActivity, "" + obj1.getMessage());
                }
                break;
        }
    }
}
