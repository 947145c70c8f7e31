/*
 * Binds one completed-event row. It keeps an EventComplete item and a click handler, records which
 * of them changed in a bit mask, and on the next rebind copies formatted item fields into the
 * row's views and attaches the handler to the pay-now area. Setters set a dirty bit and request a
 * rebind. executeBindings later takes and clears the mask under the object lock and refreshes only
 * the view groups whose inputs changed. Bit 1 marks the item, bit 4 the click handler, and bit 8,
 * set by invalidateAll, forces both groups; the static inflate and bind methods build an instance
 * from the row_event_details_completed layout.
 */
package com.dravanix.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dravanix.android.BR;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.models.ResponseEventList;
import com.dravanix.android.models.temp_packages.ResponseWalletDetails;

public class RowEventDetailsCompletedBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bit mask. It starts as all ones, but the constructor's invalidateAll replaces
     * it with 8 before any rebind runs.
     */
    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llWorkerPayNow;
    @Nullable
    private ResponseEventList.EventComplete mItem;
    /**
     * Held only for getView. setView sets no dirty bit and requests no rebind, so changing it
     * never refreshes the row.
     */
    @Nullable
    private View mView;
    /**
     * Created on the first rebind that has a handler and reused afterwards; later rebinds only
     * swap the handler it points to.
     */
    private RowEventDetailsCompletedBinding.OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    @Nullable
    private GeneralListAdapter.clickHandler mClickHandler;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SquareImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TableRow mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView tvAcceptCancelEvent;
    @NonNull
    public final TextView tvViewAll;

    public RowEventDetailsCompletedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and returns the tagged views in a 10-slot array
        // indexed by binding number. No view is looked up by id here because sViewsWithIds is
        // null.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llWorkerPayNow = (LinearLayout) bindings[8];
        // The binding tag only served to locate the view during mapBindings, so each captured view
        // has its tag cleared.
        this.llWorkerPayNow.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (SquareImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TableRow) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.tvAcceptCancelEvent = (TextView) bindings[9];
        this.tvAcceptCancelEvent.setTag((Object) null);
        this.tvViewAll = (TextView) bindings[2];
        this.tvViewAll.setTag((Object) null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than OR-ed. Bit 8 alone makes every group in
            // executeBindings run, because the masks 9 and 12 both include it.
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
     * Dispatches a value by its BR id and returns false for ids this layout doesn't declare,
     * leaving state untouched. The casts are unchecked, so a value of the wrong type for a known
     * id throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.setItem((ResponseEventList.EventComplete) variable);
        } else if (BR.view == variableId) {
            this.setView((View) variable);
        } else if (BR.clickHandler == variableId) {
            this.setClickHandler((GeneralListAdapter.clickHandler) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable ResponseEventList.EventComplete Item) {
        // The field is assigned outside the lock; only the flag update is synchronized.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row end in one binding pass.
        super.requestRebind();
    }

    @Nullable
    public ResponseEventList.EventComplete getItem() {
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
        synchronized (this) {
            // Snapshot and reset happen together under the lock. A setter that runs during this
            // pass sets its bit on the fresh mask and so gets another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ResponseEventList.EventComplete Item = this.mItem;
        GeneralListAdapter.clickHandler handler = this.mClickHandler;
        String itemLocation = null;
        String itemTitleCompany = null;
        String itemTicketNo = null;
        int payNowVisibility = 0;
        int tvAcceptCancelEventGetColor = 0;
        String itemSheets = null;
        String tvAcceptCancelEventText = null;
        String itemDateTime = null;
        String itemBannerimage = null;
        int ticketRowVisibility = 0;
        // Item group: runs when the item changed or everything was invalidated (9 = 1 | 8).
        if ((dirtyFlags & 9L) != 0L) {
            String itemEventDate = null;
            String itemIsAccept = null;
            String itemAvailableSheet = null;
            String itemTitle = null;
            String itemEventTime = null;
            String itemNoOfSheet = null;
            String itemCompanyname = null;
            // With a null item every getter value stays null, and the string concatenations below
            // then produce the literal text "null", e.g. "null, null" for the date line.
            if (Item != null) {
                itemEventDate = Item.getEventDate();
                itemIsAccept = Item.getIsAccept();
                itemLocation = Item.getLocation();
                itemAvailableSheet = Item.getAvailableSheet();
                itemTitle = Item.getTitle();
                itemTicketNo = Item.getTicketNo();
                itemEventTime = Item.getEventTime();
                itemNoOfSheet = Item.getNoOfSheet();
                itemBannerimage = Item.getBannerimage();
                itemCompanyname = Item.getCompanyname();
            }

            String itemEventDateSTR = itemEventDate + ", ";
            String itemAvailableSheetSTR = "(" + itemAvailableSheet;
            String itemTitleSTR = itemTitle + " (";
            boolean IsAccept = false;
            boolean IsAcceptName = false;
            // IsAccept is true for "0" and IsAcceptName for "1", with case ignored. A null or any
            // other value leaves both false.
            if (itemIsAccept != null) {
                IsAccept = itemIsAccept.equalsIgnoreCase("0");
                IsAcceptName = itemIsAccept.equalsIgnoreCase("1");
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (IsAccept) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (IsAcceptName) {
                    dirtyFlags |= 128L | 512L | 2048L;
                } else {
                    dirtyFlags |= 64L | 256L | 1024L;
                }
            }

            itemDateTime = itemEventDateSTR + itemEventTime;
            itemAvailableSheetSTR = itemAvailableSheetSTR + "/";
            itemTitleSTR = itemTitleSTR + itemCompanyname;
            // 8 is View.GONE and 4 is View.INVISIBLE. An isAccept of "0" removes the pay-now area,
            // and every other value only hides it while keeping its space.
            payNowVisibility = IsAccept ? 8 : 4;
            // "1" selects the gray background, the "Cancel" label and a visible ticket row (0 is
            // View.VISIBLE). Any other value gives the accent color, "Accept" and a gone ticket
            // row.
            tvAcceptCancelEventGetColor = IsAcceptName ? R.color.gray_button : R.color.colorAccent;
            // Turns the color resource id into a color int through the button's context, because
            // convertColorToDrawable below takes a color value, not an id.
            tvAcceptCancelEventGetColor = this.getColorFromResource(this.tvAcceptCancelEvent, tvAcceptCancelEventGetColor);
            tvAcceptCancelEventText = IsAcceptName ? "Cancel" : "Accept";
            ticketRowVisibility = IsAcceptName ? 0 : 8;
            // Example: availableSheet "3" and noOfSheet "10" give "(3/10)", and title T with
            // company C gives "T (C)".
            itemAvailableSheetSTR = itemAvailableSheetSTR + itemNoOfSheet;
            itemTitleCompany = itemTitleSTR + ")";
            itemSheets = itemAvailableSheetSTR + ")";
        }

        OnClickListenerImpl clickListener = null;
        // Click group: runs when the handler changed or everything was invalidated (12 = 4 | 8).
        // With a null handler clickListener stays null, and setOnClickListener below then removes
        // any earlier listener.
        if ((dirtyFlags & 12L) != 0L && handler != null) {
            if (this.mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                this.mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }

            // setValue returns the same stored instance, so binding a new handler allocates no new
            // listener.
            clickListener = this.mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
        }

        if ((dirtyFlags & 12L) != 0L) {
            this.llWorkerPayNow.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 9L) != 0L) {
            this.llWorkerPayNow.setVisibility(payNowVisibility);
            // The banner string, which may be null, goes with the square image view to the static
            // loadImage of ResponseWalletDetails.Workercouponcodedetail.
            ResponseWalletDetails.Workercouponcodedetail.loadImage(this.mboundView1, itemBannerimage);
            TextViewBindingAdapter.setText(this.mboundView3, itemSheets);
            TextViewBindingAdapter.setText(this.mboundView4, itemDateTime);
            TextViewBindingAdapter.setText(this.mboundView5, itemLocation);
            this.mboundView6.setVisibility(ticketRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, itemTicketNo);
            // The resolved color is wrapped as a drawable and set as the button's background.
            ViewBindingAdapter.setBackground(this.tvAcceptCancelEvent, Converters.convertColorToDrawable(tvAcceptCancelEventGetColor));
            TextViewBindingAdapter.setText(this.tvAcceptCancelEvent, tvAcceptCancelEventText);
            TextViewBindingAdapter.setText(this.tvViewAll, itemTitleCompany);
        }

    }

    @NonNull
    public static RowEventDetailsCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowEventDetailsCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowEventDetailsCompletedBinding) DataBindingUtil.<RowEventDetailsCompletedBinding>inflate(inflater, R.layout.row_event_details_completed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowEventDetailsCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowEventDetailsCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_event_details_completed, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static RowEventDetailsCompletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowEventDetailsCompletedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag matches this layout's tag is accepted. Any other view, including
        // one inflated from a different layout, throws RuntimeException.
        if (!"layout/row_event_details_completed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RowEventDetailsCompletedBinding(bindingComponent, view);
        }
    }

    /**
     * The super call registered 0 observable fields, so no field change can arrive and nothing
     * asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards each click to the handler it currently holds. The binding keeps one instance and
     * retargets it on every rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GeneralListAdapter.clickHandler value;

        public RowEventDetailsCompletedBinding.OnClickListenerImpl setValue(GeneralListAdapter.clickHandler value) {
            this.value = value;
            // A null handler yields null, so the result can go straight to setOnClickListener to
            // clear it.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
