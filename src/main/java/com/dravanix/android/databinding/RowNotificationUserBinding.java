/*
 * Binds one user-notification row from the row_notification_user layout to a
 * ResponseUserNotification.Datum item and a GeneralListAdapter.clickHandler. The setters store a
 * value, set a dirty bit and ask for a rebind. executeBindings later clears those bits and pushes
 * values only into the views whose inputs changed. Item fields fill the image, message, title,
 * date, sender-name and mobile-number views, and a boolean drives the visibility of one container.
 * The handler becomes the click listener of tvSavePhoto through a reused OnClickListenerImpl.
 * Instances come from the static inflate and bind methods, which check the root view's layout tag.
 */
package com.dravanix.android.databinding;

import android.databinding.DataBindingUtil;
import com.dravanix.android.BR;

public class RowNotificationUserBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds =null;
    @android.support.annotation.NonNull
    public final com.dravanix.android.custom.SquareImageView itemImage;
    @android.support.annotation.NonNull
    public final android.widget.TextView itemMessage;
    @android.support.annotation.NonNull
    public final android.widget.TextView itemWorkerName;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSavePhoto;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvViewAll;
    @android.support.annotation.Nullable
    private com.dravanix.android.models.temp_packages.ResponseUserNotification.Datum mItem;
    @android.support.annotation.Nullable
    private com.dravanix.android.adapter.GeneralListAdapter.clickHandler mClickHandler;
    /**
     * Bit 0x1 means the item changed, 0x2 the click handler and 0x4 a full rebind; -1L sets every
     * bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView4;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public RowNotificationUserBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects the 9 tagged views of the layout into an array; the indices used below must
        // match the order of the tags in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itemImage = (com.dravanix.android.custom.SquareImageView) bindings[2];
        // The tag that mapBindings used to find this view is cleared once the view is stored, and
        // the same is done for each view below.
        this.itemImage.setTag(null);
        this.itemMessage = (android.widget.TextView) bindings[3];
        this.itemMessage.setTag(null);
        this.itemWorkerName = (android.widget.TextView) bindings[5];
        this.itemWorkerName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvSavePhoto = (android.widget.TextView) bindings[8];
        this.tvSavePhoto.setTag(null);
        this.tvViewAll = (android.widget.TextView) bindings[1];
        this.tvViewAll.setTag(null);
        // Links the root view to this binding, then schedules the first pass so every view is
        // filled once before any variable is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x4 falls inside both masks used in executeBindings
                // (0x5 and 0x6), so one flag forces every view to refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to the matching typed setter. The cast throws ClassCastException if
        // the object has the wrong type for that id.
        if (BR.item == variableId) {
            setItem((com.dravanix.android.models.temp_packages.ResponseUserNotification.Datum) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.dravanix.android.adapter.GeneralListAdapter.clickHandler) variable);
        }
        else {
            // An unknown id is reported as not set rather than ignored silently, so the caller can
            // tell.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@android.support.annotation.Nullable com.dravanix.android.models.temp_packages.ResponseUserNotification.Datum Item) {
        // The field is written before the dirty bit is set, so a pass that sees the bit also sees
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.dravanix.android.models.temp_packages.ResponseUserNotification.Datum getItem() {
        return mItem;
    }
    public void setClickHandler(@android.support.annotation.Nullable com.dravanix.android.adapter.GeneralListAdapter.clickHandler ClickHandler) {
        // Marks only bit 0x2, so a handler change leaves the text and image views alone unless the
        // item also changed.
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
        // The constructor registers no observable fields (count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock; a setter called after this
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        java.lang.String itemMessage = null;
        com.dravanix.android.models.temp_packages.ResponseUserNotification.Datum item = mItem;
        java.lang.String itemMobileNo = null;
        java.lang.String itemTitle = null;
        java.lang.String itemWorkerLastName = null;
        com.dravanix.android.adapter.GeneralListAdapter.clickHandler clickHandler = mClickHandler;
        java.lang.String itemInsertDate = null;
        java.lang.String itemWorkerId = null;
        boolean itemWorkerIdEqualsIgnoreCase0 = false;
        java.lang.String itemWorkerFirstName = null;
        java.lang.String mobileNoText = null;
        java.lang.String workerNameText = null;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Runs when the item changed (0x1) or a full rebind is pending (0x4): 0x5 = 0x1 | 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item every string stays null, and the views below are cleared or
                // show the literal "null" in concatenations.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.mobileNo
                    itemMobileNo = item.getMobileNo();
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.workerLastName
                    itemWorkerLastName = item.getWorkerLastName();
                    // read item.insertDate
                    itemInsertDate = item.getInsertDate();
                    // read item.workerId
                    itemWorkerId = item.getWorkerId();
                    // read item.workerFirstName
                    itemWorkerFirstName = item.getWorkerFirstName();
                }


                // read ("Mobile no. : ") + (item.mobileNo)
                mobileNoText = ("Mobile no. : ") + (itemMobileNo);
                // read item.workerId.equalsIgnoreCase("0")
                if (itemWorkerId != null) {
                    // Stays false when workerId is null; true only for the string "0".
                    itemWorkerIdEqualsIgnoreCase0 = itemWorkerId.equalsIgnoreCase("0");
                }
                // read ((("From : ") + (item.workerFirstName)) + (" ")) + (item.workerLastName)
                workerNameText = ((("From : ") + (itemWorkerFirstName)) + (" ")) + (itemWorkerLastName);
        }
        // Runs when the handler changed (0x2) or on a full rebind (0x4): 0x6 = 0x2 | 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null handler the local listener stays null, and tvSavePhoto's listener is
                // removed below.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The URL is passed through unchecked and may be null when the item or its imageUrl is
            // missing.
            com.dravanix.android.models.temp_packages.ResponseWalletDetails.Workercouponcodedetail.loadImage(this.itemImage, itemImageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemMessage, itemMessage);
            // Worked example: first name "Ana" and last name "Ruiz" give "From : Ana Ruiz"; a null
            // last name gives "From : Ana null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemWorkerName, workerNameText);
            // Passes the boolean computed from workerId, so this container's state follows whether
            // workerId equals "0".
            com.dravanix.android.models.temp_packages.ResponseUserNotification.Datum.setVisibility(this.mboundView4, itemWorkerIdEqualsIgnoreCase0);
            // Shows "Mobile no. : " followed by the number, or by "null" when the item or its
            // mobileNo is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mobileNoText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemInsertDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewAll, itemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Setting a null listener here removes any handler set on an earlier pass.
            this.tvSavePhoto.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    @android.support.annotation.NonNull
    public static RowNotificationUserBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RowNotificationUserBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches to root only when attachToRoot is true
        // and returns the binding for the inflated view.
        return (RowNotificationUserBinding)android.databinding.DataBindingUtil.<RowNotificationUserBinding>inflate(inflater, com.dravanix.android.R.layout.row_notification_user, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RowNotificationUserBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RowNotificationUserBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, which checks the
        // layout tag.
        return bind(inflater.inflate(com.dravanix.android.R.layout.row_notification_user, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RowNotificationUserBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RowNotificationUserBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that marks this exact layout; any other view, even one with
        // similar children, is rejected.
        if (!"layout/row_notification_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowNotificationUserBinding(bindingComponent, view);
    }
    /**
     * A listener holder that is kept for the life of the binding. setValue returns null for a null
     * handler, so a listener is attached only when onClick has a handler to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dravanix.android.adapter.GeneralListAdapter.clickHandler value;
        public OnClickListenerImpl setValue(com.dravanix.android.adapter.GeneralListAdapter.clickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the current handler.
            this.value.onClick(view); 
        }
    }
}
