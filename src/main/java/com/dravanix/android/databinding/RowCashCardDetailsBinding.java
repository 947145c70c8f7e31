/*
 * Binds one wallet coupon entry to a row holding a square logo image and three text views. setItem
 * stores the entry, sets dirty bit 0x1 and asks for a rebind. The data binding runtime later calls
 * executeBindings, which reads the entry's getters once and pushes the logo, the rupee-prefixed
 * amount, the date and the brand name into the views. A single long of dirty bits, guarded by the
 * instance lock, is shared between the setters and executeBindings: 0x1 means the item changed and
 * 0x4 means refresh everything. Instances come from the static inflate and bind methods, which
 * check the root view's layout tag before constructing.
 */
package com.dravanix.android.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dravanix.android.BR;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.models.temp_packages.ResponseWalletDetails;

public class RowCashCardDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null: the layout includes no other layouts and no view is looked up by id alone, so
     * mapBindings works only from the tagged views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.dravanix.android.custom.SquareImageView brandLogo;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView dateText;
    @NonNull
    public final TextView tvViewAll;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;
    // variables
    @Nullable
    private ResponseWalletDetails.Workercouponcodedetail mItem;
    @Nullable
    private GeneralListAdapter.clickHandler mClickHandler;

    public RowCashCardDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five tagged views are expected, and the array index follows each view's tag number: 0 is
        // the root, 1 the logo, 2 tvViewAll, and 3 and 4 the amount and date texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag once the view is mapped removes the binding markers from the views.
        this.rootLayout.setTag(null);
        this.brandLogo = (com.dravanix.android.custom.SquareImageView) bindings[1];
        this.brandLogo.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.tvViewAll = (TextView) bindings[2];
        this.tvViewAll.setTag(null);
        // Stores this binding on the root view's tag so it can later be found from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. Assigning it rather than OR-ing it drops the narrower
            // bits, because everything will be redone anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh 0x4, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an unknown id, so the caller can tell that this layout declares no
        // such variable.
        boolean variableSet = true;
        // 4 = item, 2 = clickHandler
        if (BR.item == variableId) {
            setItem((ResponseWalletDetails.Workercouponcodedetail) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((GeneralListAdapter.clickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ResponseWalletDetails.Workercouponcodedetail Item) {
        // The field is written before bit 0x1 is set under the lock, so a rebind that picks up the
        // bit also sees the new item. The 4 passed to notifyPropertyChanged is the item id noted
        // in setVariable.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ResponseWalletDetails.Workercouponcodedetail getItem() {
        return mItem;
    }

    public void setClickHandler(@Nullable GeneralListAdapter.clickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Nullable
    public GeneralListAdapter.clickHandler getClickHandler() {
        return mClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed local fields, so there is never a field change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a setItem that arrives while the
        // views are being updated sets a fresh bit and schedules another pass, so its change is
        // not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemGetBrandlogo = null;
        java.lang.String builderAmount = null;
        java.lang.String ItemGetBrandname = null;
        java.lang.String ItemGetDatetime = null;
        java.lang.String ItemGetAmount = null;
        // Works from a local copy so that all four getters read the same item.
        com.dravanix.android.models.temp_packages.ResponseWalletDetails.Workercouponcodedetail item = mItem;

        // 0x5 combines item-changed (0x1) with full refresh (0x4). For example, after a lone
        // setItem the flags are 0x1, and 0x1 & 0x5 = 0x1, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.brandlogo
                ItemGetBrandlogo = item.getBrandlogo();
                // read item.brandname
                ItemGetBrandname = item.getBrandname();
                // read item.datetime
                ItemGetDatetime = item.getDatetime();
                // read item.amount
                ItemGetAmount = item.getAmount();
            }

            // Prefixes the amount with the rupee sign, so an amount of "250" is shown as "₹250".
            builderAmount = "₹" + ItemGetAmount;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The logo string is handed to the static loadImage of the coupon model together with
            // the target view; it stays null when no item is set.
            com.dravanix.android.models.temp_packages.ResponseWalletDetails.Workercouponcodedetail.loadImage(this.brandLogo, ItemGetBrandlogo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, builderAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, ItemGetDatetime);
            // tvViewAll is used here to show the brand name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewAll, ItemGetBrandname);
        }
    }

    @NonNull
    public static RowCashCardDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowCashCardDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                                    @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RowCashCardDetailsBinding>inflate(inflater, com.dravanix.android.R.layout.row_cash_card_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowCashCardDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowCashCardDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                    @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(com.dravanix.android.R.layout.row_cash_card_details, null, false), bindingComponent);
    }

    @NonNull
    public static RowCashCardDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowCashCardDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag of this layout. A view inflated from any other layout
        // is rejected with a RuntimeException before any view is cast.
        if (!"layout/row_cash_card_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowCashCardDetailsBinding(bindingComponent, view);
    }

}
