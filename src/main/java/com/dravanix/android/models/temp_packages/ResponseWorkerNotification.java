/*
 * Holds the parsed reply for a worker's notification list, which Gson fills by matching each
 * @SerializedName key, plus one data-binding adapter that loads a notification's image. The reply
 * carries a message, a boxed numeric status and a list of Datum entries. Each Datum is one
 * notification, with its ids, title, text, image url and insert date all kept as strings.
 */
package com.dravanix.android.models.temp_packages;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class ResponseWorkerNotification implements Serializable {
    /**
     * Null when "data" is missing, otherwise in the order the server sent. getData returns this
     * same list, so changing it changes the reply.
     */
    @SerializedName("data")
    private List<Datum> mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long, so an absent "status" reads as null and must be checked before unboxing.
     */
    @SerializedName("status")
    private Long mStatus;

    public List<Datum> getData() {
        return mData;
    }

    public void setData(List<Datum> data) {
        this.mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long status) {
        this.mStatus = status;
    }

    public static class Datum implements Serializable {
        @SerializedName("id")
        private String mId;
        @SerializedName("worker_id")
        private String mWorkerId;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("message")
        private String mMessage;
        @SerializedName("image_url")
        private String mImageUrl;
        /**
         * Kept as the server's text; parse it before sorting or comparing, since string order need
         * not match time order.
         */
        @SerializedName("insert_date")
        private String mInsertDate;
        @SerializedName("notify_id")
        private String mNotifyId;

        /**
         * Has the same attribute name and parameter types as the adapter in
         * ResponseWorkerInfoById.Data. When the url fails the check, nothing loads and the view
         * keeps its current drawable.
         */
        @BindingAdapter("imageUrl1")
        public static void loadImage(ImageView view, String url) {
            if (U.isNotNullOrEmpty(url))
                Picasso.with(view.getContext()).load(url).into(view);
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            this.mId = id;
        }

        public String getWorkerId() {
            return mWorkerId;
        }

        public void setWorkerId(String workerId) {
            this.mWorkerId = workerId;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public String getMessage() {
            return mMessage;
        }

        public void setMessage(String message) {
            this.mMessage = message;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.mImageUrl = imageUrl;
        }

        public String getInsertDate() {
            return mInsertDate;
        }

        public void setInsertDate(String insertDate) {
            this.mInsertDate = insertDate;
        }

        public String getNotifyId() {
            return mNotifyId;
        }

        public void setNotifyId(String notifyId) {
            this.mNotifyId = notifyId;
        }
    }
}
