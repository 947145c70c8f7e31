/*
 * Models one middle category that Gson builds from JSON together with its nested subcategory list,
 * and lets the whole tree, subcategories included, travel between screens in a Parcel. The list is
 * written with writeTypedList so that createTypedArrayList can rebuild each SubCategoryItem
 * through its CREATOR.
 */
package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product middle category of the filter sheet: its id, name and subcategories.
 */
public class MiddleCategoryItem implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("sub_category")
    private List<SubCategoryItem> subCategoryItemList;

    public MiddleCategoryItem() {
    }

    /**
     * Reads in the order writeToParcel writes: id, name, subcategories.
     */
    protected MiddleCategoryItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        // A null list written by writeTypedList reads back as null here, not as an empty list.
        subCategoryItemList = in.createTypedArrayList(SubCategoryItem.CREATOR);
    }

    public static final Creator<MiddleCategoryItem> CREATOR = new Creator<MiddleCategoryItem>() {
        @Override
        public MiddleCategoryItem createFromParcel(Parcel in) {
            return new MiddleCategoryItem(in);
        }

        @Override
        public MiddleCategoryItem[] newArray(int size) {
            return new MiddleCategoryItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubCategoryItem> getSubCategoryItemList() {
        return subCategoryItemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(subCategoryItemList);
    }
}
