/*
 * Shows the fragment_product_search layout as a bottom sheet that opens fully expanded and
 * dismisses itself once dragged to the hidden state. newInstance stores only the fragment tag in
 * the arguments.
 */
package com.dravanix.android.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.dravanix.android.R;
import com.dravanix.android.models.product_data.StoreListItem;

public class ProductSearchDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "ProductSearchDialogFragment";
    private static final String STORE_LIST_ITEM = "store_list_item";
    private StoreListItem storeListItem;

    public static ProductSearchDialogFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        ProductSearchDialogFragment fragment = new ProductSearchDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Inflated with no parent; setContentView then places it inside the bottom sheet container
        // whose layout params are read below.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_product_search, null);
        dialog.setContentView(v);

        // After setContentView the sheet container is v's parent inside a CoordinatorLayout, so
        // its layout params carry the BottomSheetBehavior; this order of steps is required.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) v.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // Without a BottomSheetBehavior the sheet is neither expanded nor watched for hiding.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        findViews(v);
    }

    private void findViews(View v) {
    }

    /**
     * Dismissing on STATE_HIDDEN removes the fragment as well as the dialog once the user swipes
     * the sheet away.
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
}
