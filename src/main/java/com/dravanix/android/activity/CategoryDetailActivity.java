/*
 * Lists the workers of one category around a location, first as a list and optionally as a map.
 * The category and coordinates come from the starting Intent. afterOnCreate sends a
 * WorkerByCategory request, and onRequestComplete puts a ServiceAsListFragment with the results
 * into the fmFragments container. The switcher icon pushes a ServiceAsMapFragment onto the back
 * stack, and back presses pop it before the activity closes. A type picked in the dialog is kept
 * in selectedType and passed to whichever fragment is showing. A place picked in the search screen
 * reloads the list around that place, and tapping an active worker fetches its details and opens
 * WorkerDetailActivity.
 */
package com.dravanix.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.ServiceAsListFragment;
import com.dravanix.android.ServiceAsMapFragment;
import com.dravanix.android.models.WorkerByCategory;
import com.dravanix.android.models.dao.Category;
import com.dravanix.android.models.dao.WorkerDO;
import com.dravanix.android.models.temp_packages.ResponseWorkerInfoById;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Serves as the listener for API results and for the row clicks of both the list and the map
 * fragment.
 */
public class CategoryDetailActivity extends GeneralActivity implements APIConnectionListener, ServiceAsListFragment.OnFragmentInteractionListener, ServiceAsMapFragment.OnFragmentInteractionListener {


    @BindView(R.id.tvSelectCategory)
    TextView tvSelectCategory;
    /**
     * Read from the Intent and may be null; when it is null, or has no id, no request is sent. It
     * is also passed on to WorkerDetailActivity.
     */
    Category category;

    /**
     * Default to 0 when the Intent has no coordinate extras. They are used only for the first
     * request; a searched place reloads with its own coordinates and leaves these fields
     * unchanged.
     */
    double latitude;
    double longitude;

    /**
     * Null until the first successful WorkerByCategory response, and replaced by a new list on
     * each later success; the map fragment is built from it.
     */
    ArrayList<WorkerDO> workers;

    /**
     * -1 means no type is chosen; otherwise it holds the 1-based position of the radio button
     * picked in the type dialog.
     */
    int selectedType;

    public CategoryDetailActivity() {
    }

    @Override
    public void afterOnCreate() {

        // No radio button carries the tag -1, so the first time the dialog opens nothing is
        // pre-checked.
        selectedType = -1;


        // A missing extra or a missing name leaves the toolbar title as the layout sets it.
        category = (Category) getIntent().getSerializableExtra(K.mObject);
        if (category != null && category.getNm() != null)
        ((TextView)findViewById(R.id.tvToolbarTitle)).setText(category.getNm());

        latitude = getIntent().getDoubleExtra(K.mLatitude, 0);
        longitude = getIntent().getDoubleExtra(K.mLongtide, 0);

        // Without a category id no request is sent, so the container stays empty and workers stays
        // null.
        if(category!=null && category.getId()!=null)
        loadWorkerList(category.getId(), latitude, longitude);


    }

    private void loadWorkerList(String id, double lat, double lon) {
        // Coordinates are sent as strings built by concatenation, so 12.5 is sent as "12.5". The
        // reply is handled in onRequestComplete under APIF.WorkerByCategory.
        API.callAPI(mActivity, new API.WorkerByCategory(id, "" + lat, "" + lon), APIF.WorkerByCategory);

    }

    /**
     * A single handler for five views, chosen by view id.
     */
    @OnClick({R.id.fab, R.id.tvSelectCategory, R.id.ivSearch, R.id.ivNavigation, R.id.ivListMapSwitcher})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.fab:
                Intent intent = new Intent(mActivity, SendInquiryActivity.class);
                // Only the category id is passed to SendInquiryActivity.
                intent.putExtra(K.message, category.getId());
                startActivity(intent);
                U.animateStart(mActivity);
                break;
            case R.id.ivSearch:

                // Restricts autocomplete suggestions to the country code "IN".
                AutocompleteFilter filter = new AutocompleteFilter.Builder().setCountry("IN")
                        .build();
                try {
                    // Request code 1 is the value onActivityResult checks for this search. If Play
                    // Services is missing or needs repair, the stack trace is printed and no
                    // screen opens.
                    startActivityForResult(new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                                    .setFilter(filter)
                                    .build(mActivity),
                            1);
                } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivListMapSwitcher:
                switchMapOrListAndIcon();
                break;
            case R.id.tvSelectCategory:
                final Dialog dialog = new Dialog(mActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_select_type, null);
                RadioGroup rg = (RadioGroup) dialogView.findViewById(R.id.rgWorkerType);
                // Tags are 1-based by position: the first button gets 1 and the third gets 3.
                // These are the values selectedType holds.
                for (int i = 0; i < rg.getChildCount(); i++) {
                    final RadioButton rb = (RadioButton) rg.getChildAt(i);
                    rb.setTag(i + 1);
                    rb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The type is stored before refreshList runs, because refreshList
                            // reads selectedType; the dialog closes once a button is tapped.
                            selectedType = (int) v.getTag();
                            tvSelectCategory.setText(rb.getText().toString());
                            dialog.dismiss();
                            refreshList();
                        }
                    });
                }

                // findViewWithTag compares with equals, so the boxed int matches the Integer tags
                // set above. For -1 it finds nothing, and the label keeps its current text.
                RadioButton check = (RadioButton) rg.findViewWithTag(selectedType);
                if (check != null) {
                    check.setChecked(true);
                    tvSelectCategory.setText(check.getText().toString());
                }


                dialog.setContentView(dialogView);
                // The layout is set after setContentView, so the dialog wraps its content instead
                // of using the default window size.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void refreshList() {
        // Filters the list or map fragment in the container. An empty container is left as is.
        if (this.getSupportFragmentManager().findFragmentById(R.id.fmFragments) instanceof ServiceAsListFragment) {
            ((ServiceAsListFragment) this.getSupportFragmentManager().findFragmentById(R.id.fmFragments)).filterData(selectedType);
        } else if (this.getSupportFragmentManager().findFragmentById(R.id.fmFragments) instanceof ServiceAsMapFragment) {
            ((ServiceAsMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.fmFragments)).filterData(selectedType);
        }
    }

    /**
     * In list mode the map opens only when workers is non-empty. It goes on the back stack under
     * "AA" and the search icon is hidden. In map mode the search icon comes back and the back
     * press pops the map entry.
     */
    private void switchMapOrListAndIcon() {
        if (this.getSupportFragmentManager().findFragmentById(R.id.fmFragments) instanceof ServiceAsListFragment) {
            if (workers.size() > 0) {
                FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.anim_right_in, R.anim.anim_left_out, R.anim.anim_left_in, R.anim.anim_right_out);
                transaction.replace(R.id.fmFragments, new ServiceAsMapFragment().newInstance(workers));
                transaction.addToBackStack("AA");
                transaction.commit();

                (findViewById(R.id.ivSearch)).setVisibility(View.GONE);
            } else
                U.showTost(mActivity, "No Worker Found");
        } else if (this.getSupportFragmentManager().findFragmentById(R.id.fmFragments) instanceof ServiceAsMapFragment) {
            (findViewById(R.id.ivSearch)).setVisibility(View.VISIBLE);
            // Pops the map entry pushed above and returns to the list fragment beneath it.
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results end here, before the request code is checked.
        if (resultCode == RESULT_CANCELED) return;

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                // Reloads around the chosen place; on success the list fragment is replaced by a
                // fresh one.
                loadWorkerList(category.getId(), place.getLatLng().latitude, place.getLatLng().longitude);
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                // Errors from the place picker are only logged.
                Log.e("Tag", status.getStatusMessage());
            }
        }
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        switch (apif) {
            case WorkerByCategory:
                WorkerByCategory worker = (WorkerByCategory) response.body();
                // Status 1 counts as success. Any other status shows the server message and keeps
                // the current fragment.
                if (worker.getStatus() == 1) {

                    workers = new ArrayList<>();
                    // One response fills two lists: the full worker list, and the top-five list
                    // that only the list fragment receives.
                    workers.addAll(((WorkerByCategory) response.body()).getData().getWorkerlist());
                    ArrayList<WorkerDO> topfiveworker = new ArrayList<>();
                    topfiveworker.addAll(((WorkerByCategory) response.body()).getData().getTopfiveworker());

                    // An empty result still replaces the fragment, so an empty list is shown
                    // together with the message.
                    if (workers.size() == 0)
                        U.showTost(mActivity, "No Worker Found");

                    FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
                    // The replace is not added to the back stack, so the list stays the base entry
                    // and a back press from it leaves the activity.
                    transaction.replace(R.id.fmFragments, new ServiceAsListFragment().newInstance(workers, topfiveworker));
                    transaction.commit();
                } else
                    U.showTost(mActivity, "" + worker.getMessage());
                break;
            // The reply to the request sent from onRowClick.
            case getWorkerDetailsByWorkerId:
                ResponseWorkerInfoById workerInfoById = (ResponseWorkerInfoById) response.body();
                if (workerInfoById.getStatus() == 1) {
                    ResponseWorkerInfoById.Data data = workerInfoById.getData();
                    // The detail data and the current category both go to WorkerDetailActivity.
                    Intent intent = new Intent(mActivity, WorkerDetailActivity.class).putExtra(K.mObject, data).putExtra(K.message, category);
                    startActivity(intent);
                    U.animateStart(mActivity);
                } else {
                    U.showTost(mActivity, "" + workerInfoById.getMessage());
                }
                break;
        }
    }

    /**
     * Timeouts are ignored for both requests.
     */
    @Override
    public void onRequestTimeOut(APIF apif) {

    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_category_detail);
    }

    /**
     * Cancelled requests are ignored as well.
     */
    @Override
    public void onCancelRequest(APIF apif) {

    }


    @Override
    public void onBackPressed() {
        // The back stack has entries only while the map fragment is showing, so this branch
        // returns to the list and restores the search icon.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            (findViewById(R.id.ivSearch)).setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
            U.animateExit(mActivity);
        }
    }

    @Override
    public void onRowClick(WorkerDO worker) {
        // Only workers whose status equals "active", ignoring case, start a detail request; taps
        // on other workers do nothing.
        if (worker.getStatus().equalsIgnoreCase("active"))
            API.callAPI(mActivity, new API.GetWorkerDetailsByWorkerId(worker.getId()), APIF.getWorkerDetailsByWorkerId);
    }


}
