/*
 * Holds one category record that Gson fills from JSON keys such as "nm", "p_id" and
 * "category_image". It is Serializable, so the whole record can be passed between components. Its
 * static binding adapter lets a layout bind an "imageUrl1" attribute to an ImageView, which Glide
 * then fills.
 */
package com.dravanix.android.models.dao;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.annotations.SerializedName;
import com.dravanix.android.utils.U;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("category_image")
    private String category_image;

    public String getCategory_image() {
        return category_image;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    /**
     * Runs when a layout binds imageUrl1. A null or empty URL leaves the view untouched, so it
     * keeps whatever image it already showed.
     */
    @BindingAdapter({"imageUrl1"})
    public static void loadImage(ImageView view, String imageUrl) {
        if (U.isNotNullOrEmpty(imageUrl)) {
            // Glide resizes to the view's width and height at bind time, so the decoded bitmap
            // matches the size the view has at that moment.
            Glide.with(view.getContext()).load(imageUrl).apply(new RequestOptions()
                    .override(view.getWidth(), view.getHeight())).into(view);
        }
    }

    /**
     * Gson maps these JSON keys onto the m-prefixed fields, and the accessors below return and
     * store them unchanged.
     */
    @SerializedName("dt")
    private String mDt;
    @SerializedName("detail")
    private String mDetail;
    @SerializedName("id")
    private String mId;
    @SerializedName("nm")
    private String mNm;
    @SerializedName("p_id")
    private String mPId;
    @SerializedName("pub")
    private String mPub;

    public String getDetail() {
        return mDetail;
    }

    public void setDetail(String detail) {
        mDetail = detail;
    }

    public String getDt() {
        return mDt;
    }

    public void setDt(String dt) {
        mDt = dt;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getNm() {
        return mNm;
    }

    public void setNm(String nm) {
        mNm = nm;
    }

    public String getPId() {
        return mPId;
    }

    public void setPId(String PId) {
        mPId = PId;
    }

    public String getPub() {
        return mPub;
    }

    public void setPub(String pub) {
        mPub = pub;
    }

}
