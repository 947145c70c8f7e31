/*
 * Shows one StoreListItem, passed as a Parcelable argument, in a bottom sheet that opens expanded
 * and dismisses itself when hidden. onCreate reads the item back from the arguments, setupDialog
 * inflates item_company_store and expands the sheet, and findViews then fills the logo, title,
 * description and address from the item.
 */
package com.dravanix.android.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravanix.android.R;
import com.dravanix.android.models.product_data.StoreListItem;

public class StoreDetailDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "StoreDetailDialogFragment";
    private static final String STORE_LIST_ITEM = "store_list_item";
    /**
     * Read in onCreate, which runs before setupDialog, so findViews can use it; stays null if no
     * item was passed.
     */
    private StoreListItem storeListItem;

    /**
     * The item travels in the arguments Bundle, so it is restored when the system recreates the
     * fragment.
     */
    public static StoreDetailDialogFragment newInstance(StoreListItem storeListItem) {
        Bundle args = new Bundle();
        args.putString("fragment", TAG);
        args.putParcelable(STORE_LIST_ITEM, storeListItem);
        StoreDetailDialogFragment fragment = new StoreDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The field is set only when the argument holds a non-null item.
            if (arguments.getParcelable(STORE_LIST_ITEM) != null) {
                storeListItem = arguments.getParcelable(STORE_LIST_ITEM);
            }
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_company_store, null);
        dialog.setContentView(v);

        // After setContentView the sheet container is v's parent; its CoordinatorLayout params
        // carry the BottomSheetBehavior that is expanded and watched here.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) v.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        // Views are filled only after setContentView, from the item read in onCreate.
        findViews(v);
    }

    private void findViews(View v) {
        TextView titleTextView = v.findViewById(R.id.item_company_store_textView_title);
        TextView descTextView = v.findViewById(R.id.item_company_store_textView_desc);
        TextView addressTextView = v.findViewById(R.id.item_company_store_textView_address);
        ImageView logoImageView = v.findViewById(R.id.item_company_store_imageView_logo);

        // Glide shows the placeholder drawable while the logo loads; with a null logo the image
        // view keeps what the layout sets.
        if (storeListItem.getLogo() != null) {
            Glide.with(getActivity()).load(storeListItem.getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_default_image_placeholder))
                    .into(logoImageView);
        }
        // A null title or description leaves the layout's text in place rather than clearing it.
        if (storeListItem.getTitle() != null) {
            titleTextView.setText(storeListItem.getTitle());
        }
        if (storeListItem.getShortDescription() != null) {
            // Html.fromHtml(String) is deprecated from API 24 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FROM_HTML_MODE_COMPACT separates block elements with one line break instead of
                // two.
                descTextView.setText(Html.fromHtml(storeListItem.getShortDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                descTextView.setText(Html.fromHtml(storeListItem.getShortDescription()));
            }
        }

        // An address that is null or exactly empty hides the row, e.g. "" gives GONE; any other
        // text, even a single space, is shown.
        if ((storeListItem.getAddress() == null) || (storeListItem.getAddress().equalsIgnoreCase(""))) {
            addressTextView.setVisibility(View.GONE);
        } else {
            addressTextView.setVisibility(View.VISIBLE);
            addressTextView.setText(storeListItem.getAddress());
        }
    }

    /**
     * Hiding the sheet by swipe dismisses the dialog fragment; slide offsets are ignored.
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
