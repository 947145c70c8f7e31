/*
 * Keeps one contacts list that the adapter renders directly, so it is refilled in place and the
 * adapter notified rather than replaced. afterOnCreate starts the first load. onEventOccured turns
 * row button events into a dial or a confirmed delete. onRequestComplete refills the list from a
 * list reply, and after a successful delete it requests the list again, so the screen redraws from
 * a fresh copy.
 */
package com.dravanix.android.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.models.temp_packages.ResponseMarketingList;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * The worker's marketing contacts (workerMarketingContectList). A row's Call button opens the
 * dialer on the contact's number; its Delete button, once confirmed, removes the contact
 * (workerDeleteMarketingContect) and reloads the list.
 */
public class MarketingListActivity extends GeneralActivity implements APIConnectionListener, SingleEventListener {

    /** The row buttons, as GeneralListAdapter reports them; compared by ordinal. */
    public enum RowClick {
        /**
         * Ordinals are Delete 0 and Call 1; reordering the constants changes what each row button
         * does.
         */
        Delete, Call
    }

    /**
     * The adapter holds this same instance, which is why it is cleared and refilled rather than
     * reassigned.
     */
    private final ArrayList<ResponseMarketingList.Datum> contacts = new ArrayList<>();
    private GeneralListAdapter adapter;
    private View tvEmpty;

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_marketing_list);
    }

    @Override
    public void afterOnCreate() {
        tvEmpty = findViewById(R.id.tvEmpty);
        RecyclerView rvMarketingList = findViewById(R.id.rvMarketingList);
        U.initRecyclerViewVertical(mActivity, rvMarketingList);
        adapter = new GeneralListAdapter(contacts, this, R.layout.row_marketing_contact);
        rvMarketingList.setAdapter(adapter);
        findViewById(R.id.ivNavigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        API.callAPI(mActivity, new API.workerMarketingContectList(), APIF.workerMarketingContectList);
    }

    @Override
    public void onEventOccured(int eventType, Bundle extra) {
        // Only the row buttons (event 2) act; a tap on the row itself does nothing.
        if (eventType != 2) {
            return;
        }
        // The tapped contact travels in the event bundle under K.mObject.
        final ResponseMarketingList.Datum contact = (ResponseMarketingList.Datum) extra.getSerializable(K.mObject);
        // Any button index other than Call's ordinal, 1, is treated as Delete.
        if (extra.getInt(K.message) == RowClick.Call.ordinal()) {
            U.openDialer(mActivity, contact.getMobileno());
        } else {
            // The delete is sent only after Delete is pressed in the dialog; contact is final so
            // the lambda can read it.
            U.showAlert(mActivity, "Delete contact", "Delete " + contact.getName() + " from your marketing list?", true, "Delete", "Cancel",
                    (dialog, which) -> API.callAPI(mActivity, new API.workerDeleteMarketingContect(contact.getId()), APIF.workerDeleteMarketingContect), null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    @Override
    public void onCancelRequest(APIF apif) {
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        // An empty body is ignored for both calls, leaving the list as it was.
        if (response.body() == null) {
            return;
        }
        switch (apif) {
            case workerMarketingContectList:
                ResponseMarketingList list = (ResponseMarketingList) response.body();
                // The list is cleared before the status check, so a failed reply empties the
                // screen and shows the empty view.
                contacts.clear();
                if (list.getStatus() != null && list.getStatus() == 1 && list.getData() != null) {
                    contacts.addAll(list.getData());
                }
                adapter.notifyDataSetChanged();
                // The empty view follows the refilled list, e.g. a reply with no data shows it.
                tvEmpty.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case workerDeleteMarketingContect:
                try {
                    JSONObject json = new JSONObject(((ResponseBody) response.body()).string());
                    U.showTost(mActivity, json.optString(K.message));
                    // Only status 1 reloads the list; any other status leaves it unchanged after
                    // the toast.
                    if (json.getInt(K.status) == 1) {
                        API.callAPI(mActivity, new API.workerMarketingContectList(), APIF.workerMarketingContectList);
                    }
                } catch (IOException | JSONException e) {
                    // getInt throws on a missing status, so such a reply is logged and nothing
                    // reloads.
                    U.logError("MarketingListActivity", "" + e.getMessage());
                }
                break;
        }
    }
}
