/*
 * Maps a JSON reply of status, message and a data array into Datum elements. Each element holds
 * ids, a label, short and long descriptions, a price, a quantity, a status, an update date and a
 * boolean purchase flag. Gson writes the fields directly, so absent String keys stay null while
 * the boolean defaults to false. Both classes implement Serializable.
 */
package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseGetInquirySmsService implements Serializable{

    /**
     * Null when the reply has no "data" key; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    private List<Datum> mData;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("status")
    private Long mStatus;

    public List<Datum> getData() {
        return mData;
    }

    public void setData(List<Datum> mData) {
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
     * A non-static inner class: each Datum holds a reference to its enclosing response and must be
     * created outside as outer.new Datum().
     */
    public class Datum implements Serializable{

        @SerializedName("addon_id")
        private String mAddonId;

        @SerializedName("category_id")
        private String mCategoryId;

        @SerializedName("id")
        private String mId;
        /**
         * A primitive boolean, so an absent or null "isPurchased" leaves false and reads as not
         * purchased. A string value is parsed with Boolean.parseBoolean, so "true" gives true and
         * "1" gives false.
         */
        @SerializedName("isPurchased")
        private boolean mIsPurchased;
        @SerializedName("label")
        private String mLabel;
        @SerializedName("ldesc")
        private String mLdesc;
        /**
         * Price and quantity are text: a JSON 2 arrives as "2", so both must be parsed before
         * being multiplied into a total.
         */
        @SerializedName("price")
        private String mPrice;
        @SerializedName("qty")
        private String mQty;
        @SerializedName("sdesc")
        private String mSdesc;
        /**
         * This per-element "status" is a String, separate from the outer Long "status" at the top
         * level.
         */
        @SerializedName("status")
        private String mStatus;
        @SerializedName("updateDate")
        private String mUpdateDate;

        public String getAddonId() {
            return mAddonId;
        }

        public void setAddonId(String mAddonId) {
            this.mAddonId = mAddonId;
        }

        public String getId() {
            return mId;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public boolean getIsPurchased() {
            return mIsPurchased;
        }

        public void setIsPurchased(boolean mIsPurchased) {
            this.mIsPurchased = mIsPurchased;
        }

        public String getLabel() {
            return mLabel;
        }

        public void setLabel(String mLabel) {
            this.mLabel = mLabel;
        }

        public String getLdesc() {
            return mLdesc;
        }

        public void setLdesc(String mLdesc) {
            this.mLdesc = mLdesc;
        }

        public String getPrice() {
            return mPrice;
        }

        public void setPrice(String mPrice) {
            this.mPrice = mPrice;
        }

        public String getQty() {
            return mQty;
        }

        public void setQty(String mQty) {
            this.mQty = mQty;
        }

        public String getSdesc() {
            return mSdesc;
        }

        public void setSdesc(String mSdesc) {
            this.mSdesc = mSdesc;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String mStatus) {
            this.mStatus = mStatus;
        }

        public String getUpdateDate() {
            return mUpdateDate;
        }

        public void setUpdateDate(String mUpdateDate) {
            this.mUpdateDate = mUpdateDate;
        }

        /**
         * This pair keeps the field's m prefix in its name (getmCategoryId, setmCategoryId) and
         * maps the "category_id" key; it is the only way to reach that field.
         */
        public String getmCategoryId() {
            return mCategoryId;
        }

        public void setmCategoryId(String mCategoryId) {
            this.mCategoryId = mCategoryId;
        }
    }


}
