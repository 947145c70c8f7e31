/*
 * Holds one subcategory as Gson reads it. Every field, including the p_id parent link and the pub
 * and status values, is kept as a String under its JSON key.
 */
package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subcategory implements Serializable {
    @SerializedName("id")
    private String mId;
    @SerializedName("p_id")
    private String mPId;
    @SerializedName("nm")
    private String mNm;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("pub")
    private String mPub;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("dt")
    private String mDt;
    @SerializedName("category_image")
    private String mCategoryImage;

    /**
     * Gson can build instances through this no-argument constructor and then set the fields by
     * key.
     */
    public Subcategory() {
    }

    /**
     * Parameters run in alphabetical order rather than the order the fields are declared, and all
     * are Strings, so the compiler cannot catch a swap. For example, new Subcategory("img.png",
     * "desc", "dt", "7", "name", "3", "1", "1") sets id to "7" and p_id to "3".
     */
    public Subcategory(
            String mCategoryImage,
            String mDescription,
            String mDt,
            String mId,
            String mNm,
            String mPId,
            String mPub,
            String mStatus) {
        this.mCategoryImage = mCategoryImage;
        this.mDescription = mDescription;
        this.mDt = mDt;
        this.mId = mId;
        this.mNm = mNm;
        this.mPId = mPId;
        this.mPub = mPub;
        this.mStatus = mStatus;
    }

    public String getCategoryImage() {
        return mCategoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.mCategoryImage = categoryImage;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getDt() {
        return mDt;
    }

    public void setDt(String dt) {
        this.mDt = dt;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getNm() {
        return mNm;
    }

    public void setNm(String nm) {
        this.mNm = nm;
    }

    /**
     * Accessor pair for the p_id key; the PId spelling follows that key.
     */
    public String getPId() {
        return mPId;
    }

    public void setPId(String pId) {
        this.mPId = pId;
    }

    public String getPub() {
        return mPub;
    }

    public void setPub(String pub) {
        this.mPub = pub;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }
}
