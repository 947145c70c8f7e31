/*
 * Maps a JSON reply of status, message and a data array in which each element carries text fields
 * and its own nested "subcategory" array. The result is a two-level tree: a list of Datum, each
 * holding a list of Subcategory. Gson reads the element types from the fields' generic
 * declarations, so both levels are built without extra code, and any missing key leaves its field
 * null.
 */
package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseCategorySubcategoryVideos implements Serializable {

    /**
     * Null when the reply has no "data" key; check it before iterating.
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
     * A non-static inner class: each Datum holds a hidden reference to its enclosing response, so
     * outside code has to create it as outer.new Datum().
     */
    public class Datum implements Serializable {

        @SerializedName("category_image")
        private String mCategoryImage;
        @SerializedName("description")
        private String mDescription;
        /**
         * The keys "dt", "nm", "p_id" and "pub" map to fields with the same short names plus an m
         * prefix, and the accessors keep those names, for example getNm() and getPId().
         */
        @SerializedName("dt")
        private String mDt;
        @SerializedName("id")
        private String mId;
        @SerializedName("nm")
        private String mNm;
        @SerializedName("p_id")
        private String mPId;
        @SerializedName("pub")
        private String mPub;
        /**
         * This per-element "status" is a String, while the outer "status" is a Long; they are
         * separate keys at different JSON levels.
         */
        @SerializedName("status")
        private String mStatus;
        /**
         * Null when an element has no "subcategory" key and empty when it is [], so callers must
         * handle both before looping.
         */
        @SerializedName("subcategory")
        private List<Subcategory> mSubcategory;

        public String getCategoryImage() {
            return mCategoryImage;
        }

        public void setCategoryImage(String mCategoryImage) {
            this.mCategoryImage = mCategoryImage;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String mDescription) {
            this.mDescription = mDescription;
        }

        public String getDt() {
            return mDt;
        }

        public void setDt(String mDt) {
            this.mDt = mDt;
        }

        public String getId() {
            return mId;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public String getNm() {
            return mNm;
        }

        public void setNm(String mNm) {
            this.mNm = mNm;
        }

        public String getPId() {
            return mPId;
        }

        public void setPId(String mPId) {
            this.mPId = mPId;
        }

        public String getPub() {
            return mPub;
        }

        public void setPub(String mPub) {
            this.mPub = mPub;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String mStatus) {
            this.mStatus = mStatus;
        }

        public List<Subcategory> getSubcategory() {
            return mSubcategory;
        }

        public void setSubcategory(List<Subcategory> mSubcategory) {
            this.mSubcategory = mSubcategory;
        }

    }


}
