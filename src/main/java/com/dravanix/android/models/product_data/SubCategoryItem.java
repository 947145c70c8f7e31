/*
 * Holds one subcategory's id and name as Gson reads them, and lets it travel in a Parcel both on
 * its own and inside MiddleCategoryItem's list, which rebuilds it through CREATOR.
 */
package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A product subcategory of the filter sheet: its id and name.
 */
public class SubCategoryItem implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public SubCategoryItem() {
    }

    protected SubCategoryItem(Parcel in) {
        // Reads id, then name, the order in which writeToParcel writes them; swapping either side
        // would mix the two values up without any error.
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<SubCategoryItem> CREATOR = new Creator<SubCategoryItem>() {
        @Override
        public SubCategoryItem createFromParcel(Parcel in) {
            return new SubCategoryItem(in);
        }

        @Override
        public SubCategoryItem[] newArray(int size) {
            return new SubCategoryItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
