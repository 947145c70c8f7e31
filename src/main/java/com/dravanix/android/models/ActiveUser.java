package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope of the sign-up, login, social registration and profile-edit replies: a status,
 * a message and the user's profile as data.
 */
public class ActiveUser {

    /**
     * Boxed, so a reply without "status" reads as null rather than as a status.
     */
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("data")
    private UserInfo mData;

    public Long getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public UserInfo getData() {
        return mData;
    }
}
