/*
 * Binds one work-history row to a ResponseWorkHistory.Datum item and a
 * GeneralListAdapter.clickHandler. It fills the name, address, date-time, phone, profile image and
 * distance views, and sends clicks on Caller and tvSaveContact to the handler. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views that depend on what changed. The constructor captures the
 * views and forces a first full pass through invalidateAll.
 */
package com.dravanix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import com.dravanix.android.BR;

public class RowWorkHistoryBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both stay null, so mapBindings gets no included layouts and no id-only views to collect.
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
     * Each view below comes from a fixed index of the mapped bindings array. Caller and
     * tvSaveContact are the two views that receive the click listener.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView Caller;
    @NonNull
    public final android.widget.TextView tvSaveContact;
    @NonNull
    private final android.widget.TextView tvName;
    @NonNull
    private final com.dravanix.android.custom.circular_imageview.CircleImageView imageProfile;
    @NonNull
    private final android.widget.TextView tvAddress;
    @NonNull
    private final android.widget.TextView tvDistance;
    @NonNull
    private final android.widget.TextView tvDateTime;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings collects 8 views, indexes 0 to 7, so every cast below must match the layout's
     * view order. The 0 passed to super registers no observed fields, which fits onFieldChange
     * never reacting.
     */
    public RowWorkHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.Caller = (android.widget.TextView) bindings[5];
        this.Caller.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.imageProfile = (com.dravanix.android.custom.circular_imageview.CircleImageView) bindings[2];
        this.imageProfile.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[3];
        this.tvAddress.setTag(null);
        this.tvDistance = (android.widget.TextView) bindings[4];
        this.tvDistance.setTag(null);
        this.tvDateTime = (android.widget.TextView) bindings[6];
        this.tvDateTime.setTag(null);
        this.tvSaveContact = (android.widget.TextView) bindings[7];
        this.tvSaveContact.setTag(null);
        // invalidateAll runs last so the first executeBindings fills every view even if no
        // variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the whole mask with bit 0x4, which both masks in executeBindings contain. 0x4 & 0x5
     * = 0x4 and 0x4 & 0x6 = 0x4, so texts, image, distance and listeners all refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by a setter or invalidateAll has not yet been cleared by
     * executeBindings.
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
     * BR.item goes to setItem and BR.clickHandler to setClickHandler, and a value of the wrong
     * type throws ClassCastException at the cast. Any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dravanix.android.models.temp_packages.ResponseWorkHistory.Datum) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.dravanix.android.adapter.GeneralListAdapter.clickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Sets bit 0x1, which only the 0x5 mask tests. A new item, null included, refreshes texts,
     * image and distance but leaves the listeners alone.
     */
    public void setItem(@Nullable com.dravanix.android.models.temp_packages.ResponseWorkHistory.Datum Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.dravanix.android.models.temp_packages.ResponseWorkHistory.Datum getItem() {
        return mItem;
    }
    /**
     * Sets bit 0x2, which only the 0x6 mask tests, so a new handler rebinds the listeners without
     * re-reading the item.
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
     * The bits are copied and zeroed inside the lock. A setter that runs during this pass
     * therefore marks the next pass instead of being lost. All later tests use the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLatitude = null;
        java.lang.String itemLongitude = null;
        java.lang.String itemDateString = null;
        java.lang.String itemMobileNo = null;
        com.dravanix.android.adapter.GeneralListAdapter.clickHandler clickHandler = mClickHandler;
        java.lang.String itemHomeaddressString = null;
        java.lang.String itemGoogleaddress = null;
        java.lang.String itemFullAddress = null;
        java.lang.String itemDateTime = null;
        java.lang.String itemFirstnameString = null;
        java.lang.String itemFullName = null;
        java.lang.String itemProfilePic = null;
        com.dravanix.android.models.temp_packages.ResponseWorkHistory.Datum item = mItem;
        java.lang.String itemDate = null;
        java.lang.String itemTime = null;
        java.lang.String itemHomeaddress = null;
        java.lang.String itemFirstname = null;
        java.lang.String itemLastname = null;

        // Java turns a null operand of + into the text null. With a null item the name becomes
        // null null and the date-time null, null. A homeaddress of Block 4 with a googleaddress of
        // Main Road gives Block 4 Main Road.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.longitude
                    itemLongitude = item.getLongitude();
                    // read item.googleaddress
                    itemGoogleaddress = item.getGoogleaddress();
                    // read item.mobileNo
                    itemMobileNo = item.getMobileNo();
                    // read item.date
                    itemDate = item.getDate();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.homeaddress
                    itemHomeaddress = item.getHomeaddress();
                    // read item.profilePic
                    itemProfilePic = item.getProfilePic();
                    // read item.firstname
                    itemFirstname = item.getFirstname();
                    // read item.lastname
                    itemLastname = item.getLastname();
                    // read item.latitude
                    itemLatitude = item.getLatitude();
                }


                // read item.date + ", "
                itemDateString = (itemDate) + (", ");
                // read item.homeaddress + " "
                itemHomeaddressString = (itemHomeaddress) + (" ");
                // read item.firstname + " "
                itemFirstnameString = (itemFirstname) + (" ");
                // read item.date + ", " + item.time
                itemDateTime = (itemDateString) + (itemTime);
                // read item.homeaddress + " " + item.googleaddress
                itemFullAddress = (itemHomeaddressString) + (itemGoogleaddress);
                // read item.firstname + " " + item.lastname
                itemFullName = (itemFirstnameString) + (itemLastname);
        }
        // The listener stays null unless the handler bits changed and a handler exists, so
        // clearing the handler removes the listeners from both views.
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        if (((dirtyFlags & 0x6L) != 0) && (clickHandler != null)) {
            // read clickHandler::onClick
            androidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
        }
        // Both views share one listener, so the handler receives the clicked view and has to tell
        // them apart itself.
        if ((dirtyFlags & 0x6L) != 0) {

            this.Caller.setOnClickListener(androidViewViewOnClickListener);
            this.tvSaveContact.setOnClickListener(androidViewViewOnClickListener);
        }
        // Texts go through TextViewBindingAdapter.setText. The picture path and the latitude and
        // longitude strings are handed, with their target views, to static methods on model
        // classes.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.Caller, itemMobileNo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemFullName);
            com.dravanix.android.models.temp_packages.ResponseWorkerInfoById.Data.Ratings.loadImage(this.imageProfile, itemProfilePic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, itemFullAddress);
            com.dravanix.android.models.temp_packages.ResponseWorkHistory.Datum.loadDistance(this.tvDistance, itemLatitude, itemLongitude);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, itemDateTime);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The binding keeps a single instance of this class, created on first use, and rewrites
         * this field through setValue whenever the handler changes.
         */
        private com.dravanix.android.adapter.GeneralListAdapter.clickHandler value;
        public OnClickListenerImpl setValue(com.dravanix.android.adapter.GeneralListAdapter.clickHandler value) {
            this.value = value;
                // Returns itself only for a non-null handler, so a null handler yields a null
                // listener.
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
    private com.dravanix.android.models.temp_packages.ResponseWorkHistory.Datum mItem;
    @Nullable
    private com.dravanix.android.adapter.GeneralListAdapter.clickHandler mClickHandler;
    /**
     * Uses the default component. When attachToRoot is true, the row is added to root.
     */
    @NonNull
    public static RowWorkHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowWorkHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RowWorkHistoryBinding>inflate(inflater, com.dravanix.android.R.layout.row_work_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowWorkHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so parent-dependent layout parameters are not applied. The view
     * then goes through bind for the tag check.
     */
    @NonNull
    public static RowWorkHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dravanix.android.R.layout.row_work_history, null, false), bindingComponent);
    }
    @NonNull
    public static RowWorkHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged layout/row_work_history_0. Any other tag, including null, throws
     * a RuntimeException that shows the tag it found.
     */
    @NonNull
    public static RowWorkHistoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/row_work_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowWorkHistoryBinding(bindingComponent, view);
    }
}
