/*
 * Fetches a list from the server through API.callAPI each time the screen resumes and shows it in
 * a vertical RecyclerView, with the signed-in user's photo and full name in the toolbar.
 * afterOnCreate builds mOfferListAdapter. onRequestComplete later parses the getOfferCodeList
 * response with Gson into Offers and hands its data to that adapter, so the adapter has to exist
 * before a response arrives. A help icon opens a dialog that nearly fills the screen, and the
 * navigation icon and the back key both leave through onBackPressed and U.animateExit.
 */
package com.dravanix.android.activity;

import android.app.Dialog;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.OfferListAdapter;
import com.dravanix.android.application.App;
import com.dravanix.android.custom.circular_imageview.CircleImageView;
import com.dravanix.android.models.Offers;
import com.dravanix.android.models.UserInfo;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class OfferZoneActivity extends GeneralActivity implements APIConnectionListener {
    public static final String TAG = OfferZoneActivity.class.getSimpleName();
    @BindView(R.id.civProfileToolbar)
    CircleImageView toolbarImageView;
    @BindView(R.id.tvToolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.activity_offer_zone_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created once in setUpRecyclerView; each successful response passes its list to setDataList
     * on this same instance rather than building a new adapter.
     */
    private OfferListAdapter mOfferListAdapter;

    @Override
    public void afterOnCreate() {
        setUpToolbar();
        setUpRecyclerView();
    }

    @Override
    protected void onResume() {
        // Requesting here rather than only at creation reloads the list every time the screen
        // returns to the foreground, for example after coming back from another activity.
        super.onResume();
        // Call offer codes api
        callOfferZoneApi();
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_offer_zone);
    }

    private void setUpToolbar() {
        // App.user may be null, and then the toolbar keeps its layout defaults. Image and title
        // are each set only when their own fields are non-empty, so a user with a first name but
        // no last name gets no title.
        UserInfo user = App.user;
        if (user != null) {
            if (U.isNotNullOrEmpty(user.getUploadPath()))
                // Set user profile image.
                Picasso.with(mActivity).load(user.getUploadPath()).placeholder(R.drawable.ic_user_place_holder).into(toolbarImageView);
            if (U.isNotNullOrEmpty(user.getFirstname()) && U.isNotNullOrEmpty(user.getLastname()))
                // Set Title text
                toolbarTitle.setText(user.getFirstname() + " " + user.getLastname());
        }

    }

    private void setUpRecyclerView() {
        mOfferListAdapter = new OfferListAdapter(mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mOfferListAdapter);

    }

    /**
     * Both views get their listeners from OfferZoneActivity_ViewBinding, which debounces taps, so
     * a quick double tap on help opens one dialog.
     */
    @OnClick({R.id.activity_offer_zone_imageView_help, R.id.ivNavigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_offer_zone_imageView_help:
                openHelpImageDialog();
                break;
            case R.id.ivNavigation:
                onBackPressed();
                break;
        }

    }

    private void openHelpImageDialog() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_help);
        // The close icon belongs to the dialog's own layout, so it is looked up on the dialog, not
        // on the activity; dismissing is its only action.
        ImageView closeImageView = dialog.findViewById(R.id.dialog_help_imageView_close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // set dialog params
        setDialogParams(dialog);
        // setDialogParams runs before show, so the window opens at the computed size.
        dialog.show();
    }

    /**
     * Sizes the dialog window from the default display's pixel size minus fixed margins. A 1080 by
     * 1920 display gives a 1060 by 1870 dialog.
     */
    private void setDialogParams(Dialog dialog) {
        Display mDisplay = getWindowManager().getDefaultDisplay();
        int width, height;
        Point size = new Point();
        mDisplay.getSize(size);
        width = size.x;
        height = size.y;
        width -= 20;
        height -= 50;
        dialog.getWindow().setLayout(width, height);
    }

    private void callOfferZoneApi() {
        API.callAPI(mActivity, new API.GetOfferCodeList(), APIF.getOfferCodeList);
    }

    @Override
    public void onCancelRequest(APIF apif) {
        // Cancellation and timeout are only logged; the list keeps what it showed before and the
        // user sees no message.
        Log.e(TAG, " onCancelRequest : " + apif);
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
        Log.e(TAG, " onRequestTimeOut : " + apif);
    }

    @Override
    public void onRequestComplete(APIF apif, Response apiResponse) {
        switch (apif) {
            case getOfferCodeList:
                // Offer codes
                ResponseBody usersInfoBody = (ResponseBody) apiResponse.body();
                try {
                    Gson gson = new Gson();
                    Offers offerCodeModel = gson.fromJson(usersInfoBody != null ? usersInfoBody.string() : null, Offers.class);
                    if (offerCodeModel == null) {
                        Toast.makeText(mActivity, "Failed to parse data!", Toast.LENGTH_SHORT).show();
                        // This break leaves the switch from inside the try and skips the status
                        // handling.
                        break;
                    }
                    // Status 1 counts as success. A success with null data leaves the adapter
                    // unchanged, and any other status shows the server's message when one is
                    // present.
                    if (offerCodeModel.getStatus() == 1) {
                        // Success.
                        if (offerCodeModel.getData() != null) {
                            mOfferListAdapter.setDataList(offerCodeModel.getData());
                        }
                    } else {
                        if (offerCodeModel.getMessage() != null) {
                            Toast.makeText(mActivity, offerCodeModel.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (IOException e) {
                    // An IOException while reading the body is only printed; nothing is shown to
                    // the user.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed. The navigation icon also routes here, so both ways out
        // behave the same.
        U.animateExit(mActivity);
    }
}
