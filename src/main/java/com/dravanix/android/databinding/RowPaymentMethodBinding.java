/*
 * Binds one payment-method row from the row_payment_method layout to a
 * WorkerDetailActivity.PaymentMode item, showing the item's name in txtPaymentMode. setItem
 * records a dirty bit and requests a rebind, and executeBindings later reads and clears the bits
 * and writes the text. The image view is exposed by id only and is never written by the binding.
 * The static inflate and bind methods build instances after checking the root's layout tag.
 */
package com.dravanix.android.databinding;

import android.databinding.DataBindingUtil;

import com.dravanix.android.BR;
import com.dravanix.android.R;

public class RowPaymentMethodBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds =new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_payment_mode, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView imgPaymentMode;
    @android.support.annotation.NonNull
    public final android.widget.TextView txtPaymentMode;
    @android.support.annotation.Nullable
    private com.dravanix.android.activity.WorkerDetailActivity.PaymentMode mItem;
    /**
     * 0x1 marks an item change and 0x2 a full rebind; -1L sets every bit until invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RowPaymentMethodBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the tagged text view and 2 the image view found through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgPaymentMode = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only tagged views have their binding tag cleared after capture.
        this.mboundView0.setTag(null);
        this.txtPaymentMode = (android.widget.TextView) bindings[1];
        this.txtPaymentMode.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the text is set even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings includes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means the text has not been refreshed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The only variable here is item; any other id returns false, and a wrong type fails at
        // the cast.
        if (BR.item == variableId) {
            setItem((com.dravanix.android.activity.WorkerDetailActivity.PaymentMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@android.support.annotation.Nullable com.dravanix.android.activity.WorkerDetailActivity.PaymentMode Item) {
        // Stored before the flag is set, so the pass that sees bit 0x1 reads this value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.dravanix.android.activity.WorkerDetailActivity.PaymentMode getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock; a setItem call made later marks a new bit and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.dravanix.android.activity.WorkerDetailActivity.PaymentMode item = mItem;
        java.lang.String itemName = null;

        // 0x3 covers an item change (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemName null, so the text is cleared.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the name, or null when the item or its name is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentMode, itemName);
        }
    }
    @android.support.annotation.NonNull
    public static RowPaymentMethodBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RowPaymentMethodBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching to root only when attachToRoot is true.
        return (RowPaymentMethodBinding)android.databinding.DataBindingUtil.<RowPaymentMethodBinding>inflate(inflater, com.dravanix.android.R.layout.row_payment_method, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RowPaymentMethodBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RowPaymentMethodBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(com.dravanix.android.R.layout.row_payment_method, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static RowPaymentMethodBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static RowPaymentMethodBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root tag of this layout is accepted; any other view throws a RuntimeException
        // showing the tag it found.
        if (!"layout/row_payment_method_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowPaymentMethodBinding(bindingComponent, view);
    }
}
