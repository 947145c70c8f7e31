/*
 * Maps a JSON reply of status, message and a data array whose elements Gson builds as UserInfo
 * objects through the annotated fields. Unlike most of the other response classes here, it does
 * not implement Serializable.
 */
package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.models.UserInfo;

import java.util.List;

public class ResponseCustomerRegistration {

    @SerializedName("data")
    private List<UserInfo> mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed, so an absent key gives null, and unboxing it then throws NullPointerException.
     */
    @SerializedName("status")
    private Long mStatus;

    public List<UserInfo> getData() {
        return mData;
    }

    public void setData(List<UserInfo> mData) {
        this.mData = mData;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long mStatus) {
        this.mStatus = mStatus;
    }

}
