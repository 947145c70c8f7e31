/*
 * Binds the worker-detail layout to one ResponseWorkerInfoById.Data value. The constructor maps
 * the inflated view tree into fields. setItem records a dirty bit and asks for a rebind, and
 * executeBindings later reads the item's getters and pushes the results into the cover image,
 * name, address, phone text and category tags. Dirty state lives in mDirtyFlags and is guarded by
 * synchronizing on this: bit 0x1 marks a new item and 0x2 marks a full invalidation, and
 * executeBindings acts when either is set. Instances come from the static inflate and bind
 * factories, which require the root view to carry this layout's tag.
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
import com.dravanix.android.models.temp_packages.ResponseWorkerInfoById;

/**
 * Only the views in slots 1 to 5 receive data from the item. Every other view is exposed as a
 * public field so the screen's own code can configure it.
 */
public class ActivityWorkerDetailBinding extends ViewDataBinding {

    /**
     * No included layouts are mapped, so null is handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 6 through 30 of the bindings array, for views that have an id but
     * no binding expression. Slots 0 to 5 are absent because mapBindings finds those views through
     * their layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivNavigation, 6);
        sViewsWithIds.put(R.id.tvToolbarTitle, 7);
        sViewsWithIds.put(R.id.ivListMapSwitcher, 8);
        sViewsWithIds.put(R.id.service_handyman_detail_layout_detail, 9);
        sViewsWithIds.put(R.id.handyman_detail_main_cardview, 10);
        sViewsWithIds.put(R.id.service_handyman_detail_layout, 11);
        sViewsWithIds.put(R.id.service_handyman_detail_ratingname, 12);
        sViewsWithIds.put(R.id.service_handyman_detail_ratingBar, 13);
        sViewsWithIds.put(R.id.service_handyman_detail_rating_txt, 14);
        sViewsWithIds.put(R.id.btn_send_inq, 15);
        sViewsWithIds.put(R.id.handyman_detail_txt_work_categories, 16);
        sViewsWithIds.put(R.id.handyman_detail_work_cardview, 17);
        sViewsWithIds.put(R.id.llPhotoTitle, 18);
        sViewsWithIds.put(R.id.tvPhotoTitle, 19);
        sViewsWithIds.put(R.id.tvViewAll, 20);
        sViewsWithIds.put(R.id.handyman_detail_photos_album_cardview, 21);
        sViewsWithIds.put(R.id.tlPics, 22);
        sViewsWithIds.put(R.id.trImageSetTow, 23);
        sViewsWithIds.put(R.id.handyman_detail_txt_modes_payment, 24);
        sViewsWithIds.put(R.id.handyman_detail_modes_payment_cardview, 25);
        sViewsWithIds.put(R.id.recylerview_handyman_modes_payment, 26);
        sViewsWithIds.put(R.id.llReviewTitle, 27);
        sViewsWithIds.put(R.id.handyman_detail_txt_rating_review, 28);
        sViewsWithIds.put(R.id.tvViewAllReview, 29);
        sViewsWithIds.put(R.id.recylerview_handyman_rating_review, 30);
    }
    // views
    @NonNull
    public final android.widget.Button btnSendInq;
    @NonNull
    public final android.widget.ImageView handymanDetailImgCover;
    @NonNull
    public final android.support.v7.widget.CardView handymanDetailMainCardview;
    @NonNull
    public final android.support.v7.widget.CardView handymanDetailModesPaymentCardview;
    @NonNull
    public final android.support.v7.widget.CardView handymanDetailPhotosAlbumCardview;
    @NonNull
    public final android.widget.TextView handymanDetailTxtModesPayment;
    @NonNull
    public final android.widget.TextView handymanDetailTxtRatingReview;
    @NonNull
    public final android.widget.TextView handymanDetailTxtWorkCategories;
    @NonNull
    public final android.support.v7.widget.CardView handymanDetailWorkCardview;
    @NonNull
    public final android.widget.ImageView ivListMapSwitcher;
    @NonNull
    public final android.widget.ImageView ivNavigation;
    @NonNull
    public final android.widget.LinearLayout llPhotoTitle;
    @NonNull
    public final android.widget.LinearLayout llReviewTitle;
    // variables
    @Nullable
    private ResponseWorkerInfoById.Data mItem;

    /**
     * The constructor registers zero observed fields (the 0 passed to super), so there is never a
     * field change to react to here. New data reaches the views only through setItem.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Returns whatever was last passed to setItem, which may be null.
     */
    @Nullable
    public ResponseWorkerInfoById.Data getItem() {
        return mItem;
    }

    /**
     * The item is stored before the dirty bit is raised, so a pass that sees bit 0x1 also sees the
     * new value. The bit is ORed under the lock so it merges with any pending invalidation instead
     * of replacing it. requestRebind schedules executeBindings rather than running it here. A null
     * item is accepted and leads to a pass with every getter result null.
     */
    public void setItem(@Nullable ResponseWorkerInfoById.Data Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Root LinearLayout at slot 0. This class only clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recylerviewHandymanModesPayment;
    @NonNull
    public final android.support.v7.widget.RecyclerView recylerviewHandymanRatingReview;
    @NonNull
    public final android.widget.TextView serviceHandymanDetailAddress;
    @NonNull
    public final android.widget.LinearLayout serviceHandymanDetailLayout;
    @NonNull
    public final android.widget.RelativeLayout serviceHandymanDetailLayoutDetail;
    @NonNull
    public final android.widget.RatingBar serviceHandymanDetailRatingBar;
    @NonNull
    public final android.widget.TextView serviceHandymanDetailRatingTxt;
    @NonNull
    public final android.widget.TextView serviceHandymanDetailRatingname;
    @NonNull
    public final com.dravanix.android.custom.tag_lib.TagContainerLayout tclCategories;
    @NonNull
    public final android.widget.TableLayout tlPics;
    @NonNull
    public final android.widget.TableRow trImageSetTow;
    @NonNull
    public final android.widget.TextView tvCall1;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPhotoTitle;
    @NonNull
    public final android.widget.TextView tvToolbarTitle;
    @NonNull
    public final android.widget.TextView tvViewAll;
    @NonNull
    public final android.widget.TextView tvViewAllReview;

    /**
     * mapBindings walks the root's tree into a 31-slot array (indices 0 to 30), using tags for
     * bound views and sViewsWithIds for the rest. Each field is then cast from a fixed slot, so
     * the slot numbers and view types must match the layout. The views at slots 0 to 5 get their
     * tag set to null after lookup, dropping the tag used to find them. setRootTag links the root
     * view to this binding.
     */
    public ActivityWorkerDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btnSendInq = (android.widget.Button) bindings[15];
        this.handymanDetailImgCover = (android.widget.ImageView) bindings[1];
        this.handymanDetailImgCover.setTag(null);
        this.handymanDetailMainCardview = (android.support.v7.widget.CardView) bindings[10];
        this.handymanDetailModesPaymentCardview = (android.support.v7.widget.CardView) bindings[25];
        this.handymanDetailPhotosAlbumCardview = (android.support.v7.widget.CardView) bindings[21];
        this.handymanDetailTxtModesPayment = (android.widget.TextView) bindings[24];
        this.handymanDetailTxtRatingReview = (android.widget.TextView) bindings[28];
        this.handymanDetailTxtWorkCategories = (android.widget.TextView) bindings[16];
        this.handymanDetailWorkCardview = (android.support.v7.widget.CardView) bindings[17];
        this.ivListMapSwitcher = (android.widget.ImageView) bindings[8];
        this.ivNavigation = (android.widget.ImageView) bindings[6];
        this.llPhotoTitle = (android.widget.LinearLayout) bindings[18];
        this.llReviewTitle = (android.widget.LinearLayout) bindings[27];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recylerviewHandymanModesPayment = (android.support.v7.widget.RecyclerView) bindings[26];
        this.recylerviewHandymanRatingReview = (android.support.v7.widget.RecyclerView) bindings[30];
        this.serviceHandymanDetailAddress = (android.widget.TextView) bindings[3];
        this.serviceHandymanDetailAddress.setTag(null);
        this.serviceHandymanDetailLayout = (android.widget.LinearLayout) bindings[11];
        this.serviceHandymanDetailLayoutDetail = (android.widget.RelativeLayout) bindings[9];
        this.serviceHandymanDetailRatingBar = (android.widget.RatingBar) bindings[13];
        this.serviceHandymanDetailRatingTxt = (android.widget.TextView) bindings[14];
        this.serviceHandymanDetailRatingname = (android.widget.TextView) bindings[12];
        this.tclCategories = (com.dravanix.android.custom.tag_lib.TagContainerLayout) bindings[5];
        this.tclCategories.setTag(null);
        this.tlPics = (android.widget.TableLayout) bindings[22];
        this.trImageSetTow = (android.widget.TableRow) bindings[23];
        this.tvCall1 = (android.widget.TextView) bindings[4];
        this.tvCall1.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvPhotoTitle = (android.widget.TextView) bindings[19];
        this.tvToolbarTitle = (android.widget.TextView) bindings[7];
        this.tvViewAll = (android.widget.TextView) bindings[20];
        this.tvViewAllReview = (android.widget.TextView) bindings[29];
        setRootTag(root);
        // Queues the first pass with bit 0x2, so executeBindings fills the five bound views even
        // before setItem is ever called (with an all-null item).
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of ORing it, which also replaces the all-ones value from the field
     * initializer. 0x2 passes the 0x3 mask in executeBindings, so every bound view is rewritten
     * from the current mItem.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setItem or invalidateAll until executeBindings takes its snapshot and zeroes
     * the flags.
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
     * Only BR.item is accepted; any other id returns false and changes nothing. A non-null value
     * of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ResponseWorkerInfoById.Data) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Each pass copies mDirtyFlags and zeroes it under the lock, so a setItem arriving while views
     * are being written raises a fresh bit and triggers another pass instead of being lost. The
     * read block and the apply block test the same 0x3 mask, so either both run or neither does.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // mItem is read once into a local, so every view written in this pass comes from the
            // same item even if setItem runs meanwhile.
            ResponseWorkerInfoById.Data item = mItem;
            java.lang.String itemMobileNo = null;
            java.lang.String itemHomeaddressJavaLangStringItemGoogleaddress = null;
            java.lang.String itemFirstnameJavaLangStringItemLastname = null;
            java.lang.String itemFirstname = null;
            java.lang.String itemHomeaddress = null;
            java.lang.String itemUploadPath = null;
        java.lang.String item_homeaddress_ = null;
        java.lang.String item_firstname_ = null;
        java.lang.String item_lastname = null;
        java.lang.String item_googleaddress = null;
        java.lang.String item_mobileNo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all six strings stay null. Java string concatenation then
                // renders each null part as the text "null", which shows up in the combined name
                // and address.
                if (item != null) {
                    // read item.uploadPath
                    itemUploadPath = item.getUploadPath();
                    // read item.homeaddress
                    itemHomeaddress = item.getHomeaddress();
                    // read item.firstname
                    itemFirstname = item.getFirstname();
                    // read item.lastname
                    item_lastname = item.getLastname();
                    // read item.googleaddress
                    item_googleaddress = item.getGoogleaddress();
                    // read item.MobileNo
                    item_mobileNo = item.getMobileNo();
                }


                // read (item.homeaddress + ", ")
                item_homeaddress_ = (itemHomeaddress) + (", ");
                // read (item.firstname + " ")
                item_firstname_ = (itemFirstname) + (" ");
                // read (item.homeaddress_) + (item.googleaddress)
                itemHomeaddressJavaLangStringItemGoogleaddress = (item_homeaddress_) + (item_googleaddress);
                // read (item.firstname_) + (item.lastname)
                itemFirstnameJavaLangStringItemLastname = (item_firstname_) + (item_lastname);


                // read item.MobileNo
                itemMobileNo = item_mobileNo;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // Hands the cover ImageView and the upload path (null when the item is null) to a
                // static loader on another model class.
                com.dravanix.android.models.temp_packages.ResponseWalletDetails.Workercouponcodedetail.loadImage(this.handymanDetailImgCover, itemUploadPath);
                // Address text is homeaddress + ", " + googleaddress; for example, "H" and "G"
                // give "H, G".
                android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceHandymanDetailAddress, itemHomeaddressJavaLangStringItemGoogleaddress);
                // Receives the whole item, possibly null, together with the tag container.
                com.dravanix.android.models.temp_packages.ResponseWorkerInfoById.Data.fillCategories(this.tclCategories, item);
                // The mobile number is shown unchanged.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCall1, itemMobileNo);
                // Name text is firstname + " " + lastname; for example, "F" and "L" give "F L".
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemFirstnameJavaLangStringItemLastname);
        }
    }

    /**
     * Same as the four-argument form, but with the default binding component.
     */
    @NonNull
    public static ActivityWorkerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate creates the binding registered for R.layout.activity_worker_detail,
     * and the cast relies on that being this class. root and attachToRoot decide the parent, as in
     * LayoutInflater.
     */
    @NonNull
    public static ActivityWorkerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWorkerDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_worker_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component with no parent.
     */
    @NonNull
    public static ActivityWorkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then goes through bind, so the root-tag check applies.
     */
    @NonNull
    public static ActivityWorkerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_worker_detail, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static ActivityWorkerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root's tag must equal "layout/activity_worker_detail_0". A different or missing tag
     * (equals on null is false) throws a RuntimeException whose message carries the actual tag.
     */
    @NonNull
    public static ActivityWorkerDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_worker_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWorkerDetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
