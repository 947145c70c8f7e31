/*
 * Runs a tabbed recharge screen that swaps a mobile, data card or DTH fragment into one container,
 * based on the selected tab. Each fragment receives the most recent circle/operator list if one
 * has been parsed. onResume requests that list through API.callAPI with this activity as the
 * listener. onRequestComplete parses the result and rebuilds the current tab's fragment. A
 * completed addWorkerRecharge call shows the server message, and on a successful status it fetches
 * the list again.
 */
package com.dravanix.android.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.RechargePagerAdapter;
import com.dravanix.android.fragment.DTHFragment;
import com.dravanix.android.fragment.DataCardFragment;
import com.dravanix.android.fragment.MobileRechargeFragment;
import com.dravanix.android.models.ResponseCircleOperatorList;
import com.dravanix.android.utils.U;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RechargeActivity extends GeneralActivity implements APIConnectionListener {
    public static final String TAG = "RechargeActivity";
    /**
     * Filled by RechargeActivity_ViewBinding and set back to null by its unbind, which is why
     * later code checks mRechargeTabLayout for null.
     */
    @BindView(R.id.activity_recharge_tabLayout)
    TabLayout mRechargeTabLayout;
    @BindView(R.id.activity_recharge_toolbar_imageView_help)
    ImageView mHelpImageView;
    private RechargeDataListener mRechargeDataListener;
    private RechargePagerAdapter pagerAdapter;
    /**
     * The last parsed list, which stays null until the first list response is parsed.
     * setUpFragment uses it to choose between each fragment's two newInstance overloads.
     */
    ResponseCircleOperatorList circleOperatorList;

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_recharge);
    }

    /**
     * The listener is registered first, then the fragment for the tab selected at startup is
     * shown. Until a list response arrives, that fragment is built without data.
     */
    @Override
    public void afterOnCreate() {
        setUpViewPagerWithTabLayout();
        setUpFragment(mRechargeTabLayout.getSelectedTabPosition());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again on every resume, so coming back to the screen rebuilds the
        // current fragment with fresh data.
        callRechargeListApi();
    }

    private void setUpViewPagerWithTabLayout() {
        // Only a change of tab rebuilds the fragment. Reselecting the same tab keeps the existing
        // one.
        mRechargeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setUpFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * The generated binding wires this handler to the back image only, so that id is the only one
     * handled.
     */
    @OnClick({R.id.activity_recharge_toolbar_imageView_back})
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.activity_recharge_toolbar_imageView_back) {
            onBackPressed();
        }
    }

    /**
     * A cancelled or timed-out request is only logged here. The list and the visible fragment stay
     * as they were.
     */
    @Override
    public void onCancelRequest(APIF request) {
        Log.e(TAG, " onCancelRequest : " + request);
    }

    @Override
    public void onRequestTimeOut(APIF request) {
        Log.e(TAG, " onRequestTimeOut : " + request);
    }

    @Override
    public void onRequestComplete(APIF request, Response response) {
        // Request types without a case here are ignored.
        switch (request) {
            case getRechargeCirclesOperatorsList:
                ResponseBody responseBody = (ResponseBody) response.body();
                // Holding on to the old list lets the catch block restore it if reading or parsing
                // fails.
                ResponseCircleOperatorList previousList = circleOperatorList;

                try {
                    // The body can be read only once. A null body or a null parse result lands in
                    // the NullPointerException catch, which keeps the previous list.
                    circleOperatorList = new Gson().fromJson(responseBody.string(), ResponseCircleOperatorList.class);

                    // Status 1 with non-null data rebuilds the current tab. A status other than 1
                    // still leaves the new object in circleOperatorList, so later tab switches
                    // pass that object to the fragments.
                    if (circleOperatorList.getStatus() == 1) {
                        if (circleOperatorList.getData() != null) {
                            if (mRechargeTabLayout != null) {
                                setUpFragment(mRechargeTabLayout.getSelectedTabPosition());
                            }
                        }
                    } else if (circleOperatorList.getMessage() != null) {
                        Toast.makeText(mActivity, circleOperatorList.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException | NullPointerException ioException) {
                    ioException.printStackTrace();
                    circleOperatorList = previousList;
                    Toast.makeText(mActivity, "Unable to load recharge details", Toast.LENGTH_SHORT).show();
                    if (mRechargeTabLayout != null) {
                        setUpFragment(mRechargeTabLayout.getSelectedTabPosition());
                    }
                }

                break;

            case addWorkerRecharge:
                ResponseBody body = (ResponseBody) response.body();

                try {
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(body.string());

                    // The list is reloaded only when status is 1 and a message is present. For
                    // example, {"status":1} shows nothing and does not refetch, while
                    // {"status":0,"message":"m"} only shows "m".
                    if (jsonObject.has("status")) {
                        if (jsonObject.getInt("status") == 1) {
                            if (jsonObject.has("message")) {
                                Toast.makeText(mActivity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                callRechargeListApi();
                            }
                        } else {
                            if (jsonObject.has("message")) {
                                Toast.makeText(mActivity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    /**
     * The API reports the result back to this listener as getRechargeCirclesOperatorsList, which
     * onRequestComplete handles.
     */
    public void callRechargeListApi() {
        API.callAPI(this, new API.GetCirclesOperatorsList(), APIF.getRechargeCirclesOperatorsList);
    }

    /**
     * Tab positions map as 0 to mobile, 1 to data card and 2 to DTH. Any other position, such as
     * -1 when TabLayout has no selected tab, falls back to mobile.
     */
    private void setUpFragment(int selectedTabPosition) {
        Fragment fragment = null;
        switch (selectedTabPosition) {
            case 0:
                if (circleOperatorList != null) {
                    fragment = MobileRechargeFragment.newInstance(circleOperatorList);
                } else {
                    fragment = MobileRechargeFragment.newInstance();
                }
                break;

            case 1:
                if (circleOperatorList != null) {
                    fragment = DataCardFragment.newInstance(circleOperatorList);
                } else {
                    fragment = DataCardFragment.newInstance();
                }
                break;

            case 2:
                if (circleOperatorList != null) {
                    fragment = DTHFragment.newInstance(circleOperatorList);
                } else {
                    fragment = DTHFragment.newInstance();
                }
                break;

            default:
                if (circleOperatorList != null) {
                    fragment = MobileRechargeFragment.newInstance(circleOperatorList);
                } else {
                    fragment = MobileRechargeFragment.newInstance();
                }
                break;
        }

        if (getSupportFragmentManager() != null && fragment != null) {
            // replace keeps a single fragment in the container. commitAllowingStateLoss is used
            // because this can run from an API callback after the state has been saved, when a
            // plain commit would throw IllegalStateException.
            getSupportFragmentManager().beginTransaction().replace(R.id.activity_recharge_fragment_container, fragment).commitAllowingStateLoss();
        }
    }

    public interface RechargeDataListener {
        public void onRechargeDataChanged(ResponseCircleOperatorList circleOperatorList);
    }
}
