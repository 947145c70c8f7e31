/*
 * Binds one InquiryDO and a GeneralListAdapter.clickHandler onto a row of ten views from the
 * row_work_inquiry_pending layout, which adds accept and decline actions. setItem and
 * setClickHandler set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the object lock, then writes item texts, distance and image, and wires one
 * shared click listener onto three views. The constructor calls invalidateAll so the first pass
 * fills everything, and the static inflate and bind methods are the ways to obtain an instance.
 */
package com.dravanix.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravanix.android.BR;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.models.dao.InquiryDO;

public class RowWorkInquiryPendingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final TextView Caller;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView addressView;
    @NonNull
    private final TextView distanceView;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final SquareImageView imageView;
    @NonNull
    public final TextView tvAcceptScheduledRequest;
    @NonNull
    public final TextView tvDeclineScheduledRequest;
    @NonNull
    public final TextView tvViewAll;
    @NonNull
    public final TextView workerInquiryTxtDescription;

    // variables
    @Nullable
    private InquiryDO mItem;
    @Nullable
    private GeneralListAdapter.clickHandler mClickHandler;
    /**
     * One listener object is reused on every rebind and created lazily the first time a non-null
     * handler arrives; setValue only swaps its target.
     */
    private RowWorkInquiryPendingBinding.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * Pending-change bits as in the flag mapping at the end of the class, guarded by
     * synchronized(this). The constructor's invalidateAll replaces the all-ones start value with
     * 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RowWorkInquiryPendingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Gathers the ten views of the layout. Each index below must match that view's type in the
        // layout, or the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.Caller = (android.widget.TextView) bindings[4];
        // Mapped views get their tags reset to null, and setRootTag later sets the root view's
        // tag.
        this.Caller.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressView = (android.widget.TextView) bindings[2];
        this.addressView.setTag(null);
        this.distanceView = (android.widget.TextView) bindings[3];
        this.distanceView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[5];
        this.timeView.setTag(null);
        this.imageView = (com.dravanix.android.custom.SquareImageView) bindings[6];
        this.imageView.setTag(null);
        this.tvAcceptScheduledRequest = (android.widget.TextView) bindings[8];
        this.tvAcceptScheduledRequest.setTag(null);
        this.tvDeclineScheduledRequest = (android.widget.TextView) bindings[9];
        this.tvDeclineScheduledRequest.setTag(null);
        this.tvViewAll = (android.widget.TextView) bindings[1];
        this.tvViewAll.setTag(null);
        this.workerInquiryTxtDescription = (android.widget.TextView) bindings[7];
        this.workerInquiryTxtDescription.setTag(null);
        setRootTag(root);
        // Guarantees that the first executeBindings pass covers the item views and the click
        // wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-bindings bit, and both masks 0x5 and 0x6 include it. Assigning it
                // drops any narrower bits, because the full pass covers them anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings is the only place that
            // clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are only two known ids here. Any other id returns false, and a wrongly typed value
        // throws ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((InquiryDO) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((GeneralListAdapter.clickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable InquiryDO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every item field and rewrite the texts, distance
            // and image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public InquiryDO getItem() {
        return mItem;
    }
    public void setClickHandler(@Nullable GeneralListAdapter.clickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 makes the next pass rewire the listeners on the caller, accept and decline
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public GeneralListAdapter.clickHandler getClickHandler() {
        return mClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means that no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step. A setter that runs after this
        // re-marks the field and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemLongitude = null;
        java.lang.String ItemGoogleaddress = null;
        java.lang.String ItemMobileNo = null;
        android.view.View.OnClickListener ClickHandlerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String ItemUploadPath = null;
        java.lang.String ItemTime = null;
        // The pass reads mItem and mClickHandler once into locals, so one pass never mixes two
        // items or two handlers.
        com.dravanix.android.models.dao.InquiryDO Item = mItem;
        java.lang.String ItemDate = null;
        java.lang.String ItemHomeaddress = null;
        java.lang.String ItemDescription = null;
        java.lang.String ItemFirstname = null;
        java.lang.String ItemLastname = null;
        java.lang.String ItemLatitude = null;
        com.dravanix.android.adapter.GeneralListAdapter.clickHandler ClickHandler = mClickHandler;
        java.lang.String JavaLangStringFillAcceptInquiry = null;

        // 0x5 matches an item change (0x1) or a full invalidation (0x4). For example, firstname F
        // and lastname L give "F L has sent you work inquiry" for tvViewAll.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item all reads stay null, and Java string concatenation turns them
                // into the text null. The time text becomes "null, null" and the address becomes
                // "null null".
                if (Item != null) {
                    // read Item.longitude
                    ItemLongitude = Item.getLongitude();
                    // read Item.googleaddress
                    ItemGoogleaddress = Item.getGoogleaddress();
                    // read Item.mobileNo
                    ItemMobileNo = Item.getMobileNo();
                    // read Item.date
                    ItemDate = Item.getDate();
                    // read Item.uploadPath
                    ItemUploadPath = Item.getUploadPath();
                    // read Item.time
                    ItemTime = Item.getTime();
                    // read Item.homeaddress
                    ItemHomeaddress = Item.getHomeaddress();
                    // read Item.description
                    ItemDescription = Item.getDescription();
                    // read Item.firstname
                    ItemFirstname = Item.getFirstname();
                    // read Item.lastname
                    ItemLastname = Item.getLastname();
                    // read Item.latitude
                    ItemLatitude = Item.getLatitude();
                }


                    // read (Item.date) + (", ")
                    JavaLangStringFillAcceptInquiry = ((ItemDate)) + (", ");
                // read ((Item.date) + (", ")) + (Item.time)
                JavaLangStringFillAcceptInquiry = (JavaLangStringFillAcceptInquiry) + (ItemTime);


            // read ((Item.homeaddress) + (" ")) + (Item.googleaddress)
            ItemGoogleaddress = (ItemHomeaddress + " ") + (ItemGoogleaddress);
            // read (((Item.firstname) + (" ")) + (Item.lastname)) + (" has sent you work inquiry")
            ItemLastname = (((ItemFirstname + " ") + (ItemLastname)) + (" has sent you work inquiry"));
        }
        // 0x6 matches a handler change (0x2) or a full invalidation (0x4). A null handler leaves
        // the local listener null, which clears the listeners on all three views below.
        if ((dirtyFlags & 0x6L) != 0) {

                if (ClickHandler != null) {
                    // read ClickHandler::onClick
                    if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mClickHandlerOnClickAndroidViewViewOnClickListener = new RowWorkInquiryPendingBinding.OnClickListenerImpl();
                    }
                    // Retargets the existing listener, so the views keep the same listener object
                    // while clicks reach the new handler.
                    mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(ClickHandler);
                    ClickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener;
                }
        }
        // The time text is written whether or not the date is present; this row has no visibility
        // rule for it.
        if ((dirtyFlags & 0x5L) != 0) {

            // read Item.mobileNo
            android.databinding.adapters.TextViewBindingAdapter.setText(this.Caller, ItemMobileNo);
            // read ((Item.homeaddress) + (" ")) + (Item.googleaddress)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, ItemGoogleaddress);
            // A static helper turns the latitude and longitude strings into the distance view's
            // content; both are null when the item is null.
            com.dravanix.android.models.temp_packages.ResponseWorkHistory.Datum.loadDistance( this.distanceView,  ItemLatitude,  ItemLongitude);
            // read ((Item.date) + (", ")) + (Item.time)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, JavaLangStringFillAcceptInquiry);
            // A static helper of ResponseWalletDetails.Workercouponcodedetail loads the image from
            // uploadPath.
            com.dravanix.android.models.temp_packages.ResponseWalletDetails.Workercouponcodedetail.loadImage( this.imageView,  ItemUploadPath);
            // read (((Item.firstname) + (" ")) + (Item.lastname)) + (" has sent you work inquiry")
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewAll, ItemLastname);
            // read Item.description
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workerInquiryTxtDescription, ItemDescription);
        }
        // All three views share one listener. The handler tells them apart only by the view passed
        // to onClick.
        if ((dirtyFlags & 0x6L) != 0) {

            this.Caller.setOnClickListener(ClickHandlerOnClickAndroidViewViewOnClickListener);
            // Accept and decline get no listener of their own; their clicks go to the same
            // clickHandler.onClick as the caller view.
            this.tvAcceptScheduledRequest.setOnClickListener(ClickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvDeclineScheduledRequest.setOnClickListener(ClickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static RowWorkInquiryPendingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent. With attachToRoot true, the row is added to
        // root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowWorkInquiryPendingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (RowWorkInquiryPendingBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.dravanix.android.R.layout.row_work_inquiry_pending, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowWorkInquiryPendingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowWorkInquiryPendingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied.
        // The result then passes through bind's tag check.
        return bind(inflater.inflate(com.dravanix.android.R.layout.row_work_inquiry_pending, null, false), bindingComponent);
    }
    @NonNull
    public static RowWorkInquiryPendingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowWorkInquiryPendingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag is "layout/row_work_inquiry_pending_0" is accepted. Any other view
        // throws here and reports its actual tag.
        if (!"layout/row_work_inquiry_pending_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowWorkInquiryPendingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): all bindings (invalidateAll)
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GeneralListAdapter.clickHandler value;
        /**
         * Returns this for a non-null handler and null otherwise.
         */
        public OnClickListenerImpl setValue(GeneralListAdapter.clickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, which may be the caller, accept or decline view, to the
            // stored handler.
            this.value.onClick(arg0);
        }
    }
}
