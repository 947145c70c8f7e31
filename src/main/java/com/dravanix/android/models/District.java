/*
 * Pairs a district's name with its id. Gson fills both from district_name and id, and they travel
 * through Parcels as two Strings.
 */
package com.dravanix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class District implements Parcelable {

    @SerializedName("district_name")
    private String districtName;
    /**
     * The id stays the String the reply gives, so compare ids as text.
     */
    @SerializedName("id")
    private String id;

    public District() {
    }

    /**
     * Reads the name, then the id, the order writeToParcel uses; swapping one side alone would
     * exchange the two values.
     */
    protected District(Parcel in) {
        districtName = in.readString();
        id = in.readString();
    }

    public static final Creator<District> CREATOR = new Creator<District>() {
        @Override
        public District createFromParcel(Parcel in) {
            return new District(in);
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(districtName);
        dest.writeString(id);
    }
}
