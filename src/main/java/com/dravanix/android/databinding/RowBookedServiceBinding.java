/*
 * Binds one booked-service row layout to a ResponseBookedServiceList.Datum and a
 * GeneralListAdapter.clickHandler. setItem and setClickHandler raise dirty bits and request a
 * rebind. executeBindings then builds six row texts from the item and attaches one shared click
 * listener to both buttons. In mDirtyFlags, 0x1 marks the item, 0x4 the click handler and 0x8 a
 * full invalidation. The text block runs on mask 0x9 and the listener block on mask 0xc, so a new
 * handler does not rebuild the text and a new item does not touch the listeners. The view variable
 * is only stored. Factories inflate or bind a view whose root tag names this layout.
 */
package com.dravanix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravanix.android.BR;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.models.temp_packages.ResponseBookedServiceList;

public class RowBookedServiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every non-root view carries data (slots 1 to 8), so no id-only views need mapping and this
     * array is null.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.Button btCancelBookedService;
    @NonNull
    public final android.widget.Button btReschedule;
    // variables
    @Nullable
    private ResponseBookedServiceList.Datum mItem;
    /**
     * Held only for callers through getView and setView; no view in the row reads it.
     */
    @Nullable
    private View mView;
    /**
     * Target of both button clicks. executeBindings wraps it in the cached OnClickListenerImpl.
     */
    @Nullable
    private GeneralListAdapter.clickHandler mClickHandler;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    /**
     * The constructor registers zero observed fields, so this never reacts to anything.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Nullable
    public ResponseBookedServiceList.Datum getItem() {
        return mItem;
    }

    /**
     * The item is stored before bit 0x1 is ORed under the lock, so the pass that sees the bit
     * reads the new value. requestRebind schedules executeBindings rather than running it.
     */
    public void setItem(@Nullable ResponseBookedServiceList.Datum Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public View getView() {
        return mView;
    }

    /**
     * Assigns the field only. It raises no dirty bit, requests no rebind, and executeBindings
     * never reads mView.
     */
    public void setView(@Nullable View View) {
        this.mView = View;
    }

    @Nullable
    public GeneralListAdapter.clickHandler getClickHandler() {
        return mClickHandler;
    }

    /**
     * Raises 0x4, which only the listener block tests. Passing null makes the next pass set both
     * buttons' listeners to null.
     */
    public void setClickHandler(@Nullable GeneralListAdapter.clickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvBookedServiceId;
    @NonNull
    public final android.widget.TextView tvCategoryTitle;
    @NonNull
    public final android.widget.TextView tvDateTime;
    @NonNull
    public final android.widget.TextView tvPaymnetAmount;
    @NonNull
    public final android.widget.TextView tvPaymnetMode;

    /**
     * mapBindings fills a 9-slot array (0 to 8), and each field is cast from its fixed slot. Every
     * view here is bound, so every tag is cleared after lookup. invalidateAll queues the first
     * pass.
     */
    public RowBookedServiceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btCancelBookedService = (android.widget.Button) bindings[8];
        this.btCancelBookedService.setTag(null);
        this.btReschedule = (android.widget.Button) bindings[7];
        this.btReschedule.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvBookedServiceId = (android.widget.TextView) bindings[2];
        this.tvBookedServiceId.setTag(null);
        this.tvCategoryTitle = (android.widget.TextView) bindings[1];
        this.tvCategoryTitle.setTag(null);
        this.tvDateTime = (android.widget.TextView) bindings[3];
        this.tvDateTime.setTag(null);
        this.tvPaymnetAmount = (android.widget.TextView) bindings[6];
        this.tvPaymnetAmount.setTag(null);
        this.tvPaymnetMode = (android.widget.TextView) bindings[5];
        this.tvPaymnetMode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 lies in both masks 0x9 and 0xc, so one call refreshes the texts and the listeners
     * together. Assigning rather than ORing also replaces the all-ones initial value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any setter that raises a bit, or from invalidateAll, until executeBindings
     * snapshots and zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles item, view and clickHandler; any other id returns false. A non-null value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ResponseBookedServiceList.Datum) variable);
        }
        else if (BR.view == variableId) {
            setView((View) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((GeneralListAdapter.clickHandler) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Flags are copied and zeroed under the lock, so a setter running during the view updates
     * raises a fresh bit and gets its own pass. The fields are read once into locals so the whole
     * pass uses one consistent item and handler.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResponseBookedServiceList.Datum item = mItem;
        GeneralListAdapter.clickHandler clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String itemCategoryName = null;
        java.lang.String javaLangStringBookedServiceIdItemIdString = null;
        java.lang.String item_location_ = null;
        java.lang.String itemDate = null;
        java.lang.String item_date_ = null;
        java.lang.String item_Amount__ = null;
        java.lang.String item_location__ = null;
        java.lang.String itemAmount = null;
        java.lang.String itemLocation = null;
        boolean isCashOnDelivery = false;
        java.lang.String itemPaymentMode = null;
        java.lang.String item_date__ = null;
        java.lang.String itemLandmark = null;
        java.lang.String paymentModeEqualsJavaLangStringThreeInt0JavaLangStringFromWalletJavaLangStringEmptyString = null;
        java.lang.String itemTime = null;
        boolean paymentModeEqualsJavaLangStringThreeInt0 = false;
        java.lang.String item_Online__JavaLangStringCashOnDelivery = null;
        java.lang.String javaLangStringPaymentMethodPaymentModeString = null;
        java.lang.String javaLangStringPaymentMethodPaymentModeStringJavaLangStringPaymentMethodPaymentModeStringOnlineJavaLangStringCashOnDelivery = null;
        java.lang.String itemId = null;
        java.lang.String paymentModeEqualsJavaLangStringOneInt0JavaLangStringOnlineJavaLangStringEmptyString = null;
        boolean paymentModeEqualsJavaLangStringOne = false;
        java.lang.String paymentModeEqualsJavaLangStringTwoInt0 = null;
        java.lang.String item_Online__ = null;

        // Text block runs when the item changed (0x1) or on full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves every getter result null. Concatenation then renders those
                // nulls as the text "null", for example "Amount : null".
                if (item != null) {
                    // read item.location
                    itemLocation = item.getLocation();
                    // read item.date
                    itemDate = item.getDate();
                    // read item.PaymentMode
                    itemPaymentMode = item.getPaymentMode();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.landmark
                    itemLandmark = item.getLandmark();
                    // read item.categoryName
                    itemCategoryName = item.getCategoryName();
                    // read item.Amount
                    itemAmount = item.getAmount();
                    // read item.Id
                    itemId = item.getId();
                }


                // read (item.location + ", ")
                item_location_ = (itemLocation) + (", ");
                // read (item.date + ", ")
                item_date_ = (itemDate) + (", ");
                // read ("Amount : ") + (item.Amount)
                item_Amount__ = ("Amount : ") + (itemAmount);
                // read ("Booked Service Id: ") + (item.Id)
                javaLangStringBookedServiceIdItemIdString = ("Booked Service Id: ") + (itemId);


                // A null PaymentMode leaves all three tests false. Because "1", "2" and "3"
                // differ, at most one test can be true.
                if(itemPaymentMode != null) {
                    // read item.PaymentMode.equalsIgnoreCase("2")
                    isCashOnDelivery = itemPaymentMode.equalsIgnoreCase("2");
                    // read item.PaymentMode.equalsIgnoreCase("3")
                    paymentModeEqualsJavaLangStringThreeInt0 = itemPaymentMode.equalsIgnoreCase("3");
                    // read item.PaymentMode.equalsIgnoreCase("1")
                    paymentModeEqualsJavaLangStringOne = itemPaymentMode.equalsIgnoreCase("1");
                }
            // Records in the local dirtyFlags copy which side of each test was taken, following
            // the flag mapping below.
            if((dirtyFlags & 0x9L) != 0) {
                if(isCashOnDelivery) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(paymentModeEqualsJavaLangStringThreeInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(paymentModeEqualsJavaLangStringOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (item.location_) + (item.landmark)
                item_location__ = (item_location_) + (itemLandmark);
                // read (item.date_) + (item.time)
                item_date__ = (item_date_) + (itemTime);

                // Each matching mode contributes one label and the others contribute "": "1" gives
                // "Online", "2" gives "Cash On Delivery", "3" gives "From Wallet".
                if(isCashOnDelivery) {
                    paymentModeEqualsJavaLangStringTwoInt0 = "Cash On Delivery";
                }
                else {
                    paymentModeEqualsJavaLangStringTwoInt0 = "";
                }
                if(paymentModeEqualsJavaLangStringThreeInt0) {
                    paymentModeEqualsJavaLangStringThreeInt0JavaLangStringFromWalletJavaLangStringEmptyString = "From Wallet";
                }
                else {
                    paymentModeEqualsJavaLangStringThreeInt0JavaLangStringFromWalletJavaLangStringEmptyString = "";
                }
                if(paymentModeEqualsJavaLangStringOne) {
                    paymentModeEqualsJavaLangStringOneInt0JavaLangStringOnlineJavaLangStringEmptyString = "Online";
                }
                else {
                    paymentModeEqualsJavaLangStringOneInt0JavaLangStringOnlineJavaLangStringEmptyString = "";
                }


                // read ("" + online)
                item_Online__ = ("") + (paymentModeEqualsJavaLangStringOneInt0JavaLangStringOnlineJavaLangStringEmptyString);
                // read (online + cash on delivery)
                item_Online__JavaLangStringCashOnDelivery = (item_Online__) + (paymentModeEqualsJavaLangStringTwoInt0);
                // read ("" + online + cash on delivery + from wallet)
                javaLangStringPaymentMethodPaymentModeString = ("") + (item_Online__JavaLangStringCashOnDelivery) + (paymentModeEqualsJavaLangStringThreeInt0JavaLangStringFromWalletJavaLangStringEmptyString);
                // read ("Payment Method : ") + (payment mode text)
                javaLangStringPaymentMethodPaymentModeStringJavaLangStringPaymentMethodPaymentModeStringOnlineJavaLangStringCashOnDelivery = ("Payment Method : ") + (javaLangStringPaymentMethodPaymentModeString);
        }
        // Listener block runs when the handler changed (0x4) or on full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // One OnClickListenerImpl is created lazily and reused; setValue swaps in the
                // current handler, so listeners already on the buttons forward to the newest one.
                // With a null handler the local stays null.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

                // Both buttons share one listener. The handler is passed the clicked View, which
                // is the only thing that tells the two buttons apart.
                this.btCancelBookedService.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
                this.btReschedule.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // Applies texts on the same 0x9 mask used to build them.
        if ((dirtyFlags & 0x9L) != 0) {

                // location + ", " + landmark; for example, "L" and "M" give "L, M".
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, item_location__);
                // For example, id "42" gives "Booked Service Id: 42".
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookedServiceId, javaLangStringBookedServiceIdItemIdString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryTitle, itemCategoryName);
                // date + ", " + time; for example, "D" and "T" give "D, T".
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, item_date__);
                // For example, amount "250" gives "Amount : 250".
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymnetAmount, item_Amount__);
                // For example, mode "2" gives "Payment Method : Cash On Delivery". A null or
                // unrecognized mode leaves just "Payment Method : ".
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymnetMode, javaLangStringPaymentMethodPaymentModeStringJavaLangStringPaymentMethodPaymentModeStringOnlineJavaLangStringCashOnDelivery);
        }
    }

    /**
     * Same as the four-argument form, with the default component.
     */
    @NonNull
    public static RowBookedServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on R.layout.row_booked_service being bound by this class.
     */
    @NonNull
    public static RowBookedServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowBookedServiceBinding) DataBindingUtil.inflate(inflater, R.layout.row_booked_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowBookedServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and goes through bind, so the tag check applies.
     */
    @NonNull
    public static RowBookedServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_booked_service, null, false), bindingComponent);
    }

    @NonNull
    public static RowBookedServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root tag must equal "layout/row_booked_service_0". Anything else, including null, throws
     * a RuntimeException naming the actual tag.
     */
    @NonNull
    public static RowBookedServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/row_booked_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowBookedServiceBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that onClick forwards to; it is replaced on each listener rebind.
         */
        private GeneralListAdapter.clickHandler value;
        /**
         * Returns this for a non-null handler and null for a null one, so a null handler installs
         * no listener.
         */
        public OnClickListenerImpl setValue(GeneralListAdapter.clickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * executeBindings only installs this listener after setValue with a non-null handler, so
         * value is set whenever a click arrives.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): view
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
        flag 4 (0x10L): item.PaymentMode.equalsIgnoreCase("2") ? "Cash On Delivery" : ""
        flag 5 (0x20L): item.PaymentMode.equalsIgnoreCase("2") ? "Cash On Delivery" : ""
        flag 6 (0x40L): item.PaymentMode.equalsIgnoreCase("1") ? "Online" : ""
        flag 7 (0x80L): item.PaymentMode.equalsIgnoreCase("1") ? "Online" : ""
        flag 8 (0x100L): item.PaymentMode.equalsIgnoreCase("3") ? "From Wallet" : ""
        flag 9 (0x200L): item.PaymentMode.equalsIgnoreCase("3") ? "From Wallet" : ""
    flag mapping end*/
}
