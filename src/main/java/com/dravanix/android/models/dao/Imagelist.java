/*
 * Carries one image entry, its name and upload path, which Gson reads from the "imageName" and
 * "uploadPath" JSON keys; it is Serializable so it can be passed between components.
 */
package com.dravanix.android.models.dao;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Imagelist implements Serializable {

    @SerializedName("imageName")
    private String mImageName;
    @SerializedName("uploadPath")
    private String mUploadPath;

    /**
     * Leaves both fields null, for Gson to fill or for the setters.
     */
    public Imagelist() {
    }

    public Imagelist(String mImageName, String mUploadPath) {
        this.mImageName = mImageName;
        this.mUploadPath = mUploadPath;
    }

    public String getImageName() {
        return mImageName;
    }

    public void setImageName(String imageName) {
        mImageName = imageName;
    }

    public String getUploadPath() {
        return mUploadPath;
    }

    public void setUploadPath(String uploadPath) {
        mUploadPath = uploadPath;
    }

}
