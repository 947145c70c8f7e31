/*
 * Lists wallet detail entries that the launching screen passes in the intent. getLayoutSetting
 * supplies the layout. afterOnCreate sets up a vertical list, copies the ResponseWalletDetails
 * entries into a local list and binds them through GeneralListAdapter using the row_wallet_details
 * row layout. Both the navigation icon and the back button leave with U.animateExit.
 */
package com.dravanix.android.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.interfaces.SingleEventListener;
import com.dravanix.android.models.temp_packages.ResponseWalletDetails;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.util.ArrayList;

public class WorkerWalletHistoryActivity extends GeneralActivity {


    @BindView(R.id.rvInquiryHistory)
    RecyclerView rvInquiryHistory;

    private GeneralListAdapter adapter;
    ArrayList<ResponseWalletDetails.Workerwalletdetail> dummy;

    @Override
    public void afterOnCreate() {


        U.initRecyclerViewVertical(mActivity, rvInquiryHistory);
        // The adapter gets this local list, filled from the intent data, rather than the list
        // inside the response object.
        dummy = new ArrayList<>();


        // Precondition: the intent must carry a ResponseWalletDetails under K.mObject whose data
        // holds the wallet detail list, since both are dereferenced right away.
        ResponseWalletDetails data = (ResponseWalletDetails) getIntent().getSerializableExtra(K.mObject);

        dummy.addAll(data.getData().getWorkerwalletdetails());

        // The row click listener is empty, so tapping a wallet row does nothing.
        adapter = new GeneralListAdapter(dummy, new SingleEventListener() {
            @Override
            public void onEventOccured(int clickedPosition, Bundle extraData) {

            }
        }, R.layout.row_wallet_details);
        rvInquiryHistory.setAdapter(adapter);

    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_worker_wallet_history);
    }

    @OnClick(R.id.ivNavigation)
    public void onClick(View view) {
        // The only view wired to this handler is ivNavigation, so the check always passes for
        // bound clicks.
        if (view.getId() == R.id.ivNavigation) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is applied after super.onBackPressed, so it plays as the activity
        // finishes.
        U.animateExit(mActivity);
    }
}
