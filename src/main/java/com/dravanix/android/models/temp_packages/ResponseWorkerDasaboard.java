/*
 * Gson-mapped envelope whose data key deserializes into a UserInfo, alongside message text and a
 * boxed numeric status; unlike the other response classes it does not implement Serializable, so
 * it cannot be passed as a Serializable extra.
 */
package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.models.UserInfo;

public class ResponseWorkerDasaboard {

    @SerializedName("data")
    private UserInfo mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Long mStatus;

    public UserInfo getData() {
        return mData;
    }

    public void setData(UserInfo mData) {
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
