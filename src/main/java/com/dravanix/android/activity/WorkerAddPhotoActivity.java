/*
 * Acts as a menu with three cards that open the marketing list, location editing and work-photo
 * screens. The location and photo screens are started for a result with codes 5010 and 5002. When
 * either returns -20 with a purchase_redirection extra, this activity finishes with -20 and its
 * own purchase_redirection value naming the source, passing the redirect up to its caller.
 * afterOnCreate does no setup.
 */
package com.dravanix.android.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dravanix.android.R;
import com.dravanix.android.utils.U;

public class WorkerAddPhotoActivity extends GeneralActivity {

    public static final String TAG = "WorkerAddPhotoActivity";
    /**
     * Created in the constructor and reused for both redirect results; only the
     * purchase_redirection extra is written to it.
     */
    private Intent redirectionData;

    public WorkerAddPhotoActivity() {
        redirectionData = new Intent();
    }


    @OnClick({R.id.ivNavigation, R.id.cvAddPhoto, R.id.cvLocationList, R.id.cvMarketingList})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.cvMarketingList:
                // Started without a result code, so nothing this screen returns is forwarded.
                startActivity(new Intent(mActivity, MarketingListActivity.class));
                U.animateStart(mActivity);

                break;
            case R.id.cvLocationList:
                startActivityForResult(new Intent(mActivity, LocationAddEditActivity.class), 5010);
                U.animateStart(mActivity);
                break;
            case R.id.cvAddPhoto:
                startActivityForResult(new Intent(mActivity, WorkerPhotoAddActivity.class), 5002);
                U.animateStart(mActivity);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);

    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_worker_add_photo);
    }

    @Override
    public void afterOnCreate() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A -20 result asking for a purchase redirection is passed on to the caller

        switch (requestCode) {
            case 5010:
                // The result code is checked first, so data is read only for -20 results; the
                // child's extra value is not read, only its presence matters.
                if (resultCode == -20 && data.hasExtra("purchase_redirection")) {
                    // The value tells the caller the redirect came from the location screen.
                    redirectionData.putExtra("purchase_redirection", "Add_more_location");
                    setResult(-20, redirectionData);
                    finish();
                }
                break;
            case 5002:
                if (resultCode == -20 && data.hasExtra("purchase_redirection")) {
                    // The value tells the caller the redirect came from the photo screen.
                    redirectionData.putExtra("purchase_redirection", "Add_more_work_photo");
                    setResult(-20, redirectionData);
                    finish();
                }
                break;
            default:
                // Request codes other than 5010 and 5002 go to the default handling.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }
}
