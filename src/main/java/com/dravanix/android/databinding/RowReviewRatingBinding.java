/*
 * Binds a review row: a card holding a circular profile image, the reviewer's name, a rating bar,
 * rating text and review text, all filled from one ResponseWorkerInfoById.Data.Ratings item.
 * setItem stores the item, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings reads and clears the bits, and when either is set it reads five strings from the
 * item and writes them into the views. The static inflate and bind factories build instances after
 * checking the root view's layout tag.
 */
package com.dravanix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravanix.android.R;
import com.dravanix.android.custom.circular_imageview.CircleImageView;
import com.dravanix.android.models.temp_packages.ResponseWorkerInfoById;

public class RowReviewRatingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CardView handymanDetailModesPaymentCardview;
    @NonNull
    public final CircleImageView reviewProfileImg;
    @NonNull
    public final RatingBar serviceHandymanDetailRatingBar;
    @NonNull
    public final TextView serviceHandymanDetailRatingTxt;
    @NonNull
    public final TextView txtNameReview;
    @NonNull
    private final TextView mboundView5;
    private long mDirtyFlags = -1L;
    @Nullable
    private ResponseWorkerInfoById.Data.Ratings mItem;

    public RowReviewRatingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six views are mapped: 0 is the card root, 1 the profile image, 2 the name, 3 the rating
        // bar, 4 the rating text and 5 the unnamed review text view kept as mboundView5. Each
        // view's tag is cleared after capture.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.handymanDetailModesPaymentCardview = (CardView) bindings[0];
        this.handymanDetailModesPaymentCardview.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.reviewProfileImg = (CircleImageView) bindings[1];
        this.reviewProfileImg.setTag(null);
        this.serviceHandymanDetailRatingBar = (RatingBar) bindings[3];
        this.serviceHandymanDetailRatingBar.setTag(null);
        this.serviceHandymanDetailRatingTxt = (TextView) bindings[4];
        this.serviceHandymanDetailRatingTxt.setTag(null);
        this.txtNameReview = (TextView) bindings[2];
        this.txtNameReview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 and replaces any pending bit 1; executeBindings treats both bits the
            // same because it tests mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted and routed to setItem; every other id returns false
        // without touching state.
        if (4 != variableId) {
            return false;
        }
        setItem((ResponseWorkerInfoById.Data.Ratings) variable);
        return true;
    }

    public void setItem(@Nullable ResponseWorkerInfoById.Data.Ratings item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ResponseWorkerInfoById.Data.Ratings getItem() {
        return this.mItem;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String firstnameWithSpace;
        String fullName;
        String itemStarRatting;
        String itemProfilePic;
        String itemFirstname;
        String itemLastname;
        String itemWorkerReview;
        // The flags are read and zeroed under the lock that setItem writes under, so a concurrent
        // setItem is either seen now or leaves bit 1 for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResponseWorkerInfoById.Data.Ratings item = this.mItem;
        String reviewText = null;
        // Mask 3 combines bit 1 (setItem) and bit 2 (invalidateAll). A null item sets all five
        // fields to null rather than skipping the block, so the views are still written.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                itemStarRatting = item.getStarRatting();
                itemProfilePic = item.getProfilePic();
                itemFirstname = item.getFirstname();
                itemLastname = item.getLastname();
                itemWorkerReview = item.getWorkerReview();
            } else {
                itemStarRatting = null;
                itemProfilePic = null;
                itemFirstname = null;
                itemLastname = null;
                itemWorkerReview = null;
            }
            // Java string concatenation turns null into the text null. A first name A and last
            // name B give "A B", while a null item or null names yield "null null" in the name
            // view.
            firstnameWithSpace = itemFirstname + " ";
            reviewText = itemWorkerReview;
            fullName = firstnameWithSpace + itemLastname;
        } else {
            fullName = null;
            itemStarRatting = null;
            itemProfilePic = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, reviewText);
            // Both the profile image and the rating bar go through the static loadImage on
            // Ratings. The rating bar receives the same star rating string that the next line
            // shows as plain text.
            ResponseWorkerInfoById.Data.Ratings.loadImage(this.reviewProfileImg, itemProfilePic);
            ResponseWorkerInfoById.Data.Ratings.loadImage(this.serviceHandymanDetailRatingBar, itemStarRatting);
            TextViewBindingAdapter.setText(this.serviceHandymanDetailRatingTxt, itemStarRatting);
            TextViewBindingAdapter.setText(this.txtNameReview, fullName);
        }
    }

    @NonNull
    public static RowReviewRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowReviewRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowReviewRatingBinding) DataBindingUtil.inflate(inflater, R.layout.row_review_rating, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowReviewRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowReviewRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.row_review_rating, null, false), bindingComponent);
    }

    @NonNull
    public static RowReviewRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowReviewRatingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's tag string is bound; any other tag throws
        // RuntimeException naming the tag it found.
        if ("layout/row_review_rating_0".equals(view.getTag())) {
            return new RowReviewRatingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
