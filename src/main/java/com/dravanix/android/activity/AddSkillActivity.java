/*
 * Lets the user pick skills, or a single service, from the dashboard category list and returns the
 * choice to the caller. On create it reads the preselected map and the mode from the intent, then
 * requests the categories; the adapter is built only when the response arrives. Done returns the
 * adapter's selection as the activity result, while a cancelled or timed-out category request
 * closes the screen.
 */
package com.dravanix.android.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravanix.android.API.API;
import com.dravanix.android.API.APIF;
import com.dravanix.android.API.configs.APIConnectionListener;
import com.dravanix.android.R;
import com.dravanix.android.adapter.SkillsListAdapter;
import com.dravanix.android.models.Categories;
import com.dravanix.android.models.dao.Category;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.util.HashMap;

import retrofit2.Response;

public class AddSkillActivity extends GeneralActivity implements APIConnectionListener {

    @BindView(R.id.rvSkills)
    RecyclerView rvSkills;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Map received from the caller, keyed by string, used to pre-mark categories in the adapter.
     * It is null when the caller sent no such extra.
     */
    HashMap<String, Category> selectedCategories;
    private SkillsListAdapter adapter;
    boolean singleSelection;
    String postfixToast = "skill";

    @Override
    public void afterOnCreate() {
        selectedCategories = (HashMap<String, Category>) getIntent().getSerializableExtra(K.mObject);
        // The presence of the message extra alone switches the screen to single-selection mode;
        // the extra's value is never read.
        if (getIntent().hasExtra(K.message)) {
            singleSelection = true;
            tvTitle.setText("SELECT SERVICE");
            postfixToast = "service";
        } else
            singleSelection = false;
        rvSkills.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The result reaches onRequestComplete through the shared callback, and that is where the
        // adapter is created and attached.
        API.callAPI(mActivity, new API.dashboardCategory(), APIF.dashboardCategory);
    }

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_add_skill);
    }

    @OnClick({R.id.ivNavigation, R.id.btDone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNavigation:
                onBackPressed();
                break;
            case R.id.btDone:
                HashMap<String, Category> selectedIds = adapter.getSelectedIds();
                // An empty selection keeps the screen open and shows a toast whose last word is
                // "skill" or "service", depending on the mode.
                if (selectedIds.size() == 0) {
                    U.showTost(mActivity, "Please select at least one " + postfixToast);
                } else {
                    Intent intent = new Intent();
                    // The whole selection map is returned under the same key it arrived with, so
                    // the caller can pass it back in on the next visit.
                    intent.putExtra(K.mObject, selectedIds);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }

    @Override
    public void onCancelRequest(APIF apif) {
        // Without the category list the screen has nothing to show, so a cancelled request leaves
        // it.
        switch (apif) {
            case dashboardCategory:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestTimeOut(APIF apif) {
        switch (apif) {
            case dashboardCategory:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRequestComplete(APIF apif, Response response) {
        switch (apif) {
            case dashboardCategory:
                // The body is cast to Categories, so the dashboardCategory request must be
                // declared to return that type.
                Categories categories = (Categories) response.body();
                adapter = new SkillsListAdapter(mActivity, categories.getCategory(), selectedCategories, singleSelection);
                rvSkills.setAdapter(adapter);
                break;
        }
    }
}
