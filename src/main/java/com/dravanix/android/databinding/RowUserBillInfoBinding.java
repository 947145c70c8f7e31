/*
 * Binds one bill-history row: a full name, mobile number, payment amount, payment date, profile
 * picture, star rating, and an optional work-detail row and review row separated by a divider.
 * setItem marks bit 0x1 and requests a rebind, and invalidateAll sets bit 0x8. executeBindings
 * takes and clears the flags under the instance lock and, when either bit is present, rewrites
 * every bound view from the item. Whether the work-detail row, the review row and the divider are
 * shown depends on whether the matching strings are non-empty. The inflate and bind factories
 * create instances, and bind rejects any root lacking this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.dravanix.android.BR;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.custom.SquareImageView;
import com.dravanix.android.models.temp_packages.ResponseUserBillHistory;
import com.dravanix.android.models.temp_packages.ResponseWalletDetails;
import com.dravanix.android.models.temp_packages.ResponseWorkerInfoById;

/**
 * Stores 12 views mapped by slot and the item, click-handler and view variables; only the item
 * affects what executeBindings writes.
 */
public class RowUserBillInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final SquareImageView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final RatingBar serviceHandymanDetailRatingBar;
    @NonNull
    private final TableRow mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final TableRow mboundView9;
    @NonNull
    public final TextView tvViewAll;
    @Nullable
    private ResponseUserBillHistory.Datum mItem;
    @Nullable
    private View mAa;
    @Nullable
    private GeneralListAdapter.clickHandler mClickHandler;
    /**
     * This all-ones starting value is overwritten with 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RowUserBillInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Gathers the 12 tagged views by slot. tvViewAll sits at slot 1 and the rating bar at slot
        // 5, so each cast depends on the layout's order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (SquareImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.serviceHandymanDetailRatingBar = (RatingBar) bindings[5];
        this.serviceHandymanDetailRatingBar.setTag(null);
        this.mboundView6 = (TableRow) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Slot 8 is typed as a plain View because only its visibility is set.
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TableRow) bindings[9];
        this.mboundView9.setTag(null);
        this.tvViewAll = (TextView) bindings[1];
        this.tvViewAll.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view is filled before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches the 0x9 mask, so the next pass rebinds the whole row.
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
            setItem((ResponseUserBillHistory.Datum) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((GeneralListAdapter.clickHandler) variable);
        } else if (BR.aa == variableId) {
            setAa((View) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ResponseUserBillHistory.Datum Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 is the only bit any setter here sets, so a new item is the only variable
            // change that makes executeBindings redraw.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public ResponseUserBillHistory.Datum getItem() {
        return mItem;
    }

    public void setClickHandler(@Nullable GeneralListAdapter.clickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Nullable
    public GeneralListAdapter.clickHandler getClickHandler() {
        return mClickHandler;
    }

    public void setAa(@Nullable View Aa) {
        this.mAa = Aa;
    }

    @Nullable
    public View getAa() {
        return mAa;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps a concurrent setItem from
            // being dropped, because its bit survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPaymentAmount = null;
        java.lang.String itemPaymentDate = null;
        java.lang.String paymentAmountText = null;
        java.lang.String paymentDateText = null;
        java.lang.String itemProfilePic = null;
        int reviewRowVisibility = 0;
        int workDetailRowVisibility = 0;
        java.lang.String fullName = null;
        boolean hasWorkerReview = false;
        ResponseUserBillHistory.Datum item = mItem;
        int dividerVisibility = 0;
        java.lang.String itemMobileNo = null;
        java.lang.String itemFirstname = null;
        boolean hasWorkDetail = false;
        java.lang.String itemWorkerReview = null;
        java.lang.String itemLastname = null;
        java.lang.String itemWorkDetail = null;
        java.lang.String itemStarRatting = null;

        if ((dirtyFlags & 0x9) != 0) {
            // With a null item every string stays null, so both optional rows and the divider are
            // hidden and the text views receive null.
            if (item != null) {
                // read item.mobileNo
                itemMobileNo = item.getMobileNo();
                // read item.workDetail
                itemWorkDetail = item.getWorkDetail();
                // read item.starRatting
                itemStarRatting = item.getStarRatting();
                // read item.paymentAmount
                itemPaymentAmount = item.getPaymentAmount();
                // read item.paymentDate
                itemPaymentDate = item.getPaymentDate();
                // read item.profilePic
                itemProfilePic = item.getProfilePic();
                // read item.firstname
                itemFirstname = item.getFirstname();
                // read item.lastname
                itemLastname = item.getLastname();
                // read item.workerReview
                itemWorkerReview = item.getWorkerReview();
            }

            // read item.workDetail.length() > 0
            hasWorkDetail = (itemWorkDetail != null ? itemWorkDetail.length() : 0) > 0;
            // read "₹" + item.paymentAmount
            paymentAmountText = "₹" + itemPaymentAmount;
            // read item.paymentDate
            paymentDateText = itemPaymentDate;
            // read item.firstname + " " + item.lastname
            fullName = itemFirstname + " " + itemLastname;
            // read item.workerReview.length() > 0
            hasWorkerReview = (itemWorkerReview != null ? itemWorkerReview.length() : 0) > 0;

            if ((dirtyFlags & 0x9) != 0) {
                if (hasWorkDetail) {
                    dirtyFlags |= 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
            }
            if ((dirtyFlags & 0x9) != 0) {
                if (hasWorkerReview) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // The review row at slot 9 depends only on a non-empty review, and the work-detail row
            // at slot 6 depends only on a non-empty work detail.
            reviewRowVisibility = (hasWorkerReview) ? View.VISIBLE : View.GONE;
            workDetailRowVisibility = (hasWorkDetail) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x9) != 0) {
            // the divider is shown only when both the work detail and the review rows are shown
            boolean showDivider = hasWorkDetail && hasWorkerReview;
            if ((dirtyFlags & 0x9) != 0) {
                if (showDivider) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: work detail "Tap fixed" with an empty review shows row 6, hides row 9 and
            // hides the divider at slot 8.
            dividerVisibility = (showDivider) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x9) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, itemWorkerReview);
            // Passes the picture string, including null, unchanged to a static helper on a
            // wallet-details model class, with the square image view as its target.
            ResponseWalletDetails.Workercouponcodedetail.loadImage(this.mboundView11, itemProfilePic);
            TextViewBindingAdapter.setText(this.mboundView2, itemMobileNo);
            TextViewBindingAdapter.setText(this.mboundView3, paymentAmountText);
            TextViewBindingAdapter.setText(this.mboundView4, paymentDateText);
            this.mboundView6.setVisibility(workDetailRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, itemWorkDetail);
            this.mboundView8.setVisibility(dividerVisibility);
            this.mboundView9.setVisibility(reviewRowVisibility);
            // The rating string is passed unparsed, with the rating bar, to a static helper on the
            // worker-info ratings model.
            ResponseWorkerInfoById.Data.Ratings.loadImage(this.serviceHandymanDetailRatingBar, itemStarRatting);
            // tvViewAll receives the joined full name.
            TextViewBindingAdapter.setText(this.tvViewAll, fullName);
        }
    }

    @NonNull
    public static RowUserBillInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserBillInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding type for it; the row is
        // added to root only when attachToRoot is true.
        return DataBindingUtil.<RowUserBillInfoBinding>inflate(inflater, R.layout.row_user_bill_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowUserBillInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserBillInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.row_user_bill_info, null, false), bindingComponent);
    }

    @NonNull
    public static RowUserBillInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowUserBillInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag "layout/row_user_bill_info_0" identifies this layout. A view inflated from
        // another layout, or with no tag, raises a RuntimeException before a binding is built.
        if (!"layout/row_user_bill_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowUserBillInfoBinding(bindingComponent, view);
    }
}
