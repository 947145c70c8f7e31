/*
 * Binds one product row: an image view and a title text view inside a linear-layout container are
 * filled from a ResponseProductList.Data item. setItem sets dirty bit 1 and requests a rebind, and
 * invalidateAll sets bit 4. executeBindings later reads and clears these bits, and if either is
 * set it sends the item's banner to the image loader and its title to the text view. A clicker can
 * be stored and read back, but executeBindings never reads it. Instances come from the static
 * inflate and bind factories, which check the root view's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.models.temp_packages.ResponseProductList;
import com.dravanix.android.models.temp_packages.ResponseWalletDetails;

public class RowProductBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView productImg;
    @NonNull
    public final TextView rowBrandTextViewCompanyName;
    @NonNull
    public final LinearLayout rowProductContainer;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ResponseProductList.Data mItem;
    @Nullable
    private GeneralListAdapter.clickHandler mClicker;

    public RowProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root container, 1 the image and 2 the title, matching the casts below;
        // each view's tag is cleared once it is captured.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.productImg = (ImageView) bindings[1];
        this.productImg.setTag(null);
        this.rowBrandTextViewCompanyName = (TextView) bindings[2];
        this.rowBrandTextViewCompanyName.setTag(null);
        this.rowProductContainer = (LinearLayout) bindings[0];
        this.rowProductContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 from setItem is replaced;
            // executeBindings tests both bits with mask 5, so either one still causes a full
            // rebind.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes by variable id: 4 goes to setItem and 3 to setClicker, and any other id returns false
     * so the caller learns this layout has no such variable. A value of the wrong type fails the
     * cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setItem((ResponseProductList.Data) variable);
                return true;
            case 3:
                setClicker((GeneralListAdapter.clickHandler) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(@Nullable ResponseProductList.Data item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ResponseProductList.Data getItem() {
        return this.mItem;
    }

    /**
     * Only stores the handler: no dirty bit is set, no rebind is requested, and executeBindings
     * does not use it.
     */
    public void setClicker(@Nullable GeneralListAdapter.clickHandler clicker) {
        this.mClicker = clicker;
    }

    @Nullable
    public GeneralListAdapter.clickHandler getClicker() {
        return this.mClicker;
    }

    protected void executeBindings() {
        String itemTitle;
        long dirtyFlags;
        String itemBanner;
        // Reads and clears the flags under the same lock setItem uses, so an item set during this
        // pass leaves bit 1 for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResponseProductList.Data item = this.mItem;
        itemBanner = null;
        // Mask 5 covers bit 1 (setItem) and bit 4 (invalidateAll). For example, flags of 4 after
        // construction give 4 & 5 = 4, so the views are filled even if no item was ever set. With
        // a null item, both title and banner stay null and are passed on as null.
        if ((dirtyFlags & 5) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemBanner = item.getBanner();
            } else {
                itemTitle = null;
            }
        } else {
            itemTitle = null;
        }
        if ((dirtyFlags & 5) != 0) {
            // The banner string goes through the static loadImage helper declared on
            // ResponseWalletDetails.Workercouponcodedetail, not through a DataBindingComponent
            // method.
            ResponseWalletDetails.Workercouponcodedetail.loadImage(this.productImg, itemBanner);
            TextViewBindingAdapter.setText(this.rowBrandTextViewCompanyName, itemTitle);
        }
    }

    @NonNull
    public static RowProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowProductBinding) DataBindingUtil.inflate(inflater, R.layout.row_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the result through bind.
        return bind(inflater.inflate(R.layout.row_product, null, false), bindingComponent);
    }

    @NonNull
    public static RowProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view is accepted only when its tag equals this layout tag string; any other tag,
        // including null, throws RuntimeException with the tag in the message.
        if ("layout/row_product_0".equals(view.getTag())) {
            return new RowProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
