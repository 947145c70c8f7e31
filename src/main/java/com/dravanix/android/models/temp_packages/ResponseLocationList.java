/*
 * Gson target for a location-list response: a list of LocationDO entries plus a message and a
 * numeric status. Absent keys leave fields null, and getData returns the stored list itself, not a
 * copy.
 */
package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.models.dao.LocationDO;

import java.util.List;

public class ResponseLocationList {


    @SerializedName("data")
    private List<LocationDO> mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Long mStatus;

    public List<LocationDO> getData() {
        return mData;
    }

    public void setData(List<LocationDO> data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long status) {
        mStatus = status;
    }

}
