/*
 * Carries one brand row as Gson reads it and as Android parcels it, so a brand can be passed
 * between screens in an Intent or Bundle. The five strings are written and read in the same fixed
 * order. The Parcel stores no field names, so reordering either side without the other would put
 * each value into the wrong field.
 */
package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One brand (company) of the brand lists: its id, logo, name, a short HTML description and its
 * address.
 */
public class CompanyListItem implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("logo")
    private String logo;
    /**
     * The JSON key is "title", not "name", and getTitle returns the brand's name.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("address")
    private String address;

    public CompanyListItem() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected CompanyListItem(Parcel in) {
        id = in.readString();
        logo = in.readString();
        title = in.readString();
        shortDescription = in.readString();
        // Null strings survive the round trip, because writeString and readString carry null as
        // null.
        address = in.readString();
    }

    public static final Creator<CompanyListItem> CREATOR = new Creator<CompanyListItem>() {
        @Override
        public CompanyListItem createFromParcel(Parcel in) {
            return new CompanyListItem(in);
        }

        @Override
        public CompanyListItem[] newArray(int size) {
            return new CompanyListItem[size];
        }
    };

    public String getId() {
        return id;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(logo);
        dest.writeString(title);
        dest.writeString(shortDescription);
        dest.writeString(address);
    }
}
