/*
 * Gson model for the inquiry history reply: data is a list of InquiryHistoryDO items, alongside a
 * message and a boxed status.
 */
package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.models.dao.InquiryHistoryDO;

import java.util.List;

public class ResponseGetInquiryHistory {

    @SerializedName("data")
    private List<InquiryHistoryDO> mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * A Long wrapper, so a reply without status leaves null rather than 0.
     */
    @SerializedName("status")
    private Long mStatus;

    public List<InquiryHistoryDO> getData() {
        return mData;
    }

    public void setData(List<InquiryHistoryDO> data) {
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
