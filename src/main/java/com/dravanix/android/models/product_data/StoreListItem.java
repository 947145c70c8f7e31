package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One store of the store lists and map: its logo, name, a short HTML description, address and
 * position. The map reads logo, latitude and longitude without a null check, so a store without
 * them must carry empty strings.
 */
public class StoreListItem implements Parcelable {

    @SerializedName("logo")
    private String logo;
    @SerializedName("title")
    private String title;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("address")
    private String address;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public StoreListItem() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected StoreListItem(Parcel in) {
        logo = in.readString();
        title = in.readString();
        shortDescription = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    public static final Creator<StoreListItem> CREATOR = new Creator<StoreListItem>() {
        @Override
        public StoreListItem createFromParcel(Parcel in) {
            return new StoreListItem(in);
        }

        @Override
        public StoreListItem[] newArray(int size) {
            return new StoreListItem[size];
        }
    };

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(title);
        dest.writeString(shortDescription);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }
}
