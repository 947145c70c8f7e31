package com.dravanix.android.models.temp_packages;

import android.databinding.BindingAdapter;
import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the notifications sent to a customer, by the admin (worker id "0") or by a
 * worker.
 */
public class ResponseUserNotification {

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
     * One notification, with the sending worker's name and mobile number when a worker sent it.
     * Serializable, because the save button passes the row in a Bundle.
     */
    public static class Datum implements Serializable {
        @SerializedName("title")
        private String mTitle;
        @SerializedName("message")
        private String mMessage;
        @SerializedName("image_url")
        private String mImageUrl;
        @SerializedName("insert_date")
        private String mInsertDate;
        @SerializedName("worker_id")
        private String mWorkerId;
        @SerializedName("worker_firstname")
        private String mWorkerFirstName;
        @SerializedName("worker_lastname")
        private String mWorkerLastName;
        @SerializedName("mobileNo")
        private String mMobileNo;

        /**
         * Hides the view (GONE) when gone is true and shows it otherwise. The row binds it to
         * workerId being "0", so the sender block is hidden for the admin's notifications.
         */
        @BindingAdapter("gone")
        public static void setVisibility(View view, boolean gone) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }

        public String getTitle() {
            return mTitle;
        }

        public String getMessage() {
            return mMessage;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public String getInsertDate() {
            return mInsertDate;
        }

        public String getWorkerId() {
            return mWorkerId;
        }

        public String getWorkerFirstName() {
            return mWorkerFirstName;
        }

        public String getWorkerLastName() {
            return mWorkerLastName;
        }

        public String getMobileNo() {
            return mMobileNo;
        }
    }
}
