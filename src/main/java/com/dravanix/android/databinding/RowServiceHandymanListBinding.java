/*
 * Binds a worker list row: a card with a square photo, a name, an address, a mobile number and two
 * status labels, filled from a WorkerDO. setItem stores the worker, sets dirty bit 1 and requests
 * a rebind, while invalidateAll sets bit 2. executeBindings reads and clears the bits, and when
 * either is set it builds the name and address strings, decides which status label is shown, and
 * writes everything to the views. Four views in a detail section are located by resource id and
 * exposed as fields, but this class never writes to them. The static inflate and bind factories
 * produce instances after checking the root view's layout tag.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravanix.android.R;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.models.dao.WorkerDO;
import com.dravanix.android.models.temp_packages.ResponseWalletDetails;

public class RowServiceHandymanListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to binding indexes 7 to 10 so mapBindings can place those views; the
     * static block below fills it before any instance is built.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CardView cvContainer;
    @NonNull
    public final TextView serviceHandymanDetailAddress;
    @NonNull
    public final LinearLayout serviceHandymanDetailLayout;
    @NonNull
    public final TextView serviceHandymanDetailMobile;
    @NonNull
    public final TextView serviceHandymanDetailName;
    @NonNull
    public final RatingBar serviceHandymanDetailRatingBar;
    @NonNull
    public final TextView serviceHandymanDetailRatingTxt;
    @NonNull
    public final TextView serviceHandymanDetailRatingname;
    @NonNull
    public final SquareImageView serviceHandymanImg;
    @NonNull
    public final TextView txtAvailable;
    @NonNull
    public final TextView txtUnavailable;
    private long mDirtyFlags = -1L;
    @Nullable
    private WorkerDO mItem;

    static {
        sViewsWithIds.put(R.id.service_handyman_detail_layout, 7);
        sViewsWithIds.put(R.id.service_handyman_detail_ratingname, 8);
        sViewsWithIds.put(R.id.service_handyman_detail_ratingBar, 9);
        sViewsWithIds.put(R.id.service_handyman_detail_rating_txt, 10);
    }

    public RowServiceHandymanListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are eleven slots. Slots 0 to 6 hold the bound views, whose tags are cleared after
        // capture. Slots 7 to 10 come from sViewsWithIds, and their tags are left unchanged.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cvContainer = (CardView) bindings[0];
        this.cvContainer.setTag(null);
        this.serviceHandymanDetailAddress = (TextView) bindings[3];
        this.serviceHandymanDetailAddress.setTag(null);
        this.serviceHandymanDetailLayout = (LinearLayout) bindings[7];
        this.serviceHandymanDetailMobile = (TextView) bindings[4];
        this.serviceHandymanDetailMobile.setTag(null);
        this.serviceHandymanDetailName = (TextView) bindings[2];
        this.serviceHandymanDetailName.setTag(null);
        this.serviceHandymanDetailRatingBar = (RatingBar) bindings[9];
        this.serviceHandymanDetailRatingTxt = (TextView) bindings[10];
        this.serviceHandymanDetailRatingname = (TextView) bindings[8];
        this.serviceHandymanImg = (SquareImageView) bindings[1];
        this.serviceHandymanImg.setTag(null);
        this.txtAvailable = (TextView) bindings[5];
        this.txtAvailable.setTag(null);
        this.txtUnavailable = (TextView) bindings[6];
        this.txtUnavailable.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 and replaces any pending bit 1; executeBindings tests mask 3, so
            // either bit gives a full rebind.
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 reaches setItem; other ids return false. A value that is not a
        // WorkerDO fails the cast.
        if (4 != variableId) {
            return false;
        }
        setItem((WorkerDO) variable);
        return true;
    }

    public void setItem(@Nullable WorkerDO item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public WorkerDO getItem() {
        return this.mItem;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String itemAddress;
        String itemName;
        String itemHomeaddress;
        boolean itemStatusEqualsInactive;
        int viewInvisible_txtUnavailable;
        boolean itemStatusEqualsActive;
        int viewInvisible_txtAvailable;
        String itemGoogleaddress;
        String itemFirstname;
        String itemMobileNo;
        String itemStatus;
        String itemUploadPath;
        String itemLastname;
        // Reads and zeroes the flags under the lock that setItem uses, so an item set mid-pass
        // leaves bit 1 set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WorkerDO item = this.mItem;
        // With a null worker every field becomes null and the block still runs, so both status
        // checks below come out false.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                itemHomeaddress = item.getHomeaddress();
                itemGoogleaddress = item.getGoogleaddress();
                itemFirstname = item.getFirstname();
                itemMobileNo = item.getMobileNo();
                itemUploadPath = item.getUploadPath();
                itemStatus = item.getStatus();
                itemLastname = item.getLastname();
            } else {
                itemUploadPath = null;
                itemLastname = null;
                itemHomeaddress = null;
                itemGoogleaddress = null;
                itemFirstname = null;
                itemMobileNo = null;
                itemStatus = null;
            }
            // Status matching ignores case, so "Active" and "ACTIVE" both count as active. A null
            // status or any other value leaves both flags false.
            if (itemStatus != null) {
                itemStatusEqualsInactive = itemStatus.equalsIgnoreCase("inactive");
                itemStatusEqualsActive = itemStatus.equalsIgnoreCase("active");
            } else {
                itemStatusEqualsInactive = false;
                itemStatusEqualsActive = false;
            }
            if ((dirtyFlags & 3) != 0) {
                if (itemStatusEqualsInactive) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (itemStatusEqualsActive) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. Status "inactive" shows only txtUnavailable,
            // "active" shows only txtAvailable, and any other status hides both labels.
            viewInvisible_txtUnavailable = itemStatusEqualsInactive ? 0 : 8;
            viewInvisible_txtAvailable = itemStatusEqualsActive ? 0 : 8;
            // Null parts become the text null through string concatenation. For example, home
            // address X and map address Y give "X, Y", while a null worker gives "null, null" and
            // a name of "null null".
            itemAddress = itemHomeaddress + ", " + itemGoogleaddress;
            itemName = itemFirstname + " " + itemLastname;
        } else {
            // These defaults never reach the views, because the writes below are guarded by the
            // same mask 3 test that failed here.
            viewInvisible_txtUnavailable = 0;
            viewInvisible_txtAvailable = 0;
            itemAddress = null;
            itemName = null;
            itemMobileNo = null;
            itemUploadPath = null;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.serviceHandymanDetailAddress, itemAddress);
            TextViewBindingAdapter.setText(this.serviceHandymanDetailMobile, itemMobileNo);
            TextViewBindingAdapter.setText(this.serviceHandymanDetailName, itemName);
            // The photo path goes through the static loadImage on
            // ResponseWalletDetails.Workercouponcodedetail, the same helper the product row uses
            // for its banner.
            ResponseWalletDetails.Workercouponcodedetail.loadImage(this.serviceHandymanImg, itemUploadPath);
            this.txtAvailable.setVisibility(viewInvisible_txtAvailable);
            this.txtUnavailable.setVisibility(viewInvisible_txtUnavailable);
        }
    }

    @NonNull
    public static RowServiceHandymanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowServiceHandymanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowServiceHandymanListBinding) DataBindingUtil.inflate(inflater, R.layout.row_service_handyman_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowServiceHandymanListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowServiceHandymanListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.row_service_handyman_list, null, false), bindingComponent);
    }

    @NonNull
    public static RowServiceHandymanListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowServiceHandymanListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout tag string; otherwise a RuntimeException reports
        // the tag it found.
        if ("layout/row_service_handyman_list_0".equals(view.getTag())) {
            return new RowServiceHandymanListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
