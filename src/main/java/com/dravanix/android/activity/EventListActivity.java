/*
 * Loads the event list from the server and shows it in one RecyclerView, switching between the
 * active and completed lists with a TabLayout. afterOnCreate starts the eventList request.
 * onRequestComplete refills both lists and installs an adapter for the selected tab, and
 * onTabSelected swaps the adapter whenever the tab changes. Row actions reach onEventOccured
 * because this activity is passed to each adapter as the listener. Type 1 opens
 * EventDetailsActivity with the row's object. Type 2 sends a workerAcceptEvent request that flips
 * the row's accept flag, and a status of 1 in reply reloads the whole list. A cancelled or
 * timed-out list request closes the screen.
 */
package com.dravanix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.models.ResponseEventList;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class EventListActivity extends GeneralActivity implements APIConnectionListener, TabLayout.OnTabSelectedListener, SingleEventListener {

    @BindView(R.id.rvInquiryHistory)
    RecyclerView rvInquiryHistory;
    @BindView(R.id.activity_events_tabLayout)
    TabLayout mEventsTabLayout;

    private GeneralListAdapter adapter;
    /**
     * Both lists are created once in afterOnCreate and then refilled in place, so every adapter
     * built over them wraps these same instances.
     */
    ArrayList<ResponseEventList.Eventactive> mEventActiveList;
    ArrayList<ResponseEventList.EventComplete> mEventCompleteList;


    @Override
    LayoutsSettings getLayoutSetting() {
        // Default settings, meaning portrait only, with views bound by ButterKnife in
        // GeneralActivity.onCreate.
        return new LayoutsSettings(R.layout.activity_event_list);
    }

    /**
     * The switch has a case only for ivNavigation, the one id whose click the binding forwards
     * here.
     */
    @OnClick({R.id.ivNavigation})
    public void onClick(View view) {
        switch (view.getId()) {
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
    public void afterOnCreate() {
        U.initRecyclerViewVertical(mActivity, rvInquiryHistory);
        mEventActiveList = new ArrayList<>();
        mEventCompleteList = new ArrayList<>();
        // An adapter over the still-empty active list is attached at once, so the RecyclerView has
        // an adapter before any response arrives.
        adapter = new GeneralListAdapter(mEventActiveList, this, R.layout.row_event_details_active);
        rvInquiryHistory.setAdapter(adapter);
        // The APIF tag is the value the callbacks below switch on to tell the responses apart.
        API.callAPI(mActivity, new API.eventList(), APIF.eventList);
        // Adding the listener does not fire for the tab that is already selected, so the adapter
        // from above stays in place until the response or a tab change replaces it.
        mEventsTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onCancelRequest(APIF tag) {
        switch (tag) {
            case eventList:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestTimeOut(APIF tag) {
        switch (tag) {
            case eventList:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestComplete(APIF tag, Response response) {
        switch (tag) {
            case eventList:
                ResponseEventList responseEventList = (ResponseEventList) response.body();
                // A status of 1 counts as success. Any other value shows the server's message and
                // leaves the screen.
                if (responseEventList.getStatus() == 1) {
                    // clear followed by addAll keeps the same list objects that the existing
                    // adapters wrap.
                    mEventActiveList.clear();
                    mEventActiveList.addAll(responseEventList.getData().getEventactive());

                    mEventCompleteList.clear();
                    mEventCompleteList.addAll(responseEventList.getData().getEventcomplete());

                    // A fresh adapter is built for the tab that is currently selected. For
                    // example, if the user is on tab 1 when a reload finishes, case 1 attaches the
                    // completed list with the row_event_details_completed layout.
                    switch (mEventsTabLayout.getSelectedTabPosition()) {
                        case 0:
                            // unbind sets rvInquiryHistory to null, so a response that arrives
                            // after unbinding skips the adapter swap.
                            if (rvInquiryHistory != null) {
                                adapter = new GeneralListAdapter(mEventActiveList, this, R.layout.row_event_details_active);
                                rvInquiryHistory.setAdapter(adapter);
                            }
                            break;
                        case 1:
                            if (rvInquiryHistory != null) {
                                adapter = new GeneralListAdapter(mEventCompleteList, this, R.layout.row_event_details_completed);
                                rvInquiryHistory.setAdapter(adapter);
                            }
                            break;
                        default:
                            if (rvInquiryHistory != null) {
                                adapter = new GeneralListAdapter(mEventActiveList, this, R.layout.row_event_details_active);
                                rvInquiryHistory.setAdapter(adapter);
                            }
                            break;
                    }
                } else {
                    // Appending "" turns a null message into the text "null" instead of passing
                    // null on.
                    U.showTost(mActivity, responseEventList.getMessage() + "");
                    onBackPressed();
                }
                break;
            case workerAcceptEvent:
                // For this call the body is a raw ResponseBody and is parsed as JSON text.
                // string() consumes the body, so it can be read only once.
                ResponseBody body = (ResponseBody) response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body.string());
                    // The message is shown whatever the status is.
                    U.showTost(mActivity, jsonObject.getString(K.message));
                    int status = jsonObject.getInt(K.status);
                    // Only status 1 triggers a reload. That reload then rebuilds both lists and
                    // the adapter through the eventList case.
                    if (status == 1) {
                        API.callAPI(mActivity, new API.eventList(), APIF.eventList);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each tab change builds a new adapter over the matching list and row layout. Positions
        // other than 0 and 1 fall back to the active list.
        switch (tab.getPosition()) {
            case 0:
                if (rvInquiryHistory != null) {
                    adapter = new GeneralListAdapter(mEventActiveList, this, R.layout.row_event_details_active);
                    rvInquiryHistory.setAdapter(adapter);
                }
                break;
            case 1:
                if (rvInquiryHistory != null) {
                    adapter = new GeneralListAdapter(mEventCompleteList, this, R.layout.row_event_details_completed);
                    rvInquiryHistory.setAdapter(adapter);
                }
                break;
            default:
                if (rvInquiryHistory != null) {
                    adapter = new GeneralListAdapter(mEventActiveList, this, R.layout.row_event_details_active);
                    rvInquiryHistory.setAdapter(adapter);
                }
                break;
        }
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onEventOccured(int eventType, Bundle extra) {
        switch (eventType) {
            case 1:
                Object serializableForClick = extra.getSerializable(K.mObject);
                // Any object that is not an Eventactive is cast to EventComplete, so an object of
                // a third type would throw a ClassCastException here.
                if (serializableForClick instanceof ResponseEventList.Eventactive) {
                    ResponseEventList.Eventactive eventactive = (ResponseEventList.Eventactive) extra.getSerializable(K.mObject);
                    Intent intent = new Intent(mActivity, EventDetailsActivity.class);
                    intent.putExtra(K.mObject, eventactive);
                    startActivity(intent);
                    U.animateStart(mActivity);
                } else {
                    ResponseEventList.EventComplete eventcomplete = (ResponseEventList.EventComplete) extra.getSerializable(K.mObject);
                    Intent intent = new Intent(mActivity, EventDetailsActivity.class);
                    intent.putExtra(K.mObject, eventcomplete);
                    startActivity(intent);
                    U.animateStart(mActivity);
                }
                break;
            case 2:
                extra.getInt(K.message);
                Object serializableForRowClick = extra.getSerializable(K.mObject);
                if (serializableForRowClick instanceof ResponseEventList.Eventactive) {
                    ResponseEventList.Eventactive eventactive = (ResponseEventList.Eventactive) serializableForRowClick;
                    // A flag of "1" sends "0", and any other value sends "1", so each request asks
                    // for the opposite of the stored flag. For example, isAccept "1" produces
                    // workerAcceptEvent(id, "0").
                    if (eventactive.getIsAccept().equalsIgnoreCase("1")) {
                        API.callAPI(mActivity, new API.workerAcceptEvent(eventactive.getId(), "0"), APIF.workerAcceptEvent);
                    } else {
                        API.callAPI(mActivity, new API.workerAcceptEvent(eventactive.getId(), "1"), APIF.workerAcceptEvent);
                    }
                } else {
                    // Completed events are toggled the same way as active ones.
                    ResponseEventList.EventComplete eventComplete = (ResponseEventList.EventComplete) serializableForRowClick;
                    if (eventComplete.getIsAccept().equalsIgnoreCase("1")) {
                        API.callAPI(mActivity, new API.workerAcceptEvent(eventComplete.getId(), "0"), APIF.workerAcceptEvent);
                    } else {
                        API.callAPI(mActivity, new API.workerAcceptEvent(eventComplete.getId(), "1"), APIF.workerAcceptEvent);
                    }
                }
                break;
        }
    }

    public enum RowClick {
        AcceptReject
    }
}
