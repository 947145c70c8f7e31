/*
 * Binds one worker-notification row from the row_notification_worker layout to a
 * ResponseWorkerNotification.Datum item and a GeneralListAdapter.clickHandler. The item's message,
 * image URL, insert date and title fill four views. The handler becomes the click listener of
 * tvSavePhoto. Setters record dirty bits under a lock and request a rebind, and executeBindings
 * consumes those bits to update only the affected views. The static inflate and bind factories
 * check the layout tag before building the binding.
 */
package com.dravanix.android.databinding;

import android.databinding.DataBindingUtil;
import com.dravanix.android.BR;

public class RowNotificationWorkerBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds =null;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSavePhoto;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvViewAll;
    @android.support.annotation.Nullable
    private com.dravanix.android.models.temp_packages.ResponseWorkerNotification.Datum mItem;
    @android.support.annotation.Nullable
    private com.dravanix.android.adapter.GeneralListAdapter.clickHandler mClickHandler;
    /**
     * 0x1 marks an item change, 0x2 a handler change and 0x4 a full rebind; the initial -1L is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @android.support.annotation.NonNull
    private final com.dravanix.android.custom.SquareImageView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public RowNotificationWorkerBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Six tagged views are collected; index 0 is the root LinearLayout and indices 1 to 5 are
        // cast below in the order the layout tags them.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's binding tag is cleared once it has been captured.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dravanix.android.custom.SquareImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSavePhoto = (android.widget.TextView) bindings[5];
        this.tvSavePhoto.setTag(null);
        this.tvViewAll = (android.widget.TextView) bindings[1];
        this.tvViewAll.setTag(null);
        // The root is linked to this binding before the first full bind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, which both masks in executeBindings
                // include, so every view gets refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // A wrong object type for a known id fails with ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.dravanix.android.models.temp_packages.ResponseWorkerNotification.Datum) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.dravanix.android.adapter.GeneralListAdapter.clickHandler) variable);
        }
        else {
            // Ids this layout does not declare return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@android.support.annotation.Nullable com.dravanix.android.models.temp_packages.ResponseWorkerNotification.Datum Item) {
        // The item is stored before bit 0x1 is raised, so the coming pass reads the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.dravanix.android.models.temp_packages.ResponseWorkerNotification.Datum getItem() {
        return mItem;
    }
    public void setClickHandler(@android.support.annotation.Nullable com.dravanix.android.adapter.GeneralListAdapter.clickHandler ClickHandler) {
        // Only bit 0x2 is raised, so changing the handler alone re-runs just the listener branch.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.dravanix.android.adapter.GeneralListAdapter.clickHandler getClickHandler() {
        return mClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 in the constructor), so nothing is ever
        // reported as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset in one locked step, so changes made during this pass
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        com.dravanix.android.models.temp_packages.ResponseWorkerNotification.Datum item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemInsertDate = null;
        com.dravanix.android.adapter.GeneralListAdapter.clickHandler clickHandler = mClickHandler;
        java.lang.String itemMessage = null;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // True for an item change or a full rebind (0x1 | 0x4 = 0x5).
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves all four strings null, so the views receive null values.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.insertDate
                    itemInsertDate = item.getInsertDate();
                    // read item.message
                    itemMessage = item.getMessage();
                }
        }
        // True for a handler change or a full rebind (0x2 | 0x4 = 0x6).
        if ((dirtyFlags & 0x6L) != 0) {



                // Without a handler the local listener remains null.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemMessage);
            // The image URL may be null when the item or its imageUrl is missing.
            com.dravanix.android.models.temp_packages.ResponseWalletDetails.Workercouponcodedetail.loadImage(this.mboundView3, itemImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemInsertDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewAll, itemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null value detaches the earlier listener.
            this.tvSavePhoto.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    @android.support.annotation.NonNull
    public static RowNotificationWorkerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RowNotificationWorkerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching to root only when attachToRoot is set.
        return (RowNotificationWorkerBinding)android.databinding.DataBindingUtil.<RowNotificationWorkerBinding>inflate(inflater, com.dravanix.android.R.layout.row_notification_worker, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RowNotificationWorkerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RowNotificationWorkerBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller must add the root view to a container itself.
        return bind(inflater.inflate(com.dravanix.android.R.layout.row_notification_worker, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RowNotificationWorkerBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RowNotificationWorkerBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for this exact layout is accepted; anything else throws before
        // construction.
        if (!"layout/row_notification_worker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowNotificationWorkerBinding(bindingComponent, view);
    }
    /**
     * Holds the current handler. A null handler yields a null listener from setValue, so onClick
     * never runs without a handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dravanix.android.adapter.GeneralListAdapter.clickHandler value;
        public OnClickListenerImpl setValue(com.dravanix.android.adapter.GeneralListAdapter.clickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view straight to the handler.
            this.value.onClick(view); 
        }
    }
}
