/*
 * Gson response model for a worker's inquiries: a status code and message plus a Data object that
 * splits InquiryDO records into four lists, latest, active, complete and scheduled, each read from
 * its own JSON key. Every member is a plain getter or setter.
 */
package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.models.dao.InquiryDO;

import java.io.Serializable;
import java.util.List;

public class WorkerInquiry implements Serializable {

    @SerializedName("data")
    private Data mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long, so a missing status stays null; comparing it with a primitive unboxes it and
     * throws NullPointerException on null.
     */
    @SerializedName("status")
    private Long mStatus;

    public Data getData() {
        return mData;
    }

    public void setData(Data mData) {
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


    /**
     * Inner class, so each Data holds a reference to its WorkerInquiry. A list whose key is
     * missing from the JSON stays null rather than empty, so callers should check each one before
     * iterating.
     */
    public class Data implements Serializable {
        @SerializedName("latestinquiry")
        private List<InquiryDO> latestinquiry;
        @SerializedName("activeinquiry")
        private List<InquiryDO> mActiveinquiry;
        @SerializedName("completeinquiry")
        private List<InquiryDO> mCompleteinquiry;
        @SerializedName("scheduledinquiry")
        private List<InquiryDO> mScheduledinquiry;

        public List<InquiryDO> getLatestinquiry() {
            return latestinquiry;
        }

        public void setLatestinquiry(List<InquiryDO> latestinquiry) {
            this.latestinquiry = latestinquiry;
        }

        public List<InquiryDO> getActiveinquiry() {
            return mActiveinquiry;
        }

        public void setActiveinquiry(List<InquiryDO> mActiveinquiry) {
            this.mActiveinquiry = mActiveinquiry;
        }

        public List<InquiryDO> getCompleteinquiry() {
            return mCompleteinquiry;
        }

        public void setCompleteinquiry(List<InquiryDO> mCompleteinquiry) {
            this.mCompleteinquiry = mCompleteinquiry;
        }

        public List<InquiryDO> getScheduledinquiry() {
            return mScheduledinquiry;
        }

        public void setScheduledinquiry(List<InquiryDO> mScheduledinquiry) {
            this.mScheduledinquiry = mScheduledinquiry;
        }


    }


}
