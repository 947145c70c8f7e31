/*
 * Binds a category entry to a row made of one image and one label. setItem stores the category,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then reads the name and the image
 * string and applies them; it also runs for the 0x4 full-refresh bit that the constructor sets.
 * The dirty flags are read and written only under the instance lock. The static inflate and bind
 * overloads create instances only after checking the row_category layout tag.
 */
package com.dravanix.android.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dravanix.android.BR;
import com.dravanix.android.adapter.GeneralListAdapter;

public class RowCategoryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root LinearLayout is held privately so that its binding tag can be cleared in the
     * constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView categoryImg;
    @NonNull
    public final android.widget.TextView categoryTxt;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with the full-refresh
     * bit 0x4.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private com.dravanix.android.models.dao.Category mItem;
    @Nullable
    private GeneralListAdapter.clickHandler mClicker;

    public RowCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three tagged views are mapped by tag number: index 0 is the root, 1 the image and 2 the
        // label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.categoryImg = (android.widget.ImageView) bindings[1];
        this.categoryImg.setTag(null);
        this.categoryTxt = (android.widget.TextView) bindings[2];
        this.categoryTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees a first binding pass, so both views are written once even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the full-refresh bit alone, since the whole row will be rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that the id is neither item nor clicker.
        boolean variableSet = true;
        // 4 = item, 3 = clicker
        if (BR.item == variableId) {
            setItem((com.dravanix.android.models.dao.Category) variable);
        } else if (BR.clicker == variableId) {
            setClicker((GeneralListAdapter.clickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.dravanix.android.models.dao.Category Item) {
        // The item is stored before its dirty bit is raised, so the next pass reads the new value.
        // The 4 given to notifyPropertyChanged is the item id from the mapping above.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public com.dravanix.android.models.dao.Category getItem() {
        return mItem;
    }

    public void setClicker(@Nullable GeneralListAdapter.clickHandler Clicker) {
        this.mClicker = Clicker;
    }

    @Nullable
    public GeneralListAdapter.clickHandler getClicker() {
        return mClicker;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes a count of 0), so this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed atomically, so a setItem racing with this pass marks a
        // new rebind instead of being swallowed.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNm = null;
        java.lang.String itemCategoryImage = null;
        com.dravanix.android.models.dao.Category item = mItem;

        // Example: right after construction the flags are 0x4, and 0x4 & 0x5 is nonzero, so this
        // block runs. With no item yet, both strings stay null and the views receive nulls.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.nm
                itemNm = item.getNm();
                // read item.category_image
                itemCategoryImage = item.getCategory_image();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Reuses the coupon model's static loadImage helper for the category's image string.
            com.dravanix.android.models.temp_packages.ResponseWalletDetails.Workercouponcodedetail.loadImage(this.categoryImg, itemCategoryImage);
            // The label shows the category's nm value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryTxt, itemNm);
        }
    }

    @NonNull
    public static RowCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                             @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RowCategoryBinding>inflate(inflater, com.dravanix.android.R.layout.row_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                             @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the result through bind.
        return bind(inflater.inflate(com.dravanix.android.R.layout.row_category, null, false), bindingComponent);
    }

    @NonNull
    public static RowCategoryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowCategoryBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws if the view was not inflated from row_category, because the constructor's casts
        // depend on that layout's tagged views.
        if (!"layout/row_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowCategoryBinding(bindingComponent, view);
    }

}
