/*
 * Carries one main product category from the Gson reply through Android parcels, so a filter sheet
 * can receive its categories in a Bundle. The Parcel constructor and writeToParcel must stay in
 * step field by field. The nested middle categories travel as a typed list through
 * MiddleCategoryItem's own CREATOR.
 */
package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A main product category of the filter sheets: its id, name and middle categories.
 */
public class CategoryItem implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("middle_category")
    private List<MiddleCategoryItem> middleCategory;

    public CategoryItem() {
    }

    /**
     * Reads in the order writeToParcel writes: id, name, middle categories.
     */
    protected CategoryItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        // createTypedArrayList builds a new ArrayList, and a null list written by writeTypedList
        // comes back as null.
        middleCategory = in.createTypedArrayList(MiddleCategoryItem.CREATOR);
    }

    public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel in) {
            return new CategoryItem(in);
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<MiddleCategoryItem> getMiddleCategory() {
        return middleCategory;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(middleCategory);
    }
}
