package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a worker's uploaded work photos.
 */
public class ResponseGetWorkerPhoto {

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
     * One photo: its id, which the delete call sends, and the URL it is served from.
     */
    public static class Datum {
        @SerializedName("id")
        private String mId;
        @SerializedName("uploadPath")
        private String mUploadPath;

        public String getId() {
            return mId;
        }

        public String getUploadPath() {
            return mUploadPath;
        }
    }
}
