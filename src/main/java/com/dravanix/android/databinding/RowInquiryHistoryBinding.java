/*
 * Binds one inquiry-history row. It stores an InquiryHistoryDO item and a click handler, and on
 * rebind fills the mobile number, profile image, request status, date-time and full name, shows or
 * removes the pay-now area, and attaches one shared click listener to the header and the pay-now
 * area. Setters set a dirty bit (1 for the item, 4 for the handler) and request a rebind, while
 * invalidateAll sets bit 8, which both update groups include. executeBindings takes and clears the
 * mask under the object lock and updates only the groups whose inputs changed; the static inflate
 * and bind methods create an instance from the row_inquiry_history layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravanix.android.BR;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.models.dao.InquiryHistoryDO;
import com.dravanix.android.models.temp_packages.ResponseWalletDetails;

public class RowInquiryHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Registers tvWorkerInquiryPayment for lookup by id at slot 8, since that view has no
        // binding tag. executeBindings gives it no values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvWorkerInquiryPayment, 8);
    }

    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView Caller;
    @Nullable
    private InquiryHistoryDO mItem;
    /**
     * Held only for getView. setView sets no dirty bit, so changing it triggers no rebind.
     */
    @Nullable
    private View mView;
    public final LinearLayout llInquiryHeaderClick;
    public final LinearLayout llWorkerPayNow;
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    @Nullable
    private GeneralListAdapter.clickHandler mClickHandler;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SquareImageView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final TextView tvViewAll;
    public final TextView tvWorkerInquiryPayment;

    public RowInquiryHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: indexes 0 to 7 come from binding tags, and index 8 comes from the id lookup
        // in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.Caller = (TextView) bindings[5];
        this.Caller.setTag((Object) null);
        this.llInquiryHeaderClick = (LinearLayout) bindings[1];
        this.llInquiryHeaderClick.setTag((Object) null);
        this.llWorkerPayNow = (LinearLayout) bindings[7];
        this.llWorkerPayNow.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (SquareImageView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.tvViewAll = (TextView) bindings[3];
        this.tvViewAll.setTag((Object) null);
        // This view is found by id, not by a binding tag, so unlike the others it has no tag to
        // clear.
        this.tvWorkerInquiryPayment = (TextView) bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone runs both groups in executeBindings, because the masks 9 and 12 both
            // contain it.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatches a value by its BR id and returns false for ids this layout doesn't declare. The
     * casts are unchecked, so a value of the wrong type for a known id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.setItem((InquiryHistoryDO) variable);
        } else if (BR.view == variableId) {
            this.setView((View) variable);
        } else if (BR.clickHandler == variableId) {
            this.setClickHandler((GeneralListAdapter.clickHandler) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable InquiryHistoryDO Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        // The rebind is scheduled, not run here, so consecutive setter calls end in one binding
        // pass.
        super.requestRebind();
    }

    @Nullable
    public InquiryHistoryDO getItem() {
        return this.mItem;
    }

    public void setView(@Nullable View View) {
        this.mView = View;
    }

    @Nullable
    public View getView() {
        return this.mView;
    }

    public void setClickHandler(@Nullable GeneralListAdapter.clickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public GeneralListAdapter.clickHandler getClickHandler() {
        return this.mClickHandler;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        String requestStatus = null;
        // Snapshot and reset happen together under the lock, so a setter running concurrently
        // marks the fresh mask and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InquiryHistoryDO Item = this.mItem;
        GeneralListAdapter.clickHandler handler = this.mClickHandler;
        String mItemMobileNo = null;
        String mItemProfilePic = null;
        String mItemDateTime = null;
        String mItemFullName = null;
        String mItemGetWorkerAccept = null;
        boolean workerAcceptMissing = false;
        int IsAcceptEvent = 0;
        // Item group: runs when the item changed or everything was invalidated (9 = 1 | 8).
        if ((dirtyFlags & 9L) != 0L) {
            String mItemDate = null;
            String mItemTime = null;
            String mItemFirstname = null;
            String mItemLastname = null;
            boolean mItemAbcs = false;
            if (Item != null) {
                mItemMobileNo = Item.getMobileNo();
                mItemDate = Item.getDate();
                mItemTime = Item.getTime();
                // abcs() controls the pay-now area: true keeps it visible (0) and false removes it
                // (8, View.GONE).
                mItemAbcs = Item.abcs();
                mItemProfilePic = Item.getProfilePic();
                mItemFirstname = Item.getFirstname();
                mItemLastname = Item.getLastname();
                mItemGetWorkerAccept = Item.getWorkerAccept();
            }

            String mItemDateSTR = mItemDate + ", ";
            String mItemFirstnameSTR = mItemFirstname + " ";
            // A null acceptance value is one of the two cases that make the request count as
            // pending below.
            workerAcceptMissing = mItemGetWorkerAccept == null;
            if ((dirtyFlags & 9L) != 0L) {
                if (mItemAbcs) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (workerAcceptMissing) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            // Example: date D and time H give "D, H". A null item gives "null, null", and the name
            // line likewise reads "null null".
            mItemDateTime = mItemDateSTR + mItemTime;
            IsAcceptEvent = mItemAbcs ? 0 : 8;
            mItemFullName = mItemFirstnameSTR + mItemLastname;
        }

        OnClickListenerImpl clickListener = null;
        // Click group: runs when the handler changed or everything was invalidated (12 = 4 | 8). A
        // null handler leaves clickListener null, which clears both listeners below.
        if ((dirtyFlags & 12L) != 0L && handler != null) {
            if (this.mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                this.mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }

            clickListener = this.mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
        }

        boolean requestPending = false;
        // Bit 256 is set above only when the item group ran with a non-null acceptance value, so
        // isEmpty is reached only for a real string. An empty string also counts as pending.
        if ((dirtyFlags & 256L) != 0L && mItemGetWorkerAccept != null) {
            requestPending = mItemGetWorkerAccept.isEmpty();
        }

        if ((dirtyFlags & 9L) != 0L) {
            // a missing acceptance value counts as pending
            if (workerAcceptMissing) {
                requestPending = true;
            }

            if (requestPending) {
                dirtyFlags |= 32L;
            } else {
                dirtyFlags |= 16L;
            }

            // Result: a null or empty acceptance value gives "Request is Pending", and any other
            // value gives "Request has been accepted.".
            requestStatus = requestPending ? "Request is Pending" : "Request has been accepted.";
        }

        // The status text is written only in this group, where requestStatus was computed, so a
        // change to the handler alone leaves the texts as they are.
        if ((dirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(this.Caller, mItemMobileNo);
            this.llWorkerPayNow.setVisibility(IsAcceptEvent);
            ResponseWalletDetails.Workercouponcodedetail.loadImage(this.mboundView2, mItemProfilePic);
            TextViewBindingAdapter.setText(this.mboundView4, requestStatus);
            TextViewBindingAdapter.setText(this.mboundView6, mItemDateTime);
            TextViewBindingAdapter.setText(this.tvViewAll, mItemFullName);
        }

        if ((dirtyFlags & 12L) != 0L) {
            // Both areas get the same listener instance, which passes the clicked View on to the
            // handler.
            this.llInquiryHeaderClick.setOnClickListener(clickListener);
            this.llWorkerPayNow.setOnClickListener(clickListener);
        }

    }

    @NonNull
    public static RowInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowInquiryHistoryBinding) DataBindingUtil.<RowInquiryHistoryBinding>inflate(inflater, R.layout.row_inquiry_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowInquiryHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_inquiry_history, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static RowInquiryHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowInquiryHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout's tag is accepted. Any other view throws
        // RuntimeException.
        if (!"layout/row_inquiry_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowInquiryHistoryBinding(bindingComponent, view);
        }
    }

    /**
     * No observable fields were registered (the super call passed 0), so there is no field change
     * to handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards clicks to the handler it holds. The binding keeps one instance and retargets it on
     * each rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GeneralListAdapter.clickHandler value;

        public RowInquiryHistoryBinding.OnClickListenerImpl setValue(GeneralListAdapter.clickHandler value) {
            this.value = value;
            // A null handler returns null, so the result can go straight to setOnClickListener to
            // clear it.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
