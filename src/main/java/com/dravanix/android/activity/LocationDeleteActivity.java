/*
 * Deletes several saved locations in one request. afterOnCreate keeps the passed list in locations
 * and shows the addresses in the same order, so a row position maps straight back to a LocationDO.
 * deleteChecked turns the ticked positions into an id string and asks for confirmation before
 * sending it. onRequestComplete shows the server message and closes the screen with RESULT_OK only
 * when the status is 1.
 */
package com.dravanix.android.activity;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.models.dao.LocationDO;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Deletes service locations: lists the saved LocationDOs passed under K.mObject with a tick box
 * each and sends the ticked ids, comma separated, to deleteMultipleLocationByWorkerId. After a
 * delete the screen closes with RESULT_OK, so the caller reloads its list; leaving without one
 * gives RESULT_CANCELED.
 */
public class LocationDeleteActivity extends GeneralActivity implements APIConnectionListener {

    /**
     * Same order as the rows of lvLocations; deleteChecked relies on index i naming the same
     * location in both.
     */
    private ArrayList<LocationDO> locations;
    private ListView lvLocations;

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_location_delete);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void afterOnCreate() {
        // A missing extra leaves this null, and the loop below then throws.
        locations = (ArrayList<LocationDO>) getIntent().getSerializableExtra(K.mObject);
        ArrayList<String> addresses = new ArrayList<>();
        for (LocationDO location : locations) {
            addresses.add(location.getAddress());
        }
        lvLocations = findViewById(R.id.lvLocations);
        lvLocations.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_multiple_choice, addresses));
        findViewById(R.id.ivNavigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.btDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChecked();
            }
        });
    }

    private void deleteChecked() {
        final StringBuilder ids = new StringBuilder();
        // Positions never ticked are absent from this sparse map, and get(i) returns false for
        // them.
        SparseBooleanArray checked = lvLocations.getCheckedItemPositions();
        for (int i = 0; i < locations.size(); i++) {
            if (checked.get(i)) {
                // Ids are joined with commas and no leading separator, e.g. ticked rows 0 and 2
                // holding ids 7 and 9 give "7,9".
                ids.append(ids.length() == 0 ? "" : ",").append(locations.get(i).getId());
            }
        }
        // With nothing ticked, no dialog is shown and no request goes out.
        if (ids.length() == 0) {
            U.showTost(mActivity, "Select the locations to delete");
            return;
        }
        // The request is sent only when the user presses Delete; ids is final so the lambda can
        // read it.
        U.showAlert(mActivity, "Delete locations", "Delete the selected locations?", true, "Delete", "Cancel",
                (dialog, which) -> API.callAPI(mActivity, new API.deleteMultipleLocationByWorkerId(ids.toString()), APIF.deleteMultipleLocationByWorkerId), null);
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
        if (apif != APIF.deleteMultipleLocationByWorkerId || response.body() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(((ResponseBody) response.body()).string());
            U.showTost(mActivity, json.optString(K.message));
            // getInt throws when status is missing or not a number; that lands in the catch and
            // leaves the screen open.
            if (json.getInt(K.status) == 1) {
                // The result is set before finish so the caller receives RESULT_OK and reloads its
                // list.
                setResult(RESULT_OK);
                finish();
                U.animateExit(mActivity);
            }
        } catch (IOException | JSONException e) {
            U.logError("LocationDeleteActivity", "" + e.getMessage());
        }
    }
}
