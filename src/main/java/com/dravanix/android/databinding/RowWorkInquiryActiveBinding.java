/*
 * Binds one active work-inquiry row to an InquiryDO item and a GeneralListAdapter.clickHandler.
 * The row shows the sender sentence, description, phone, address, date-time, uploaded image and
 * distance. Clicks on Caller and on the accept and decline views go to the handler. Setters mark
 * dirty bits and request a rebind, and executeBindings consumes those bits to decide which of its
 * two refresh groups to run. Static inflate and bind methods build the binding, and the
 * constructor's invalidateAll forces a complete first pass.
 */
package com.dravanix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.dravanix.android.BR;

public class RowWorkInquiryActiveBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null, so mapBindings works without included layouts or id-only views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    /**
     * These fields are filled from fixed positions in the bindings array. The three click views
     * are public, as is workerInquiryTxtDescription, which only receives text.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView Caller;
    @NonNull
    public final android.widget.TextView tvViewAll;
    @NonNull
    private final android.widget.TextView tvAddress;
    @NonNull
    private final android.widget.TextView tvDistance;
    @NonNull
    private final android.widget.TextView tvDateTime;
    @NonNull
    private final com.dravanix.android.custom.SquareImageView imageUpload;
    @NonNull
    public final android.widget.TextView tvAcceptScheduledRequest;
    @NonNull
    public final android.widget.TextView tvDeclineScheduledRequest;
    @NonNull
    public final android.widget.TextView workerInquiryTxtDescription;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings gathers 10 views, indexes 0 to 9, and each cast depends on that order. Zero
     * observed fields are registered with super, so onFieldChange has nothing to track.
     */
    public RowWorkInquiryActiveBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.Caller = (android.widget.TextView) bindings[4];
        this.Caller.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[2];
        this.tvAddress.setTag(null);
        this.tvDistance = (android.widget.TextView) bindings[3];
        this.tvDistance.setTag(null);
        this.tvDateTime = (android.widget.TextView) bindings[5];
        this.tvDateTime.setTag(null);
        this.imageUpload = (com.dravanix.android.custom.SquareImageView) bindings[6];
        this.imageUpload.setTag(null);
        this.tvAcceptScheduledRequest = (android.widget.TextView) bindings[8];
        this.tvAcceptScheduledRequest.setTag(null);
        this.tvDeclineScheduledRequest = (android.widget.TextView) bindings[9];
        this.tvDeclineScheduledRequest.setTag(null);
        this.tvViewAll = (android.widget.TextView) bindings[1];
        this.tvViewAll.setTag(null);
        this.workerInquiryTxtDescription = (android.widget.TextView) bindings[7];
        this.workerInquiryTxtDescription.setTag(null);
        // setRootTag ties root to this binding before invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the mask to 0x4, a bit both executeBindings masks include. 0x4 & 0x5 and 0x4 & 0x6 are
     * both 0x4, so every view and listener is refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a refresh is still owed. The read takes the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item and BR.clickHandler are accepted, each cast to its type and passed to its
     * setter. For other ids the method returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dravanix.android.models.dao.InquiryDO) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.dravanix.android.adapter.GeneralListAdapter.clickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observable fields exist here, so this always declines to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Bit 0x1 is tested only by the 0x5 mask. A new item refreshes every text, the image and the
     * distance, and skips the listener work.
     */
    public void setItem(@Nullable com.dravanix.android.models.dao.InquiryDO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.dravanix.android.models.dao.InquiryDO getItem() {
        return mItem;
    }
    /**
     * Bit 0x2 is tested only by the 0x6 mask, so swapping handlers touches only the three
     * listeners.
     */
    public void setClickHandler(@Nullable com.dravanix.android.adapter.GeneralListAdapter.clickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public com.dravanix.android.adapter.GeneralListAdapter.clickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * Takes a copy of the bits and zeroes them under the lock, so changes made during this pass
     * wait for the next one. Every later test reads the copy, not the field.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLatitude = null;
        java.lang.String itemLastname = null;
        java.lang.String inquiryText = null;
        java.lang.String itemDate = null;
        java.lang.String itemAddress = null;
        java.lang.String itemGoogleaddress = null;
        java.lang.String itemLongitude = null;
        java.lang.String itemUploadPath = null;
        java.lang.String itemTime = null;
        java.lang.String itemDateTime = null;
        java.lang.String itemDescription = null;
        com.dravanix.android.models.dao.InquiryDO item = mItem;
        com.dravanix.android.adapter.GeneralListAdapter.clickHandler clickHandler = mClickHandler;
        java.lang.String itemMobileNo = null;
        java.lang.String itemHomeaddress = null;

        // Several locals hold intermediate pieces. inquiryText starts as the first name, and
        // itemDateTime and itemAddress start as prefixes before the second part is appended. A
        // null item or field shows as the text null. With no item, tvViewAll reads null null has
        // sent you work inquiry and tvDateTime reads null, null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.latitude
                    itemLatitude = item.getLatitude();
                    // read item.longitude
                    itemLongitude = item.getLongitude();
                    // read item.uploadPath
                    itemUploadPath = item.getUploadPath();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.mobileNo
                    itemMobileNo = item.getMobileNo();
                    // read item.homeaddress
                    itemHomeaddress = item.getHomeaddress();
                    // read item.googleaddress
                    itemGoogleaddress = item.getGoogleaddress();
                    // read item.date
                    itemDate = item.getDate();
                    // read item.firstname
                    inquiryText = item.getFirstname();
                    // read item.lastname
                    itemLastname = item.getLastname();
                }


                // read item.date + ", "
                itemDateTime = (itemDate) + (", ");
                // read item.homeaddress + " "
                itemAddress = (itemHomeaddress) + (" ");
                // read item.firstname + " "
                inquiryText = (inquiryText) + (" ");
                // read item.date + ", " + item.time
                itemDateTime = (itemDateTime) + (itemTime);
                // read item.homeaddress + " " + item.googleaddress
                itemAddress = (itemAddress) + (itemGoogleaddress);
                // read item.firstname + " " + item.lastname
                inquiryText = (inquiryText) + (itemLastname);
                // read (item.firstname + " " + item.lastname) + (" has sent you work inquiry")
                inquiryText = (inquiryText) + (" has sent you work inquiry");
        }
        // Null unless the handler bits changed and a handler is set. A null handler therefore
        // clears the listeners on all three views.
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // The listener object is created once and reused; later passes only swap the handler it
        // forwards to.
        if (((dirtyFlags & 0x6L) != 0) && (clickHandler != null)) {
            // read clickHandler::onClick
            androidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
        }
        // Caller, accept and decline share one listener, so the handler must use the view it
        // receives to know which was clicked.
        if ((dirtyFlags & 0x6L) != 0) {

            this.Caller.setOnClickListener(androidViewViewOnClickListener);
            this.tvAcceptScheduledRequest.setOnClickListener(androidViewViewOnClickListener);
            this.tvDeclineScheduledRequest.setOnClickListener(androidViewViewOnClickListener);
        }
        // Text views use TextViewBindingAdapter.setText. Distance and the uploaded image are
        // delegated to static methods on model classes, given the target view with the coordinate
        // strings or the upload path.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.Caller, itemMobileNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, itemAddress);
            com.dravanix.android.models.temp_packages.ResponseWorkHistory.Datum.loadDistance(this.tvDistance, itemLatitude, itemLongitude);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, itemDateTime);
            com.dravanix.android.models.temp_packages.ResponseWalletDetails.Workercouponcodedetail.loadImage(this.imageUpload, itemUploadPath);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewAll, inquiryText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.workerInquiryTxtDescription, itemDescription);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that onClick passes the clicked view to. It is replaced through setValue on each
         * handler change.
         */
        private com.dravanix.android.adapter.GeneralListAdapter.clickHandler value;
        public OnClickListenerImpl setValue(com.dravanix.android.adapter.GeneralListAdapter.clickHandler value) {
            this.value = value;
                // A null handler makes this return null instead of a listener with nothing to
                // forward to.
                return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
    @Nullable
    private com.dravanix.android.models.dao.InquiryDO mItem;
    @Nullable
    private com.dravanix.android.adapter.GeneralListAdapter.clickHandler mClickHandler;
    /**
     * Falls back to the default component and inflates into root, attaching only when attachToRoot
     * is true.
     */
    @NonNull
    public static RowWorkInquiryActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowWorkInquiryActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates row_work_inquiry_active and returns the matching binding.
        return android.databinding.DataBindingUtil.<RowWorkInquiryActiveBinding>inflate(inflater, com.dravanix.android.R.layout.row_work_inquiry_active, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowWorkInquiryActiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated without a parent and unattached, then checked by bind.
     */
    @NonNull
    public static RowWorkInquiryActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dravanix.android.R.layout.row_work_inquiry_active, null, false), bindingComponent);
    }
    @NonNull
    public static RowWorkInquiryActiveBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view whose tag equals layout/row_work_inquiry_active_0 is accepted. Any other tag,
     * null included, throws a RuntimeException naming the tag found.
     */
    @NonNull
    public static RowWorkInquiryActiveBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/row_work_inquiry_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowWorkInquiryActiveBinding(bindingComponent, view);
    }
}
