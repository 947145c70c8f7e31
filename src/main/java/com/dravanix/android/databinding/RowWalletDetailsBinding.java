/*
 * Binds one wallet history row from a ResponseWalletDetails.Workerwalletdetail: the worker's full
 * name, mobile number, payment amount in rupees, payment date, star rating and profile picture,
 * plus an optional work detail and an optional review. Instances come from inflate or bind, and
 * setItem or setVariable stores the item and marks it dirty. executeBindings later reads the item,
 * derives display strings and visibilities, and writes them to the views. The dirty bits live in
 * one long guarded by the instance lock: bit 1 for a new item and bit 8 for invalidateAll, which
 * are tested together with the mask 9. The click handler and the extra view are only stored.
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
import com.dravanix.android.models.temp_packages.ResponseWalletDetails;
import com.dravanix.android.models.temp_packages.ResponseWorkerInfoById;

public class RowWalletDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private View mAa;
    @Nullable
    private GeneralListAdapter.clickHandler mClickHandler;
    @Nullable
    private ResponseWalletDetails.Workerwalletdetail mItem;
    /**
     * Pending-change bits guarded by the instance lock; executeBindings acts only on bits 1 and 8.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final TextView reviewText;
    @NonNull
    private final SquareImageView profileImage;
    @NonNull
    private final TextView mobileNoText;
    @NonNull
    private final TextView paymentAmountText;
    @NonNull
    private final TextView paymentDateText;
    @NonNull
    private final TableRow workDetailRow;
    @NonNull
    private final TextView workDetailText;
    @NonNull
    private final View reviewDivider;
    @NonNull
    private final TableRow reviewRow;
    @NonNull
    public final RatingBar serviceHandymanDetailRatingBar;
    @NonNull
    public final TextView tvViewAll;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowWalletDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Twelve slots: the root is slot 0, the name is 1, the mobile number 2, the amount 3, the
        // date 4, the rating bar 5, the work row and its text 6 and 7, the divider 8, the review
        // row and its text 9 and 10, and the profile image 11; these indexes must match the
        // layout.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.reviewText = (TextView) bindings[10];
        this.reviewText.setTag(null);
        this.profileImage = (SquareImageView) bindings[11];
        this.profileImage.setTag(null);
        this.mobileNoText = (TextView) bindings[2];
        this.mobileNoText.setTag(null);
        this.paymentAmountText = (TextView) bindings[3];
        this.paymentAmountText.setTag(null);
        this.paymentDateText = (TextView) bindings[4];
        this.paymentDateText.setTag(null);
        this.workDetailRow = (TableRow) bindings[6];
        this.workDetailRow.setTag(null);
        this.workDetailText = (TextView) bindings[7];
        this.workDetailText.setTag(null);
        this.reviewDivider = (View) bindings[8];
        this.reviewDivider.setTag(null);
        this.reviewRow = (TableRow) bindings[9];
        this.reviewRow.setTag(null);
        this.serviceHandymanDetailRatingBar = (RatingBar) bindings[5];
        this.serviceHandymanDetailRatingBar.setTag(null);
        this.tvViewAll = (TextView) bindings[1];
        this.tvViewAll.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view and sets every visibility.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with bit 8 alone, which lies inside the mask 9 that
            // executeBindings tests.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.item, BR.clickHandler and BR.aa. A value of the wrong type for
        // that id throws a ClassCastException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ResponseWalletDetails.Workerwalletdetail) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((GeneralListAdapter.clickHandler) variable);
        } else if (BR.aa == variableId) {
            setAa((View) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ResponseWalletDetails.Workerwalletdetail Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        // This schedules a rebind rather than running one; the views are updated on the next
        // executeBindings pass.
        super.requestRebind();
    }

    @Nullable
    public ResponseWalletDetails.Workerwalletdetail getItem() {
        return this.mItem;
    }

    public void setClickHandler(@Nullable GeneralListAdapter.clickHandler ClickHandler) {
        // Stores the handler only; no dirty bit is set and no rebind is requested, so the row is
        // not redrawn.
        this.mClickHandler = ClickHandler;
    }

    @Nullable
    public GeneralListAdapter.clickHandler getClickHandler() {
        return this.mClickHandler;
    }

    public void setAa(@Nullable View Aa) {
        // Also only stored; executeBindings never reads it.
        this.mAa = Aa;
    }

    @Nullable
    public View getAa() {
        return this.mAa;
    }

    protected void executeBindings() {
        String lastname = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen in one locked step, so a setItem made while
            // binding runs sets a new bit and is handled on the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResponseWalletDetails.Workerwalletdetail Item = this.mItem;
        String workDetail = null;
        String mobileNo = null;
        String firstname = null;
        String starRatting = null;
        String paymentAmount = null;
        String paymentDate = null;
        String profilePic = null;
        String workerReview = null;
        int workDetailTextLength = 0;
        String paymentAmoutVal = null;
        String paymentDateVal = null;
        int reviewTextLength = 0;
        String firstNameFull = null;
        boolean isWorkDetailAvailable = false;
        boolean isReviewAvailable = false;
        int workDetailRowVisibility = 0;
        int reviewRowVisiblity = 0;
        int dividerVisibility = 0;
        long j;
        if ((9 & dirtyFlags) != 0) {
            // With a null item every string stays null and both lengths stay 0, so the work row,
            // the review row and the divider all end up hidden.
            if (Item != null) {
                mobileNo = Item.getMobileNo();
                workDetail = Item.getWorkDetail();
                starRatting = Item.getStarRatting();
                paymentAmount = Item.getPaymentAmount();
                paymentDate = Item.getPaymentDate();
                profilePic = Item.getProfilePic();
                firstname = Item.getFirstname();
                lastname = Item.getLastname();
                workerReview = Item.getWorkerReview();
            }
            // The null check comes before length(), so a missing work detail counts as empty
            // instead of throwing.
            if (workDetail != null) {
                workDetailTextLength = workDetail.length();
            }
            // The rupee sign is prefixed to the raw string: an amount "250" shows as "₹250", while
            // a null amount shows as "₹null".
            paymentAmoutVal = "₹" + paymentAmount;
            paymentDateVal = paymentDate;
            // A null part prints as "null", so a first name "A" with a null last name shows as "A
            // null".
            firstNameFull = firstname + " " + lastname;
            if (workerReview != null) {
                reviewTextLength = workerReview.length();
            }
            // Presence means a length above zero, so a string of only spaces, such as "  " with
            // length 2, still counts as available and keeps its row visible.
            isWorkDetailAvailable = workDetailTextLength > 0;
            isReviewAvailable = reviewTextLength > 0;
            if ((9 & dirtyFlags) != 0) {
                if (isWorkDetailAvailable) {
                    dirtyFlags |= 128;
                    j = 512;
                } else {
                    dirtyFlags |= 64;
                    j = 256;
                }
                dirtyFlags |= j;
            }
            if ((9 & dirtyFlags) == 0) {
            } else if (isReviewAvailable) {
                j = 2048;
                dirtyFlags |= 2048;
            } else {
                j = 1024;
                dirtyFlags |= 1024;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a missing section takes no space in the
            // row; for example, a work detail of "" gives 8.
            workDetailRowVisibility = isWorkDetailAvailable ? 0 : 8;
            reviewRowVisiblity = isReviewAvailable ? 0 : 8;
        }
        if ((9 & dirtyFlags) != 0) {
            // The divider is shown only when both the work detail and the review are present
            boolean isReviewAvaibleTemp = isReviewAvailable;
            int i = 0;
            // Worked case: a work detail "x" with a review "" leaves the flag false and the
            // divider at 8, while a non-empty work detail and a non-empty review give 0.
            if (!isWorkDetailAvailable) {
                isReviewAvaibleTemp = false;
            }
            if ((9 & dirtyFlags) != 0) {
                if (isReviewAvaibleTemp) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if (!isReviewAvaibleTemp) {
                i = 8;
            }
            dividerVisibility = i;
        }
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.reviewText, workerReview);
            // The profile image goes through the static loadImage on Workercouponcodedetail, and
            // the path passed may be null.
            ResponseWalletDetails.Workercouponcodedetail.loadImage(this.profileImage, profilePic);
            TextViewBindingAdapter.setText(this.mobileNoText, mobileNo);
            TextViewBindingAdapter.setText(this.paymentAmountText, paymentAmoutVal);
            TextViewBindingAdapter.setText(this.paymentDateText, paymentDateVal);
            this.workDetailRow.setVisibility(workDetailRowVisibility);
            TextViewBindingAdapter.setText(this.workDetailText, workDetail);
            this.reviewDivider.setVisibility(dividerVisibility);
            this.reviewRow.setVisibility(reviewRowVisiblity);
            // The rating is passed unchanged as a string to the static Ratings.loadImage, so no
            // parsing happens in this class.
            ResponseWorkerInfoById.Data.Ratings.loadImage(this.serviceHandymanDetailRatingBar, starRatting);
            // This text view shows the combined first and last name built above.
            TextViewBindingAdapter.setText(this.tvViewAll, firstNameFull);
        }
    }

    @NonNull
    public static RowWalletDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowWalletDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowWalletDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.row_wallet_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowWalletDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout-tag check also applies
        // on this path.
        return bind(inflater.inflate(R.layout.row_wallet_details, null, false), bindingComponent);
    }

    @NonNull
    public static RowWalletDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowWalletDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; any other view raises a
        // RuntimeException that names the tag it found.
        if ("layout/row_wallet_details_0".equals(view.getTag())) {
            return new RowWalletDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so this never asks for a
        // rebind.
        return false;
    }
}
