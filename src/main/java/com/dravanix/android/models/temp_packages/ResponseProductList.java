package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the product (addon) categories that the customer dashboard shows in its products
 * row.
 */
public class ResponseProductList {

    @SerializedName("status")
    private Long mStatus;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("data")
    private List<Data> mData;

    public Long getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public List<Data> getData() {
        return mData;
    }

    /**
     * One product category: its id, title and banner image. Serializable, because a tapped row
     * travels in a Bundle.
     */
    public static class Data implements Serializable {
        @SerializedName("id")
        private String mId;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("banner")
        private String mBanner;

        public String getId() {
            return mId;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBanner() {
            return mBanner;
        }
    }
}
