package com.dravanix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravanix.android.BR;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.models.temp_packages.ResponseMarketingList;
import com.dravanix.android.models.temp_packages.ResponseWorkHistory;

/**
 * Binds one row_marketing_contact row to a marketing contact and a click handler: picture, name
 * and mobile number come from the item, and the Call and Delete buttons share one click listener.
 */
public class RowMarketingContactBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView tvCall;
    @NonNull
    public final TextView tvDeleteContact;
    /**
     * Bit 0x1 marks the item, 0x2 the click handler and 0x4 a full rebind; -1 keeps every bit set
     * until invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ResponseMarketingList.Datum mItem;
    @Nullable
    private GeneralListAdapter.clickHandler mClickHandler;
    /**
     * Created once and reused on later rebinds; only the handler inside it is swapped.
     */
    private OnClickListenerImpl mClickHandlerOnClickListener;

    public RowMarketingContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six tagged views, slots 0 to 5, in the layout's binding_N order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCall = (TextView) bindings[4];
        this.tvCall.setTag(null);
        this.tvDeleteContact = (TextView) bindings[5];
        this.tvDeleteContact.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Ids 4 and 2 are the item and the click handler; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((ResponseMarketingList.Datum) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((GeneralListAdapter.clickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable ResponseMarketingList.Datum item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable GeneralListAdapter.clickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResponseMarketingList.Datum item = mItem;
        GeneralListAdapter.clickHandler clickHandler = mClickHandler;
        if ((dirtyFlags & 0x5L) != 0) {
            // The picture goes through the app's "imageUrl1" adapter, which skips an empty URL.
            ResponseWorkHistory.Datum.loadImage(this.mboundView1, item != null ? item.getImage() : null);
            TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getName() : null);
            TextViewBindingAdapter.setText(this.mboundView3, item != null ? item.getMobileno() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            OnClickListenerImpl listener = null;
            if (clickHandler != null) {
                if (mClickHandlerOnClickListener == null) {
                    mClickHandlerOnClickListener = new OnClickListenerImpl();
                }
                listener = mClickHandlerOnClickListener.setValue(clickHandler);
            }
            // Both buttons get the same listener; the handler tells them apart by the view's id.
            this.tvCall.setOnClickListener(listener);
            this.tvDeleteContact.setOnClickListener(listener);
        }
    }

    @NonNull
    public static RowMarketingContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of row_marketing_contact carries this tag; any other view throws.
        if (!"layout/row_marketing_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowMarketingContactBinding(bindingComponent, view);
    }

    /**
     * Forwards a click to the current handler; setValue returns null for a null handler, so no
     * listener holding null is ever attached.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GeneralListAdapter.clickHandler value;

        public OnClickListenerImpl setValue(GeneralListAdapter.clickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
