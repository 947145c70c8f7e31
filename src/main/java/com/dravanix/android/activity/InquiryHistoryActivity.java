/*
 * Shows the list returned by the accepted-inquiry request, lets the user narrow it to one picked
 * date, and opens either worker details or a payment screen from a row. afterOnCreate builds the
 * adapter over dummy, starts the list request and wires a date picker to txt_dummy.
 * onRequestComplete fills both dummy, which the adapter shows, and dummy2, the full copy the date
 * filter reads from. A header click on a row calls the worker-details API, whose reply opens
 * WorkerDetailActivity, while any other row click opens UserPaymentActivity directly. A cancelled
 * or timed-out list request closes the screen.
 */
package com.dravanix.android.activity;

import android.content.Intent;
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
import com.dravanix.android.custom.date_picker.IOS_Utils;
import com.dravanix.android.models.ResponseGetInquiryHistory;
import com.dravanix.android.models.dao.InquiryHistoryDO;
import com.dravanix.android.models.temp_packages.ResponseWorkerInfoById;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.util.ArrayList;

import retrofit2.Response;

public class InquiryHistoryActivity extends GeneralActivity implements APIConnectionListener
{

    @BindView(R.id.rvInquiryHistory)
    RecyclerView rvInquiryHistory;
    @BindView(R.id.txt_dummy)
    TextView txt_dummy;
    private GeneralListAdapter adapter;
    /**
     * The list the adapter was built over; the code only ever changes it in place with clear and
     * addAll and then notifies that same adapter.
     */
    ArrayList<InquiryHistoryDO> dummy;
    private IOS_Utils.DatePick datePick;
    /**
     * Rebuilt on every date pick to collect the matching rows before they are copied into dummy.
     */
    ArrayList<InquiryHistoryDO> filterData = new ArrayList<>();
    /**
     * Unfiltered rows from the last successful list reply; filtering reads from here, so a second
     * date can be picked after an earlier pick has already shrunk dummy.
     */
    ArrayList<InquiryHistoryDO> dummy2;

    @Override
    public void afterOnCreate()
    {
        U.initRecyclerViewVertical(mActivity, rvInquiryHistory);
        dummy = new ArrayList<>();
        dummy2 = new ArrayList<>();
        // Only event id 2 is handled; the adapter's other event ids fall through the switch and do
        // nothing.
        adapter = new GeneralListAdapter(dummy, (eventId, bundle) -> {
            switch (eventId)
            {
                case 2:
                    int typeOfClick = bundle.getInt(K.message);
                    InquiryHistoryDO inquiryHistoryDO = (InquiryHistoryDO) bundle.getSerializable(K.mObject);

                    // The row sends a RowClicks ordinal: 0 (HeaderClick) fetches worker details,
                    // and any other value, including 1 (PayButtonClick), opens the payment screen
                    // with the clicked row.
                    if (RowClicks.HeaderClick.ordinal() == typeOfClick)
                    {
                        // The reply arrives in onRequestComplete under getWorkerDetailsByWorkerId,
                        // which is where WorkerDetailActivity is started.
                        API.callAPI(mActivity, new API.GetWorkerDetailsByWorkerId(inquiryHistoryDO.getId()), APIF.getWorkerDetailsByWorkerId);
                    } else
                    {
                        startActivity(new Intent(mActivity, UserPaymentActivity.class).putExtra(K.mObject, inquiryHistoryDO));
                        U.animateStart(mActivity);
                    }
                    break;
            }
        }, R.layout.row_inquiry_history);
        rvInquiryHistory.setAdapter(adapter);

        // Its reply replaces the contents of both dummy and dummy2.
        API.callAPI(mActivity, new API.getAcceptWorkerInquiryListByCustomerId(), APIF.getAcceptWorkerInquiryListByCustomerId);
        // Shown from onClick when the calendar icon is tapped; its listener filters the list.
        datePick = new IOS_Utils.DatePick(mActivity, txt_dummy, K.dateFormat);

        datePick.setListener((year, month, day) ->
        {
            filterData = new ArrayList<>();

            // The key is built without zero padding, so day 7 and month 12 give "7-12-" followed
            // by the year, and a row matches only when getDate() equals that text, ignoring case.
            String date = day + "-" + month + "-" + year;
            for (int i = 0; i < dummy2.size(); i++)
            {
                if (dummy2.get(i).getDate().equalsIgnoreCase(date))
                    filterData.add(dummy2.get(i));
            }
            // A date with no matches leaves the list empty; dummy2 still holds every row for the
            // next pick.
            dummy.clear();
            dummy.addAll(filterData);
            adapter.notifyDataSetChanged();
        });

    }

    @OnClick({R.id.ivNavigation, R.id.ivCalendar})
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.ivNavigation)
        {
            onBackPressed();
        } else if (id == R.id.ivCalendar)
        {
            datePick.showDatePicker();
        }
    }

    @Override
    LayoutsSettings getLayoutSetting()
    {
        return new LayoutsSettings(R.layout.activity_inquiry_history);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    @Override
    public void onCancelRequest(APIF api)
    {
        // Only the list request closes the screen here; a cancelled worker-details request is
        // ignored.
        switch (api)
        {
            case getAcceptWorkerInquiryListByCustomerId:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestTimeOut(APIF api)
    {
        switch (api)
        {
            case getAcceptWorkerInquiryListByCustomerId:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestComplete(APIF api, Response response)
    {
        switch (api)
        {
            case getAcceptWorkerInquiryListByCustomerId:
                ResponseGetInquiryHistory respGetInquiryHistory = (ResponseGetInquiryHistory) response.body();
                // Any status other than 1 shows the server message and leaves both lists as they
                // were.
                if (respGetInquiryHistory.getStatus().longValue() == 1)
                {
                    dummy.clear();
                    dummy2.clear();
                    dummy.addAll(respGetInquiryHistory.getData());
                    dummy2.addAll(respGetInquiryHistory.getData());
                    adapter.notifyDataSetChanged();
                } else
                    U.showTost(mActivity, respGetInquiryHistory.getMessage());
                break;

            case getWorkerDetailsByWorkerId:
                ResponseWorkerInfoById responseWorkerInfoById = (ResponseWorkerInfoById) response.body();

                // Only status 1 opens the detail screen, passing the response's data object in the
                // intent.
                if (responseWorkerInfoById.getStatus() == 1)
                {
                    ResponseWorkerInfoById.Data data = responseWorkerInfoById.getData();
                    startActivity(new Intent(mActivity, WorkerDetailActivity.class).putExtra(K.mObject, data));
                    U.animateStart(mActivity);
                } else
                {
                    U.showTost(mActivity, "" + responseWorkerInfoById.getMessage());
                }

                break;
        }
    }

    /**
     * Rows report clicks by ordinal, so reordering these constants changes which click fetches
     * worker details.
     */
    public enum RowClicks
    {
        HeaderClick, PayButtonClick
    }
}
