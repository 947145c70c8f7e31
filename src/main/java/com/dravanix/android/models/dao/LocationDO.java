package com.dravanix.android.models.dao;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One service location of a worker: its id, address and position. A location picked on the
 * device but not saved yet carries the id "-1".
 */
public class LocationDO implements Serializable {

    @SerializedName("id")
    private String mId;
    @SerializedName("address")
    private String mAddress;
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;

    public LocationDO() {
    }

    public LocationDO(String id, String address, String latitude, String longitude) {
        mId = id;
        mAddress = address;
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public String getId() {
        return mId;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }
}
