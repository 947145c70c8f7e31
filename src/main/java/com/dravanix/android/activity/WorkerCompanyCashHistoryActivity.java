/*
 * Lists a worker's coupon code details in a vertical RecyclerView, one row_cash_card_details row
 * each. The data comes from the intent extra K.mObject, which may be either a
 * ResponseWalletDetails or a ResponseUserWalletInfo. Both types expose the list through
 * getData().getWorkercouponcodedetails().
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
import com.dravanix.android.models.temp_packages.ResponseUserWalletInfo;
import com.dravanix.android.models.temp_packages.ResponseWalletDetails;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.util.ArrayList;

public class WorkerCompanyCashHistoryActivity extends GeneralActivity {
    private GeneralListAdapter adapter;
    @BindView(R.id.rvInquiryHistory)
    RecyclerView rvInquiryHistory;
    /**
     * The list the adapter shows; it is filled once in afterOnCreate.
     */
    ArrayList<ResponseWalletDetails.Workercouponcodedetail> dummy;

    @Override
    public void afterOnCreate() {
        U.initRecyclerViewVertical(mActivity, rvInquiryHistory);
        dummy = new ArrayList<>();
        // A raw list lets either response's list be added without a cast; the element types are
        // not checked at this point.
        ArrayList temp = new ArrayList<>();
        // Anything that is not a ResponseWalletDetails is cast to ResponseUserWalletInfo; a
        // missing extra then throws a NullPointerException and any other type throws a
        // ClassCastException.
        if (getIntent().getSerializableExtra(K.mObject) instanceof ResponseWalletDetails)
            temp.addAll(((ResponseWalletDetails) getIntent().getSerializableExtra(K.mObject)).getData().getWorkercouponcodedetails());
        else
            temp.addAll(((ResponseUserWalletInfo) getIntent().getSerializableExtra(K.mObject)).getData().getWorkercouponcodedetails());

        dummy.addAll(temp);
        // The row listener is empty, so events from rows have no effect.
        adapter = new GeneralListAdapter(dummy, new SingleEventListener() {
            @Override
            public void onEventOccured(int event, Bundle bundle) {
            }
        }, R.layout.row_cash_card_details);

        rvInquiryHistory.setAdapter(adapter);
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_worker_company_cash_history);
    }

    @OnClick(R.id.ivNavigation)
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
}
