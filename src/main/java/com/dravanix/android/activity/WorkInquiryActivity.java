/*
 * Shows a worker's inquiries in three tabs (Active, Scheduled, Complete), fed from a WorkerInquiry
 * passed in the intent under K.mObject. afterOnCreate copies the response's three lists into
 * fields, builds a SectionsPagerAdapter whose getItem wraps each field in a ListFragment, and
 * links the TabLayout to the ViewPager. Accept and decline callbacks from the fragments all send
 * one acceptCustomerInquiryByWorker request, differing only in a true or false flag. When that
 * request completes, the activity shows the server message, returns RESULT_OK and closes. A
 * GetWorkerInquiry reply instead replaces serverResponse and rebuilds the lists and adapter
 * through initLists.
 */
package com.dravanix.android.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.ListFragment;
import com.dravanix.android.R;
import com.dravanix.android.application.App;
import com.dravanix.android.models.WorkerInquiry;
import com.dravanix.android.models.dao.InquiryDO;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class WorkInquiryActivity extends GeneralActivity implements ViewPager.OnPageChangeListener, ListFragment.OnFragmentInteractionListener, APIConnectionListener {
    /**
     * Backs page 0; the adapter reads this field each time it builds that page, and initLists
     * replaces it with a new list.
     */
    ArrayList<InquiryDO> activeItems;
    ArrayList<InquiryDO> completeItems;
    /**
     * Latest inquiry data: first taken from the intent, then replaced by each GetWorkerInquiry
     * reply before initLists runs.
     */
    WorkerInquiry serverResponse;
    ArrayList<InquiryDO> pendingItems;
    @BindView(R.id.tabGroupInfo)
    TabLayout tabGroupInfo;

    /**
     * Rebuilt by both afterOnCreate and initLists, so it always wraps the lists from the most
     * recent serverResponse.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    @BindView(R.id.container)
    ViewPager mViewPager;

    @Override
    public void afterOnCreate() {
        // The caller must put a WorkerInquiry under K.mObject; a missing extra gives null here and
        // the next call throws a NullPointerException.
        serverResponse = (WorkerInquiry) getIntent().getSerializableExtra(K.mObject);
        // The lists are filled before the adapter is created because getItem reads these fields
        // when the pager first asks for pages.
        activeItems = new ArrayList<>();
        activeItems.addAll(serverResponse.getData().getActiveinquiry());
        pendingItems = new ArrayList<>();
        pendingItems.addAll(serverResponse.getData().getScheduledinquiry());
        completeItems = new ArrayList<>();
        completeItems.addAll(serverResponse.getData().getCompleteinquiry());
        // Create the adapter that will return a fragment for each of the three
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // setupWithViewPager builds tabs from the adapter's getPageTitle, so it must come after
        // setAdapter or no tabs appear.
        tabGroupInfo.setupWithViewPager(mViewPager);
        U.logError("Total",activeItems.size()+" - "+pendingItems.size()+" - "+completeItems.size());
    }

    /**
     * Same steps as afterOnCreate but driven by the current serverResponse, plus a redraw of the
     * pager; used after a GetWorkerInquiry reply.
     */
    private void initLists() {
        activeItems = new ArrayList<>();
        activeItems.addAll(serverResponse.getData().getActiveinquiry());
        pendingItems = new ArrayList<>();
        pendingItems.addAll(serverResponse.getData().getScheduledinquiry());
        completeItems = new ArrayList<>();
        completeItems.addAll(serverResponse.getData().getCompleteinquiry());
        // Create the adapter that will return a fragment for each of the three
        // primary sections of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabGroupInfo.setupWithViewPager(mViewPager);
        U.logError("Total",activeItems.size()+" - "+pendingItems.size()+" - "+completeItems.size());
        mViewPager.invalidate();

    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_work_inquiry);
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Every close path in this activity goes through here: the ivNavigation click and the end of
     * an accept or decline reply.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);

    }

    @Override
    public void onDeclineScheduledRequest(InquiryDO ido) {
        // Declining a scheduled or an active inquiry sends the same request, with the flag false;
        // the reply is handled in onRequestComplete.
        API.callAPI(mActivity, new API.acceptCustomerInquiryByWorker(ido.getUserId(), ido.getId(), false), APIF.acceptCustomerInquiryByWorker);

    }

    @Override
    public void onDeclineActiveRequest(InquiryDO ido) {
        API.callAPI(mActivity, new API.acceptCustomerInquiryByWorker(ido.getUserId(), ido.getId(), false), APIF.acceptCustomerInquiryByWorker);

    }

    @Override
    public void onAcceptScheduledRequest(InquiryDO ido) {
        // Accepting uses the same endpoint as declining, with the flag true; scheduled and active
        // accepts are identical.
        API.callAPI(mActivity, new API.acceptCustomerInquiryByWorker(ido.getUserId(), ido.getId(), true), APIF.acceptCustomerInquiryByWorker);

    }

    @Override
    public void onAcceptActiveRequest(InquiryDO ido) {
        API.callAPI(mActivity, new API.acceptCustomerInquiryByWorker(ido.getUserId(), ido.getId(), true), APIF.acceptCustomerInquiryByWorker);

    }

    @Override
    public void onCancelRequest(APIF api) {

    }

    @Override
    public void onRequestComplete(APIF api, Response response) {
        JSONObject job = null;
        switch (api) {
            case acceptCustomerInquiryByWorker:
                // The raw body is read once with string(); a parse or read failure only prints a
                // stack trace and skips the toast.
                ResponseBody body = (ResponseBody) response.body();
                try {
                    job = new JSONObject(body.string());
                    U.showTost(mActivity, job.getString(K.message));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached whether or not the message could be shown, so the caller receives
                // RESULT_OK after any completed accept or decline.
                setResult(RESULT_OK);
                onBackPressed();
                break;
            case GetWorkerInquiry:
                serverResponse = (WorkerInquiry) response.body();
                // A status other than 1 shows the server message, yet the lists are still rebuilt
                // from this response; appending "" makes a null message display as the text null.
                if (serverResponse.getStatus() != 1)
                    U.showTost(mActivity, serverResponse.getMessage() + "");
                initLists();
                // Combined with getItemPosition returning POSITION_NONE, this makes the pager
                // treat every current page as changed.
                mSectionsPagerAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRequestTimeOut(APIF api) {

    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Pages 0, 1 and 2 take activeItems, pendingItems and completeItems; getCount returns 3,
         * so the null default is not requested by the pager.
         */
        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            switch (position) {
                case 0:
                    return ListFragment.newInstance(activeItems, ListFragment.ListType.Active);
                case 1:
                    return ListFragment.newInstance(pendingItems, ListFragment.ListType.Pending);
                case 2:
                    return ListFragment.newInstance(completeItems, ListFragment.ListType.Complete);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE marks every existing page as stale whenever notifyDataSetChanged is
            // called.
            return POSITION_NONE;
        }

        /**
         * Titles label the tabs created by setupWithViewPager and follow the same order as
         * getItem.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Active";
                case 1:
                    return "Scheduled";
                case 2:
                    return "Complete";
                default:
                    return null;
            }
        }
    }

    /**
     * Requests a fresh inquiry list for App.user; the reply arrives in onRequestComplete under
     * GetWorkerInquiry.
     */
    private void getWorkerInquiryList() {
        API.callAPI(mActivity, new API.GetWorkerInquiry(App.user.getId()), APIF.GetWorkerInquiry);
    }

}
