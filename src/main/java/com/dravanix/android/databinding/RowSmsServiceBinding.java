/*
 * Binds one SMS-service row: a card showing a service's label, short description and price, plus
 * three payment buttons. Setting the item or the click handler records a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits under the instance lock and writes
 * only the affected values into the views. Item bit 0x1 and full-refresh bit 0x8 drive the texts
 * and visibilities, while handler bit 0x4 and 0x8 drive the listeners. The static inflate and bind
 * methods create instances, and bind rejects any root whose tag is not this layout's tag.
 */
package com.dravanix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravanix.android.BR;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.models.temp_packages.ResponseGetInquirySmsService;

/**
 * Holds the views found by tag mapping and the three variables; each view field is assigned once
 * in the constructor.
 */
public class RowSmsServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    public final TextView tvPayOnline;
    @NonNull
    public final TextView tvPayWithPoints;
    @NonNull
    public final TextView tvPayWithVideoPoints;
    @NonNull
    public final TextView tvPrice;
    @Nullable
    private ResponseGetInquirySmsService.Datum mItem;
    @Nullable
    private GeneralListAdapter.clickHandler mClickHandler;
    @Nullable
    private View mView;
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x8
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public RowSmsServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 8 tagged views of the layout into an array indexed by binding slot. Each
        // cast below relies on the layout placing that view type at that slot, such as the price
        // text at slot 3 and the online-pay button at slot 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (CardView) bindings[0];
        // Each view's tag held its mapping marker and is cleared once the view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPayOnline = (TextView) bindings[5];
        this.tvPayOnline.setTag(null);
        this.tvPayWithPoints = (TextView) bindings[6];
        this.tvPayWithPoints.setTag(null);
        this.tvPayWithVideoPoints = (TextView) bindings[7];
        this.tvPayWithVideoPoints.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone satisfies both masks used in executeBindings, 0x9
            // and 0xc, so every view and listener is rewritten.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ResponseGetInquirySmsService.Datum) variable);
        } else if (BR.view == variableId) {
            setView((View) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((GeneralListAdapter.clickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ResponseGetInquirySmsService.Datum Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings refresh the label, description, price and the
            // purchase-dependent visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ResponseGetInquirySmsService.Datum getItem() {
        return mItem;
    }

    public void setView(@Nullable View View) {
        this.mView = View;
    }

    @Nullable
    public View getView() {
        return mView;
    }

    public void setClickHandler(@Nullable GeneralListAdapter.clickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x4 makes the next executeBindings reattach or clear the click listener on the
            // three pay buttons.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public GeneralListAdapter.clickHandler getClickHandler() {
        return mClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for a later pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPriceString = null;
        java.lang.String itemSdesc = null;
        int viewsIsPurchasedInt0View8ViewGONE = 0;
        java.lang.String itemLabel = null;
        boolean itemIsPurchased = false;
        ResponseGetInquirySmsService.Datum item = mItem;
        GeneralListAdapter.clickHandler clickHandler = mClickHandler;
        java.lang.String itemPrice = null;
        OnClickListenerImpl clickHandlerOnClickListener = null;

        if ((dirtyFlags & 0x9) != 0) {
            // With a null item every read keeps its default: the texts receive null, isPurchased
            // stays false and the payment views stay visible.
            if (item != null) {
                // read item.sdesc
                itemSdesc = item.getSdesc();
                // read item.label
                itemLabel = item.getLabel();
                // read item.isPurchased
                itemIsPurchased = item.getIsPurchased();
                // read item.price
                itemPrice = item.getPrice();
            }
            if ((dirtyFlags & 0x9) != 0) {
                if (itemIsPurchased) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // payment options are hidden once the service is purchased
            viewsIsPurchasedInt0View8ViewGONE = ((itemIsPurchased) ? (8) : (0));
            // read String.format("%s ₹", item.price)
            itemPriceString = String.format("%s ₹", itemPrice);
        }

        // A null handler skips this block and leaves the local listener null, so the listener
        // block below sets null listeners and the buttons stop responding.
        if ((dirtyFlags & 0xc) != 0 && clickHandler != null) {
            // One listener instance is created lazily and reused across rebinds; setValue only
            // swaps the handler it forwards to.
            if (this.mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                this.mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickHandlerOnClickListener = this.mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x9) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemLabel);
            TextViewBindingAdapter.setText(this.mboundView2, itemSdesc);
            this.mboundView4.setVisibility(viewsIsPurchasedInt0View8ViewGONE);
            this.tvPayWithVideoPoints.setVisibility(viewsIsPurchasedInt0View8ViewGONE);
            TextViewBindingAdapter.setText(this.tvPrice, itemPriceString);
        }
        if ((dirtyFlags & 0xc) != 0) {
            // The same listener serves all three buttons, so the handler must tell them apart by
            // the view passed to onClick.
            this.tvPayOnline.setOnClickListener(clickHandlerOnClickListener);
            this.tvPayWithPoints.setOnClickListener(clickHandlerOnClickListener);
            this.tvPayWithVideoPoints.setOnClickListener(clickHandlerOnClickListener);
        }
    }

    @NonNull
    public static RowSmsServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSmsServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowSmsServiceBinding>inflate(inflater, R.layout.row_sms_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowSmsServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSmsServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is not attached anywhere and the caller must add it.
        return bind(inflater.inflate(R.layout.row_sms_service, null, false), bindingComponent);
    }

    @NonNull
    public static RowSmsServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSmsServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check confirms the view was inflated from row_sms_service; any other view, or
        // one with no tag, throws before a binding is built.
        if (!"layout/row_sms_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSmsServiceBinding(bindingComponent, view);
    }

    /**
     * Adapts the handler to View.OnClickListener so one object can be attached to several views.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GeneralListAdapter.clickHandler value;

        public OnClickListenerImpl setValue(GeneralListAdapter.clickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which clears the listeners.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view unchanged. executeBindings attaches this listener only
            // with a non-null handler.
            this.value.onClick(view);
        }
    }
}
