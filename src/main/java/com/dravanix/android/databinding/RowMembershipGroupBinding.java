package com.dravanix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dravanix.android.BR;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.models.temp_packages.ResponseGetMembershipGroupDetail;

/**
 * Binds one row_membership_group row to a membership group and a click handler. The group's
 * "addItems" adapters fold the plan table and fill it, the title is the group name, the payment
 * options hide once the group is bought, and the three pay buttons share one click listener.
 */
public class RowMembershipGroupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TableLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    public final TextView tvPayOnline;
    @NonNull
    public final TextView tvPayWithPoints;
    @NonNull
    public final TextView tvPayWithVideoPoints;
    /**
     * Bit 0x1 marks the item, 0x2 the click handler and 0x4 a full rebind; -1 keeps every bit set
     * until invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ResponseGetMembershipGroupDetail.Datum mItem;
    @Nullable
    private GeneralListAdapter.clickHandler mClickHandler;
    private OnClickListenerImpl mClickHandlerOnClickListener;

    public RowMembershipGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight tagged views, slots 0 to 7, in the layout's binding_N order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TableLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPayOnline = (TextView) bindings[5];
        this.tvPayOnline.setTag(null);
        this.tvPayWithPoints = (TextView) bindings[6];
        this.tvPayWithPoints.setTag(null);
        this.tvPayWithVideoPoints = (TextView) bindings[7];
        this.tvPayWithVideoPoints.setTag(null);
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
            setItem((ResponseGetMembershipGroupDetail.Datum) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((GeneralListAdapter.clickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable ResponseGetMembershipGroupDetail.Datum item) {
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
        ResponseGetMembershipGroupDetail.Datum item = mItem;
        GeneralListAdapter.clickHandler clickHandler = mClickHandler;
        if ((dirtyFlags & 0x5L) != 0) {
            // Payment options are hidden once the group is bought; a null item shows them.
            int payVisibility = item != null && item.getIsPurchased() ? View.GONE : View.VISIBLE;
            ResponseGetMembershipGroupDetail.Datum.loadImage(this.mboundView1, item);
            TextViewBindingAdapter.setText(this.mboundView2, item != null ? item.getGroupName() : null);
            ResponseGetMembershipGroupDetail.Datum.loadImage(this.mboundView3, item);
            this.mboundView4.setVisibility(payVisibility);
            this.tvPayWithVideoPoints.setVisibility(payVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            OnClickListenerImpl listener = null;
            if (clickHandler != null) {
                if (mClickHandlerOnClickListener == null) {
                    mClickHandlerOnClickListener = new OnClickListenerImpl();
                }
                listener = mClickHandlerOnClickListener.setValue(clickHandler);
            }
            this.tvPayOnline.setOnClickListener(listener);
            this.tvPayWithPoints.setOnClickListener(listener);
            this.tvPayWithVideoPoints.setOnClickListener(listener);
        }
    }

    @NonNull
    public static RowMembershipGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of row_membership_group carries this tag; any other view throws.
        if (!"layout/row_membership_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowMembershipGroupBinding(bindingComponent, view);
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
