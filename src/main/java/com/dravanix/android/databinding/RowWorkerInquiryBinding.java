/*
 * Binds one InquiryDO to a row layout that holds a circular profile image, a name text and a
 * description text. Callers get an instance through inflate or bind, then give it an item through
 * setItem or setVariable. Each of these sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object's lock and pushes the item's
 * picture, full name and description into the three views. Bit value 1 means the item changed, and
 * bit value 2 means everything was invalidated.
 */
package com.dravanix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravanix.android.BR;
import com.dravanix.android.R;
import com.dravanix.android.custom.circular_imageview.CircleImageView;
import com.dravanix.android.models.dao.InquiryDO;
import com.dravanix.android.models.temp_packages.ResponseWorkerInfoById;

public class RowWorkerInquiryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CircleImageView workerInquiryProfileImg;
    @NonNull
    public final TextView workerInquiryTxtDescription;
    @NonNull
    public final TextView workerInquiryTxtName;
    /**
     * Pending-change bits are read and written only inside synchronized blocks, so setItem on one
     * thread and executeBindings on another cannot lose a bit.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private InquiryDO mItem;

    /**
     * Passes 0 observable fields to the superclass, so onFieldChange never has a field to react
     * to.
     */
    public RowWorkerInquiryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // mapBindings collects the 4 views of the layout into an array. Index 0 is the root
        // RelativeLayout, 1 the image, 2 the name and 3 the description, which matches the casts
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.workerInquiryProfileImg = (CircleImageView) bindings[1];
        this.workerInquiryProfileImg.setTag(null);
        this.workerInquiryTxtDescription = (TextView) bindings[3];
        this.workerInquiryTxtDescription.setTag(null);
        this.workerInquiryTxtName = (TextView) bindings[2];
        this.workerInquiryTxtName.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views are bound once even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them. Value 2 falls inside mask 3, which
            // executeBindings checks, so the next pass refreshes all three views.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            // Any set bit counts as pending, including the -1 set in the constructor.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted. Any other id returns false, which tells the caller
        // the variable was not applied.
        if (BR.item == variableId) {
            setItem((InquiryDO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference outside the lock, then sets bit 1 under the lock before requesting a
     * rebind. A null item is allowed, and the null branch of executeBindings handles it.
     */
    public void setItem(@Nullable InquiryDO Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public InquiryDO getItem() {
        return this.mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Holds the last name first, then the full display name after the concatenation below.
        String androidDatabindingAdaptersTextViewBindingAdapterSetTextJavaLangCharSequencemItemGetFirstnameJavaLangCharSequencemItemGetLastname;
        String mItemGetProfilePic;
        String mItemGetDescription;
        String mItemGetFirstname;
        // Copies and resets the flags atomically. A change made during this pass therefore sets
        // fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InquiryDO mItem = this.mItem;
        // Mask 3 covers both the item bit (1) and the invalidate bit (2).
        if ((dirtyFlags & 3) != 0) {
            if (mItem != null) {
                mItemGetProfilePic = mItem.getProfilePic();
                mItemGetDescription = mItem.getDescription();
                mItemGetFirstname = mItem.getFirstname();
                androidDatabindingAdaptersTextViewBindingAdapterSetTextJavaLangCharSequencemItemGetFirstnameJavaLangCharSequencemItemGetLastname = mItem.getLastname();
            } else {
                mItemGetProfilePic = null;
                mItemGetDescription = null;
                mItemGetFirstname = null;
                androidDatabindingAdaptersTextViewBindingAdapterSetTextJavaLangCharSequencemItemGetFirstnameJavaLangCharSequencemItemGetLastname = null;
            }
            // Joins first and last name with one space, so firstname "A" and lastname "B" give "A
            // B".
            androidDatabindingAdaptersTextViewBindingAdapterSetTextJavaLangCharSequencemItemGetFirstnameJavaLangCharSequencemItemGetLastname = (mItemGetFirstname + " ") + androidDatabindingAdaptersTextViewBindingAdapterSetTextJavaLangCharSequencemItemGetFirstnameJavaLangCharSequencemItemGetLastname;
        } else {
            // With no relevant bit set, these values go unused, because the matching check below
            // skips every view update.
            mItemGetDescription = null;
            androidDatabindingAdaptersTextViewBindingAdapterSetTextJavaLangCharSequencemItemGetFirstnameJavaLangCharSequencemItemGetLastname = null;
            mItemGetProfilePic = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The image view and the picture string go to a static helper on
            // ResponseWorkerInfoById.Data.Ratings.
            ResponseWorkerInfoById.Data.Ratings.loadImage(this.workerInquiryProfileImg, mItemGetProfilePic);
            TextViewBindingAdapter.setText(this.workerInquiryTxtDescription, mItemGetDescription);
            TextViewBindingAdapter.setText(this.workerInquiryTxtName, androidDatabindingAdaptersTextViewBindingAdapterSetTextJavaLangCharSequencemItemGetFirstnameJavaLangCharSequencemItemGetLastname);
        }
    }

    @NonNull
    public static RowWorkerInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowWorkerInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this binding class for the row_worker_inquiry layout, which is
        // what makes the cast hold.
        return (RowWorkerInquiryBinding) DataBindingUtil.inflate(inflater, R.layout.row_worker_inquiry, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowWorkerInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowWorkerInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.row_worker_inquiry, null, false), bindingComponent);
    }

    @NonNull
    public static RowWorkerInquiryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowWorkerInquiryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout tag is accepted. Any other view raises a
        // RuntimeException that names the tag it found.
        if ("layout/row_worker_inquiry_0".equals(view.getTag())) {
            return new RowWorkerInquiryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
