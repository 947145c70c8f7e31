package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the "city" list that Data carries and parcels. No screen reads a city's fields,
 * so it holds none and parcels as nothing.
 */
public class CityList implements Parcelable {

    public CityList() {
    }

    public static final Creator<CityList> CREATOR = new Creator<CityList>() {
        @Override
        public CityList createFromParcel(Parcel in) {
            return new CityList();
        }

        @Override
        public CityList[] newArray(int size) {
            return new CityList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
