/*
 * Shows a full-height bottom sheet where the user narrows a product list by a three-level category
 * cascade, a multi-select series list and a price range, then hands the choice back through
 * FilterView as a Bundle keyed by the constants below. setupDialog builds everything in a fixed
 * order: it finds the views, fills the spinners from the Data model, then sets visibility from
 * calledFromCategory. Selecting a spinner item rebuilds the spinner one level down and stores the
 * matching id in categoryId, spinnerMidId or spinnerSubId. onClick reads those three fields when
 * search is pressed. setCalledFromCategory has effect only when called before the dialog is set
 * up, and the buttons report nothing until setFilterView has supplied a listener.
 */
package com.dravanix.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravanix.android.R;
import com.dravanix.android.adapter.SeriesListAdapter;
import com.dravanix.android.adapter.SpinnerListAdapter;
import com.dravanix.android.models.Data;
import com.dravanix.android.models.product_data.CategoryItem;
import com.dravanix.android.models.product_data.MiddleCategoryItem;
import com.dravanix.android.models.product_data.ProductSeriesItem;
import com.dravanix.android.models.product_data.SubCategoryItem;
import com.dravanix.android.utils.MultiSelectionSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class FilterSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public final static String TAG = "FilterSheetFragment";

    /**
     * Keys of the result Bundle passed to FilterView.onFilterDataSelected; the category, series
     * and price values are strings and FROM_FUTURE_PRODUCT is a boolean.
     */
    public static final String CATEGORY_ID = "category_id", MID_CATEGORY_ID = "middle_category_id", SERIES = "series", START_PRICE = "start_price", END_PRICE = "end_price", SUB_CATEGORY_ID = "sub_category_id", FROM_FUTURE_PRODUCT = "future_product";

    private Spinner mainCatSpinner, middleCatSpinner, subCatSpinner;
    private TextView seriesTextView;
    private RecyclerView seriesRecyclerView;
    private Button resetFilterButton, searchFilterButton, viewFutureProductsButton;
    private EditText startPriceEditText, endPriceEditText;

    private SeriesListAdapter seriesListAdapter;
    private SpinnerListAdapter mainSpinnerListAdapter;
    private SpinnerListAdapter midSpinnerListAdapter;
    private SpinnerListAdapter subSpinnerListAdapter;

    private FilterView mFilterView;

    /**
     * Category and series source, replaced by newInstance(Data, String); setUpData,
     * setUpRecyclerData and updateData each check the lists they read for null before using them.
     */
    private Data data = new Data();

    /**
     * Ids sent on search; each stays "" until a matching spinner item is chosen, and choosing a
     * new main category resets the other two to "".
     */
    private String categoryId = "", spinnerMidId = "", spinnerSubId = "";

    /**
     * true hides the main category spinner and shows the price fields, using the categoryId passed
     * in; false does the reverse and lets the user pick the main category.
     */
    private boolean calledFromCategory = true;


    private List<String> categoryStrings = new ArrayList<>(0), midCategoryStrings = new ArrayList<>(0), subCategoryStrings = new ArrayList<>(0);
    /**
     * Index into the category list whose middle categories are shown when calledFromCategory is
     * true.
     */
    private int tempCatId;
    MultiSelectionSpinner fragment_filter_spinner_series;



    public static FilterSheetFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        FilterSheetFragment f = new FilterSheetFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * data and categoryId are held only in fields, not in the arguments Bundle, which carries just
     * the fragment tag.
     */
    public static FilterSheetFragment newInstance(Data data, String categoryId) {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        FilterSheetFragment f = new FilterSheetFragment();
        f.setArguments(args);
        f.data = data;
        f.categoryId = categoryId;
        return f;
    }

    /**
     * Closes the dialog fragment when the sheet reaches the hidden state, for example after being
     * swiped down.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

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


    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_filter_products, null);
        dialog.setContentView(contentView);
        // After setContentView the content view's parent is the bottom sheet container, whose
        // CoordinatorLayout params carry the BottomSheetBehavior used below.
        CoordinatorLayout.LayoutParams layoutParams =
                (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        View parent = (View) contentView.getParent();
        parent.setFitsSystemWindows(true);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(parent);
        contentView.measure(0, 0);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Using the full display height for both the peek height and the sheet's layout height
        // makes the sheet open at full height rather than partly visible.
        int height = displayMetrics.heightPixels;
        bottomSheetBehavior.setPeekHeight(height);
        if (layoutParams.getBehavior() instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) layoutParams.getBehavior()).setBottomSheetCallback(bottomSheetCallback);
        }
        layoutParams.height = height;
        parent.setLayoutParams(layoutParams);
        // findViews must run first because every following step writes to the views it looks up;
        // updateData runs last to set visibility on the filled spinners.
        findViews(contentView);
        setUpData();
        setUpRecyclerData();
        updateData();

    }

    private void findViews(View view) {
        mainCatSpinner = view.findViewById(R.id.fragment_filter_spinner_mainCategory);
        middleCatSpinner = view.findViewById(R.id.fragment_filter_spinner_middleCategory);
        subCatSpinner = view.findViewById(R.id.fragment_filter_spinner_subCategory);
        seriesTextView = view.findViewById(R.id.fragment_filter_textView_series);
        seriesRecyclerView = view.findViewById(R.id.fragment_filter_recyclerView_series);
        resetFilterButton = view.findViewById(R.id.fragment_filter_button_resetFilter);
        resetFilterButton.setOnClickListener(this);
        searchFilterButton = view.findViewById(R.id.fragment_filter_button_search);
        searchFilterButton.setOnClickListener(this);
        viewFutureProductsButton = view.findViewById(R.id.fragment_filter_button_viewFutureProducts);
        viewFutureProductsButton.setOnClickListener(this);
        startPriceEditText = view.findViewById(R.id.fragment_filter_editText_startPrice);
        endPriceEditText = view.findViewById(R.id.fragment_filter_editText_endPrice);

        fragment_filter_spinner_series = view.findViewById(R.id.fragment_filter_spinner_series);

    }

    public void setFilterView(FilterView filterView) {
        this.mFilterView = filterView;
    }

    public void setCalledFromCategory(boolean calledFromCategory) {
        this.calledFromCategory = calledFromCategory;
    }

    /**
     * When the user picks the main category, the main spinner gets every category name plus a
     * trailing "Select category" entry; when opened from a category, only the middle spinner for
     * categoryId is built.
     */
    private void setUpData() {
        if (!calledFromCategory) {
            categoryStrings.clear();
            if (data.getCategoryItemList() != null) {
                for (CategoryItem categoryItem : data.getCategoryItemList()) {
                    categoryStrings.add(categoryItem.getName());
                }
            }
            categoryStrings.add("Select category");
            mainSpinnerListAdapter = new SpinnerListAdapter(getActivity(), categoryStrings);
            mainCatSpinner.setAdapter(mainSpinnerListAdapter);
            mainCatSpinner.setSelection(mainSpinnerListAdapter.getCount());
            mainCatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerCatId, long l) {
                    if (data.getCategoryItemList() == null) return;
                    for (CategoryItem item : data.getCategoryItemList()) {
                        if (item.getName().equalsIgnoreCase((String) mainSpinnerListAdapter.getItem(spinnerCatId))) {
                            categoryId = item.getId();
                            spinnerMidId = "";
                            spinnerSubId = "";
                            setUpMiddleData(spinnerCatId);
                            subCategoryStrings.clear();
                            subSpinnerListAdapter = new SpinnerListAdapter(getActivity(), subCategoryStrings);
                            subCatSpinner.setAdapter(subSpinnerListAdapter);
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else {
            // Does nothing when there are no categories. The last item whose id equals
            // categoryId wins. With no match, tempCatId keeps its value (0 on first use), so the
            // first category's middle list is shown.
            if (data.getCategoryItemList() == null || data.getCategoryItemList().isEmpty()) return;
            for (int i = 0; i < data.getCategoryItemList().size(); i++) {
                if (data.getCategoryItemList().get(i).getId().equalsIgnoreCase(categoryId)) {
                    tempCatId = i;
                }
            }
            setUpMiddleData(tempCatId);
        }
    }

    /**
     * Rebuilds the middle spinner for the category at index spinnerCatId, which must be a valid
     * index into a non-null category list; the placeholder goes last, as in the main spinner.
     */
    private void setUpMiddleData(final int spinnerCatId) {
        midCategoryStrings.clear();
        if (data.getCategoryItemList().get(spinnerCatId).getMiddleCategory() != null) {
            for (MiddleCategoryItem midCategoryItem : data.getCategoryItemList().get(spinnerCatId).getMiddleCategory()) {
                midCategoryStrings.add(midCategoryItem.getName());
            }
        }
        midCategoryStrings.add("Select category");
        midSpinnerListAdapter = new SpinnerListAdapter(getActivity(), midCategoryStrings);
        middleCatSpinner.setAdapter(midSpinnerListAdapter);
        middleCatSpinner.setSelection(midSpinnerListAdapter.getCount());
        middleCatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerMidId, long l) {
                if (data.getCategoryItemList().get(spinnerCatId).getMiddleCategory() == null) return;
                for (MiddleCategoryItem item : data.getCategoryItemList().get(spinnerCatId).getMiddleCategory()) {
                    if (item.getName().equalsIgnoreCase((String) midSpinnerListAdapter.getItem(spinnerMidId))) {
                        FilterSheetFragment.this.spinnerMidId = item.getId();
                        setUpSubData(spinnerCatId, spinnerMidId);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Same pattern one level down: both indexes must be valid, and the chosen subcategory only
     * sets spinnerSubId, with no further spinner to rebuild.
     */
    private void setUpSubData(final int spinnerCatId, final int spinnerMidId) {
        subCategoryStrings.clear();
        if (data.getCategoryItemList().get(spinnerCatId).getMiddleCategory().get(spinnerMidId).getSubCategoryItemList() != null) {
            for (SubCategoryItem subCategoryItem : data.getCategoryItemList().get(spinnerCatId).getMiddleCategory().get(spinnerMidId).getSubCategoryItemList()) {
                subCategoryStrings.add(subCategoryItem.getName());
            }
        }
        subCategoryStrings.add("Select category");
        subSpinnerListAdapter = new SpinnerListAdapter(getActivity(), subCategoryStrings);
        subCatSpinner.setAdapter(subSpinnerListAdapter);
        subCatSpinner.setSelection(subSpinnerListAdapter.getCount());
        subCatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerSubId, long l) {
                if (data.getCategoryItemList().get(spinnerCatId).getMiddleCategory().get(spinnerMidId).getSubCategoryItemList() == null) return;
                for (SubCategoryItem item : data.getCategoryItemList().get(spinnerCatId).getMiddleCategory().get(spinnerMidId).getSubCategoryItemList()) {
                    if (item.getName().equalsIgnoreCase((String) subSpinnerListAdapter.getItem(spinnerSubId))) {
                        FilterSheetFragment.this.spinnerSubId = item.getId();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Fills the multi-select series spinner with each distinct series name in first-seen order,
     * for example A, B, A gives [A, B]; with no names the spinner's items are left untouched.
     */
    private void setUpRecyclerData() {
        List<String> strings = new ArrayList<>();
        if (data.getProductSeriesItemList() != null) {
            for (ProductSeriesItem productSeriesItem : data.getProductSeriesItemList()) {
                if (!strings.contains(productSeriesItem.getSeries())) {
                    strings.add(productSeriesItem.getSeries());
                }
            }
        }
        if (strings.size() > 0) {
            fragment_filter_spinner_series.setItems(strings);
        }
    }

    private void updateData() {
        if (calledFromCategory) {
            mainCatSpinner.setVisibility(View.GONE);
            startPriceEditText.setVisibility(View.VISIBLE);
            endPriceEditText.setVisibility(View.VISIBLE);
        } else {
            mainCatSpinner.setVisibility(View.VISIBLE);
            startPriceEditText.setVisibility(View.GONE);
            endPriceEditText.setVisibility(View.GONE);
        }

        // Visibility follows the raw series list size, not the de-duplicated names built in
        // setUpRecyclerData.
        if (data.getProductSeriesItemList() != null && data.getProductSeriesItemList().size() > 0) {
            fragment_filter_spinner_series.setVisibility(View.VISIBLE);
        } else {
            fragment_filter_spinner_series.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // A fresh Bundle per click, so each button reports only the keys it sets.
        Bundle dataBundle = new Bundle();
        switch (view.getId()) {
            case R.id.fragment_filter_button_resetFilter:
                if (mFilterView != null) {
                    // Reset from a category sends an empty Bundle; otherwise the Bundle carries
                    // CATEGORY_ID set to "". The sheet is dismissed only when a listener is set.
                    if (calledFromCategory) {
                        mFilterView.onFilterDataSelected(dataBundle);
                    } else {
                        dataBundle.putString(CATEGORY_ID, "");
                        mFilterView.onFilterDataSelected(dataBundle);
                    }
                    dismiss();
                }
                break;
            case R.id.fragment_filter_button_search:

                // The three ids are always put, as "" when nothing was chosen at that level, while
                // series and prices are added only when present; prices go as the raw typed text.
                dataBundle.putString(CATEGORY_ID, categoryId);
                dataBundle.putString(MID_CATEGORY_ID, spinnerMidId);
                dataBundle.putString(SUB_CATEGORY_ID, spinnerSubId);
                // An empty selection still adds SERIES, with the value "" from getSeries.
                if (fragment_filter_spinner_series.getSelectedStrings() != null) {
                    dataBundle.putString(SERIES, getSeries(fragment_filter_spinner_series.getSelectedStrings()));
                }
                if (!startPriceEditText.getText().toString().equalsIgnoreCase("")) {
                    dataBundle.putString(START_PRICE, startPriceEditText.getText().toString());
                }
                if (!endPriceEditText.getText().toString().equalsIgnoreCase("")) {
                    dataBundle.putString(END_PRICE, endPriceEditText.getText().toString());
                }
                if (mFilterView != null) {
                    mFilterView.onFilterDataSelected(dataBundle);
                    dismiss();
                }
                break;
            case R.id.fragment_filter_button_viewFutureProducts:
                // Only the flag is sent; any category, series or price choices are left out of
                // this Bundle.
                dataBundle.putBoolean(FROM_FUTURE_PRODUCT, true);
                if (mFilterView != null) {
                    mFilterView.onFilterDataSelected(dataBundle);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Encodes the names as a JSON array string, e.g. [A, B] becomes ["A","B"]; an empty list gives
     * "" instead of "[]". The list must not be null.
     */
    public String getSeries(List<String> strings) {
        if (strings.size() == 0) {
            return "";
        }

        JSONArray jsonArray = new JSONArray(strings);
        return jsonArray.toString();
    }

    /**
     * Receives the result Bundle from any of the three buttons; the fragment dismisses itself
     * right after the call.
     */
    public interface FilterView {
        void onFilterDataSelected(Bundle bundle);
    }
}
