/*
 * Binds one video list row: a card with a thumbnail and four text fields, filled from a
 * ResponseVideosList.Datum. Callers get an instance through inflate or bind, then hand it an item
 * with setItem or setVariable, and the framework later runs executeBindings to copy the item's
 * title, trainer name, company brand, joined date and time, and thumbnail path into the views. A
 * long of dirty bits, guarded by the instance lock, records pending work: bit 1 for a new item and
 * bit 4 for a full invalidate. Either bit causes the whole row to be rewritten. The click handler
 * is only held for callers and is never read during binding.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dravanix.android.BR;
import com.dravanix.android.R;
import com.dravanix.android.adapter.GeneralListAdapter;
import com.dravanix.android.models.ResponseVideosList;

public class RowVideoServiceBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView cardView;
    @Nullable
    private ResponseVideosList.Datum mItem;
    @Nullable
    private GeneralListAdapter.clickHandler mClickHandler;
    /**
     * Pending-change bits, read and cleared together under the instance lock; bit 1 means the item
     * changed and bit 4 means everything was invalidated.
     */
    private long mDirtyFlags;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView dateTimeText;
    @NonNull
    private final TextView companyBrandText;
    @NonNull
    private final TextView trainerNameText;
    @NonNull
    public final ImageView videoServiceImageViewVideoThumbnail;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowVideoServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // mapBindings walks the inflated tree and fills six slots: slot 0 is the root card, the
        // thumbnail is slot 1 and the text views are slots 2 to 5, so these indexes must match the
        // layout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        // Each view's tag is cleared once it has been found, so no mapping tag is left on the
        // view.
        this.cardView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.dateTimeText = (TextView) bindings[3];
        this.dateTimeText.setTag(null);
        this.companyBrandText = (TextView) bindings[4];
        this.companyBrandText.setTag(null);
        this.trainerNameText = (TextView) bindings[5];
        this.trainerNameText.setTag(null);
        this.videoServiceImageViewVideoThumbnail = (ImageView) bindings[1];
        this.videoServiceImageViewVideoThumbnail.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the views even before any item is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: it replaces the constructor's all-ones value with
            // just bit 4, which still falls inside the mask 5 tested in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, from a setItem or invalidateAll until the next
            // executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item and the id 2 are accepted; any other id returns false. A value of the wrong
        // type fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((ResponseVideosList.Datum) variable);
        } else if (2 != variableId) {
            return false;
        } else {
            setClickHandler((GeneralListAdapter.clickHandler) variable);
        }
        return true;
    }

    public void setItem(@Nullable ResponseVideosList.Datum Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        // This schedules a rebind but does not run it; the views change only when executeBindings
        // next runs.
        super.requestRebind();
    }

    @Nullable
    public ResponseVideosList.Datum getItem() {
        return this.mItem;
    }

    public void setClickHandler(@Nullable GeneralListAdapter.clickHandler ClickHandler) {
        // Stores the handler only; no dirty bit is set and no rebind is requested.
        this.mClickHandler = ClickHandler;
    }

    @Nullable
    public GeneralListAdapter.clickHandler getClickHandler() {
        return this.mClickHandler;
    }

    protected void executeBindings() {
        String companyBrand;
        String thumbnailPath;
        long dirtyFlags = 0;
        String trainerName;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setItem that arrives during
            // binding sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResponseVideosList.Datum Item = this.mItem;
        trainerName = null;
        String title = null;
        companyBrand = null;
        thumbnailPath = null;
        String date = null;
        String time = null;
        String dateTime = null;
        // The mask 5 is bit 1 (item) plus bit 4 (invalidate), so either kind of change reloads
        // every field.
        if ((dirtyFlags & 5) != 0) {
            // With a null item every string stays null and the text views are cleared.
            if (Item != null) {
                date = Item.getDate();
                time = Item.getTime();
                title = Item.getTitle();
                companyBrand = Item.getCompanyBrand();
                thumbnailPath = Item.getThumbnailPath();
                trainerName = Item.getTrainerName();
            }
            // String concatenation prints nulls as the text "null", so a null item shows "null,
            // null"; a date "D" and a time "T" give "D, T".
            dateTime = date + ", " + time;
        }
        long j = dirtyFlags;
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.dateTimeText, dateTime);
            TextViewBindingAdapter.setText(this.companyBrandText, companyBrand);
            TextViewBindingAdapter.setText(this.trainerNameText, trainerName);
            // Thumbnail loading is handed to the static loadImage on Datum, and the path passed
            // may be null.
            ResponseVideosList.Datum.loadImage(this.videoServiceImageViewVideoThumbnail, thumbnailPath);
        }
    }

    @NonNull
    public static RowVideoServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowVideoServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RowVideoServiceBinding) DataBindingUtil.inflate(inflater, R.layout.row_video_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowVideoServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowVideoServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_video_service, null, false), bindingComponent);
    }

    @NonNull
    public static RowVideoServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowVideoServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout tag is accepted; a view from any other layout raises a
        // RuntimeException that names the tag it found.
        if ("layout/row_video_service_0".equals(view.getTag())) {
            return new RowVideoServiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so field changes never
        // trigger a rebind here.
        return false;
    }
}
