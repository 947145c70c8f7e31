/*
 * Builds a read-only list: the worker's rating entries go straight into a GeneralListAdapter with
 * no event listener, so rows react to nothing, and only the back arrow is wired.
 */
package com.dravanix.android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.models.temp_packages.ResponseWorkerInfoById;
import com.dravanix.android.utils.K;
import com.dravanix.android.utils.U;

import java.util.ArrayList;

/**
 * All reviews of one worker, taken from the worker passed under K.mObject.
 */
public class ReviewListActivity extends GeneralActivity {

    @Override
    LayoutsSettings getLayoutSetting() {
        return new LayoutsSettings(R.layout.activity_review_list);
    }

    @Override
    public void afterOnCreate() {
        // A missing extra leaves worker null, and the getRatting call below then throws.
        ResponseWorkerInfoById.Data worker = (ResponseWorkerInfoById.Data) getIntent().getSerializableExtra(K.mObject);
        RecyclerView rvReviews = (RecyclerView) findViewById(R.id.rvReviews);
        U.initRecyclerViewVertical(mActivity, rvReviews);
        // A null rating list becomes an empty one, so the adapter always gets a list and shows no
        // rows.
        rvReviews.setAdapter(new GeneralListAdapter(worker.getRatting() == null
                ? new ArrayList<ResponseWorkerInfoById.Data.Ratings>() : worker.getRatting(), null, R.layout.row_review_rating));
        findViewById(R.id.ivNavigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        U.animateExit(mActivity);
    }
}
