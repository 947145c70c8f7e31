/*
 * Binds one active event to a row showing a banner, a title with the company, seat counts, the
 * date and time, the location, a ticket number and an accept/cancel button, plus a pay-now area
 * whose clicks go to a handler. The dirty bits split the work: 0x1 marks a new item, 0x4 a new
 * click handler and 0x8 a full refresh. executeBindings tests the mask 0x9 for the item views and
 * 0xc for the listener, so each group is redone only when its own input changed or a full refresh
 * is pending. The isAccept string drives three linked outputs: the button colour, the button text
 * and whether the ticket row is shown.
 */
package com.dravanix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dravanix.android.BR;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.models.ResponseEventList;

public class RowEventDetailsActiveBinding extends ViewDataBinding {

    /**
     * Public so callers can reach the pay-now area; executeBindings installs the click listener on
     * it.
     */
    @NonNull
    public final LinearLayout llWorkerPayNow;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final SquareImageView bannerImage;
    @NonNull
    private final TextView sheetText;
    @NonNull
    private final TextView dateTimeText;
    @NonNull
    private final TextView locationText;
    @NonNull
    private final TableRow ticketRow;
    @NonNull
    private final TextView ticketNoText;
    @NonNull
    public final TextView tvAcceptCancelEvent;
    @NonNull
    public final TextView tvViewAll;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to the full-refresh bit
     * 0x8.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ResponseEventList.Eventactive mItem;
    @Nullable
    private View mView;
    @Nullable
    private GeneralListAdapter.clickHandler mClickHandler;
    /**
     * Created once and then reused across rebinds; only the handler it forwards to changes.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public RowEventDetailsActiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten tagged views are mapped by tag number: 0 is the root, 1 the banner, 2 the title
        // text, 8 the pay-now layout and 9 the accept/cancel button.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llWorkerPayNow = (LinearLayout) bindings[8];
        this.llWorkerPayNow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage = (SquareImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.sheetText = (TextView) bindings[3];
        this.sheetText.setTag(null);
        this.dateTimeText = (TextView) bindings[4];
        this.dateTimeText.setTag(null);
        this.locationText = (TextView) bindings[5];
        this.locationText.setTag(null);
        this.ticketRow = (TableRow) bindings[6];
        this.ticketRow.setTag(null);
        this.ticketNoText = (TextView) bindings[7];
        this.ticketNoText.setTag(null);
        this.tvAcceptCancelEvent = (TextView) bindings[9];
        this.tvAcceptCancelEvent.setTag(null);
        this.tvViewAll = (TextView) bindings[2];
        this.tvViewAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * These static finals are initialised when the class loads, so declaring them after the
     * constructor does not matter.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x8 is the full-refresh bit, because 0x1, 0x2 and 0x4 belong to the variables.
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
        // Any id other than item, view or clickHandler returns false.
        boolean variableSet = true;
        // 4 = item, 5 = view, 2 = clickHandler
        if (BR.item == variableId) {
            setItem((ResponseEventList.Eventactive) variable);
        } else if (BR.view == variableId) {
            setView((android.view.View) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((GeneralListAdapter.clickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ResponseEventList.Eventactive Item) {
        // The item is stored, then bit 0x1 is raised under the lock so the next pass refreshes
        // every item-driven view.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ResponseEventList.Eventactive getItem() {
        return mItem;
    }

    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }

    @Nullable
    public android.view.View getView() {
        return mView;
    }

    public void setClickHandler(@Nullable GeneralListAdapter.clickHandler ClickHandler) {
        // Raises bit 0x4 so the next pass retargets the pay-now listener. The 2 passed on is the
        // clickHandler id from setVariable.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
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
        // The flags are snapshotted and cleared in one locked step, so changes made during the
        // pass schedule a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the item and handler fixed for the rest of this pass.
        com.dravanix.android.models.ResponseEventList.Eventactive item = mItem;
        com.dravanix.android.adapter.GeneralListAdapter.clickHandler clickHandler = mClickHandler;
        java.lang.String itemGetTicketNo = null;
        java.lang.String itemEventDate = null;
        java.lang.String builderEventDateItemEventTime = null;
        java.lang.String itemNoOfSheet = null;
        java.lang.String itemIsAccept = null;
        java.lang.String itemCompanyname = null;
        java.lang.String itemTitle = null;
        java.lang.String itemEventTime = null;
        java.lang.String builderEventDate = null;
        java.lang.String itemLocation = null;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String itemBannerimage = null;
        int isItemIsAcceptTvAcceptCancelEventAndroidColorGrayButtonTvAcceptCancelEventAndroidColorColorAccent = 0;
        java.lang.String itemAvailableSheet = null;
        int isItemIsAcceptViewVISIBLEViewGONE = 0;
        java.lang.String isItemIsAcceptCancelAccept = null;
        java.lang.String builderItemAvailableSheet = null;
        java.lang.String builderItemAvailableSheetConstantValue1_20 = null;
        java.lang.String builderItemAvailableSheetItemNoOfSheet = null;
        java.lang.String builderItemTitleConstantValue2_21 = null;
        java.lang.String builderItemTitleItemCompanyname = null;
        boolean itemIsAcceptEqualsConstantValue1 = false;

        // 0x9 is item-changed (0x1) or full refresh (0x8). Every text, the banner and the button
        // state depend only on the item.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read item.ticketNo
                itemGetTicketNo = item.getTicketNo();
                // read item.eventDate
                itemEventDate = item.getEventDate();
                // read item.noOfSheet
                itemNoOfSheet = item.getNoOfSheet();
                // read item.isAccept
                itemIsAccept = item.getIsAccept();
                // read item.companyname
                itemCompanyname = item.getCompanyname();
                // read item.title
                itemTitle = item.getTitle();
                // read item.eventTime
                itemEventTime = item.getEventTime();
                // read item.location
                itemLocation = item.getLocation();
                // read item.bannerimage
                itemBannerimage = item.getBannerimage();
                // read item.availableSheet
                itemAvailableSheet = item.getAvailableSheet();
            }
            // The display strings are built in pieces. For example, title "Show", company "Hall",
            // available "12", total "50", date "D" and time "T" end up as "Show (Hall)", "(12/50)"
            // and "D, T".
            builderEventDate = itemEventDate + ", ";
            builderItemAvailableSheet = "(" + itemAvailableSheet;
            builderItemTitleConstantValue2_21 = itemTitle + " (";

            // A null isAccept leaves the flag false, which selects the Accept branch; only the
            // string "1" counts as accepted.
            if (itemIsAccept != null) {
                // read item.isAccept.equalsIgnoreCase("1")
                itemIsAcceptEqualsConstantValue1 = itemIsAccept.equalsIgnoreCase("1");
            }
            // Records which isAccept branch was taken in the local copy of the flags only;
            // mDirtyFlags was already cleared and is not changed here.
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemIsAcceptEqualsConstantValue1) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            builderEventDateItemEventTime = builderEventDate + itemEventTime;
            // read "(" + item.availableSheet + "/"
            builderItemAvailableSheetConstantValue1_20 = builderItemAvailableSheet + "/";
            builderItemTitleItemCompanyname = builderItemTitleConstantValue2_21 + itemCompanyname;

            // Accepted rows get the gray_button colour and all others get colorAccent; both
            // colours are resolved through the button's own resources.
            isItemIsAcceptTvAcceptCancelEventAndroidColorGrayButtonTvAcceptCancelEventAndroidColorColorAccent = ((itemIsAcceptEqualsConstantValue1) ? (getColorFromResource(this.tvAcceptCancelEvent, R.color.gray_button)) : (getColorFromResource(this.tvAcceptCancelEvent, R.color.colorAccent)));
            // An accepted event offers Cancel; any other value offers Accept.
            isItemIsAcceptCancelAccept = ((itemIsAcceptEqualsConstantValue1) ? ("Cancel") : ("Accept"));
            // read item.isAccept.equalsIgnoreCase("1") ? View.VISIBLE : View.GONE
            isItemIsAcceptViewVISIBLEViewGONE = ((itemIsAcceptEqualsConstantValue1) ? (View.VISIBLE) : (View.GONE));

            builderItemAvailableSheetItemNoOfSheet = builderItemAvailableSheetConstantValue1_20 + itemNoOfSheet;
            // Closing parentheses are added last, giving "title (company)" and
            // "(available/total)".
            builderItemTitleItemCompanyname = builderItemTitleItemCompanyname + ")";
            builderItemAvailableSheetItemNoOfSheet = builderItemAvailableSheetItemNoOfSheet + ")";
        }
        // 0xc is clickHandler-changed (0x4) or full refresh (0x8); an item change alone leaves the
        // listener as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            if (clickHandler != null) {
                // The listener object is created lazily on first use and then only retargeted.
                if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // When the handler is null the local listener stays null, so the pay-now area is left
            // with no click listener.
            this.llWorkerPayNow.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The banner string is passed with the view to the coupon model's static loadImage
            // helper.
            com.dravanix.android.models.temp_packages.ResponseWalletDetails.Workercouponcodedetail.loadImage(this.bannerImage, itemBannerimage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sheetText, builderItemAvailableSheetItemNoOfSheet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateTimeText, builderEventDateItemEventTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, itemLocation);
            // GONE removes the ticket row from the layout entirely, so rows that are not accepted
            // take up no space for it.
            this.ticketRow.setVisibility(isItemIsAcceptViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketNoText, itemGetTicketNo);
            // The button's background is replaced by a ColorDrawable made from the chosen colour.
            ViewBindingAdapter.setBackground(this.tvAcceptCancelEvent, android.databinding.adapters.Converters.convertColorToDrawable(isItemIsAcceptTvAcceptCancelEventAndroidColorGrayButtonTvAcceptCancelEventAndroidColorColorAccent));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAcceptCancelEvent, isItemIsAcceptCancelAccept);
            // tvViewAll carries the combined "title (company)" text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvViewAll, builderItemTitleItemCompanyname);
        }
    }

    @NonNull
    public static RowEventDetailsActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowEventDetailsActiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RowEventDetailsActiveBinding>inflate(inflater, com.dravanix.android.R.layout.row_event_details_active, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowEventDetailsActiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowEventDetailsActiveBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                       @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through bind for the layout tag check.
        return bind(inflater.inflate(com.dravanix.android.R.layout.row_event_details_active, null, false), bindingComponent);
    }

    @NonNull
    public static RowEventDetailsActiveBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowEventDetailsActiveBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from row_event_details_active carries this tag; any other view
        // throws before the ten casts in the constructor.
        if (!"layout/row_event_details_active_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowEventDetailsActiveBinding(bindingComponent, view);
    }

    /**
     * Adapts View clicks to a clickHandler. Each binding keeps one instance, and setValue
     * retargets it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private GeneralListAdapter.clickHandler value;

        public OnClickListenerImpl setValue(GeneralListAdapter.clickHandler value) {
            this.value = value;
            // Returns itself only when a handler is given; otherwise it returns null, so the
            // caller sets a null listener on the view.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view straight to the handler's onClick.
            this.value.onClick(view);
        }
    }
}
