/*
 * Holds the training-video reply as Gson fills it: a boxed status, a message and a list of Datum
 * rows. Each row has text fields and two paths, one for the thumbnail and one for the video. Datum
 * also carries the data-binding adapter that layouts reach through the imageUrl1 attribute, which
 * hands a url to Picasso.
 */
package com.dravanix.android.models;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.dravanix.android.utils.U;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the training-video list of a category and subcategory.
 */
public class ResponseVideosList {

    /**
     * Boxed Long, so a missing "status" reads as null, and unboxing it for a comparison with a
     * number would then throw a NullPointerException.
     */
    @SerializedName("status")
    private Long mStatus;
    @SerializedName("message")
    private String mMessage;
    /**
     * Null when the reply has no "data" array.
     */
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
     * One training video. Serializable, because the list passes the tapped row in a Bundle.
     */
    public static class Datum implements Serializable {
        /**
         * Every field is a String, which is itself Serializable, so a Datum can go into a Bundle
         * with no custom serialization code.
         */
        @SerializedName("title")
        private String mTitle;
        @SerializedName("date")
        private String mDate;
        @SerializedName("time")
        private String mTime;
        @SerializedName("company_brand")
        private String mCompanyBrand;
        @SerializedName("trainer_name")
        private String mTrainerName;
        @SerializedName("thumbnail_path")
        private String mThumbnailPath;
        /**
         * Kept apart from the thumbnail path, so the list can show a still image without touching
         * the video itself.
         */
        @SerializedName("video_path")
        private String mVideoPath;

        /**
         * Loads the thumbnail; a null or empty url leaves the view's image as it is.
         */
        @BindingAdapter("imageUrl1")
        public static void loadImage(ImageView view, String url) {
            if (U.isNotNullOrEmpty(url))
                Picasso.with(view.getContext()).load(url).into(view);
        }

        public String getTitle() {
            return mTitle;
        }

        public String getDate() {
            return mDate;
        }

        public String getTime() {
            return mTime;
        }

        public String getCompanyBrand() {
            return mCompanyBrand;
        }

        public String getTrainerName() {
            return mTrainerName;
        }

        public String getThumbnailPath() {
            return mThumbnailPath;
        }

        public String getVideoPath() {
            return mVideoPath;
        }
    }
}
