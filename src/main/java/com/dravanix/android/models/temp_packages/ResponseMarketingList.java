package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of a worker's marketing contacts, as workerAddMarketingContect stores them.
 */
public class ResponseMarketingList {

    @SerializedName("status")
    private Long mStatus;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("data")
    private List<Datum> mData;

    public Long getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public List<Datum> getData() {
        return mData;
    }

    /**
     * One contact: the id the delete call sends, and the name, mobile number and image it was
     * added with. Serializable, because a row's buttons pass it in a Bundle.
     */
    public static class Datum implements Serializable {
        @SerializedName("id")
        private String mId;
        @SerializedName("name")
        private String mName;
        @SerializedName("mobileno")
        private String mMobileno;
        @SerializedName("image")
        private String mImage;

        public String getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public String getMobileno() {
            return mMobileno;
        }

        public String getImage() {
            return mImage;
        }
    }
}
