/*
 * Holds one image reference that Gson fills from the "image" key, and lets Android pass it between
 * screens as a Parcelable whose parcel is just that one string.
 */
package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One image of a brand or store, shown in its gallery and as a product-list banner.
 */
public class ImageList implements Parcelable {

    @SerializedName("image")
    private String image;

    public ImageList() {
    }

    protected ImageList(Parcel in) {
        image = in.readString();
    }

    public static final Creator<ImageList> CREATOR = new Creator<ImageList>() {
        @Override
        public ImageList createFromParcel(Parcel in) {
            return new ImageList(in);
        }

        @Override
        public ImageList[] newArray(int size) {
            return new ImageList[size];
        }
    };

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the single string that the parcel constructor reads back; a null image comes back
        // as null.
        dest.writeString(image);
    }
}
