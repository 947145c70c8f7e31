/*
 * Shows a bottom sheet with a category spinner built from a Data object and two buttons. Picking a
 * spinner entry finds the matching CategoryItem by name and keeps its id. The search button sends
 * that id, and the reset button sends an empty string, to the registered FilterView in a Bundle
 * under CATEGORY_ID, then closes the sheet. setupDialog drives the setup: it inflates the layout,
 * finds the views, and only then fills the spinner, since setUpData needs mainCatSpinner.
 */
package com.dravanix.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import com.dravanix.android.R;
import com.dravanix.android.adapter.SpinnerListAdapter;
import com.dravanix.android.models.Data;
import com.dravanix.android.models.product_data.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class CompanyFilterSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = CompanyFilterSheetFragment.class.getSimpleName();
    public static final String CATEGORY_ID = "category_id";

    private Spinner mainCatSpinner;
    private Button resetFilterButton, searchFilterButton;

    private SpinnerListAdapter mainSpinnerListAdapter;

    /**
     * Dismisses the fragment once the sheet is dragged fully hidden, so swiping the sheet away
     * also closes the dialog fragment.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Starts empty, so newInstance() without data still works, and setUpData then shows only the
     * hint entry.
     */
    private Data data = new Data();
    /**
     * Stays empty until a named category is picked. It keeps its last value when a pick matches no
     * category.
     */
    private String categoryId = "";
    private List<String> categoryStrings = new ArrayList<>(0);
    private FilterView mFilterView;

    public interface FilterView {
        void onFilterDataSelected(Bundle filterData);
    }

    public static CompanyFilterSheetFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        CompanyFilterSheetFragment fragment = new CompanyFilterSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CompanyFilterSheetFragment newInstance(Data data) {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        CompanyFilterSheetFragment fragment = new CompanyFilterSheetFragment();
        fragment.setArguments(args);
        fragment.data = data;
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_company_filter, null);
        dialog.setContentView(contentView);
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // Forces the sheet fully open and routes its state changes to bottomSheetCallback. The
        // instanceof test also rejects null.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        findViews(contentView);
        setUpData();
    }

    private void findViews(View containerView) {
        mainCatSpinner = containerView.findViewById(R.id.fragment_company_filter_spinner_mainCategory);
        resetFilterButton = containerView.findViewById(R.id.fragment_company_filter_button_resetFilter);
        resetFilterButton.setOnClickListener(this);
        searchFilterButton = containerView.findViewById(R.id.fragment_company_filter_button_search);
        searchFilterButton.setOnClickListener(this);
    }

    /**
     * Without a listener, both buttons do nothing and the sheet stays open.
     */
    public void setFilterView(FilterView filterView) {
        this.mFilterView = filterView;
    }

    private void setUpData() {
        categoryStrings.clear();
        if (data.getCategoryItemList() != null) {
            for (CategoryItem categoryItem : data.getCategoryItemList()) {
                categoryStrings.add(categoryItem.getName());
            }
        }
        // The hint is appended after the real names, so it sits at the last index, for example
        // index 2 for two categories.
        categoryStrings.add("Select category");

        mainSpinnerListAdapter = new SpinnerListAdapter(getActivity(), categoryStrings);
        mainCatSpinner.setAdapter(mainSpinnerListAdapter);
        // Preselects the position equal to the adapter's count.
        mainCatSpinner.setSelection(mainSpinnerListAdapter.getCount());
        mainCatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (data.getCategoryItemList() == null) {
                    return;
                }
                for (CategoryItem categoryItem : data.getCategoryItemList()) {
                    // Names are compared case-insensitively. With duplicate names, the last match
                    // in the list wins. A position matching no name, such as the hint, leaves
                    // categoryId unchanged.
                    if (categoryItem.getName().equalsIgnoreCase((String) mainSpinnerListAdapter.getItem(i))) {
                        categoryId = categoryItem.getId();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fragment_company_filter_button_resetFilter: {
                if (mFilterView != null) {
                    // Reset reports an empty id but leaves the local categoryId and the spinner
                    // selection as they are.
                    bundle.putString(CATEGORY_ID, "");
                    mFilterView.onFilterDataSelected(bundle);
                    dismiss();
                }
            }
            break;
            case R.id.fragment_company_filter_button_search: {
                if (mFilterView != null) {
                    bundle.putString(CATEGORY_ID, categoryId);
                    mFilterView.onFilterDataSelected(bundle);
                    dismiss();
                }
            }
            break;
        }
    }
}
