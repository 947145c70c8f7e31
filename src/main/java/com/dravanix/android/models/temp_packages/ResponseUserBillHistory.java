/*
 * Gson targets for a bill-history response: a status, a message and a list of Datum entries, one
 * per past payment and worker. Each Datum also declares two static data binding adapters used from
 * layouts. "ratings" turns the star-rating text into a RatingBar value, and "imageUrl1" loads a
 * picture URL into an ImageView through Picasso. All Datum fields are Strings, so amounts, dates
 * and ratings stay as text until an adapter or caller parses them.
 */
package com.dravanix.android.models.temp_packages;

import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.utils.U;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, as is Datum, so a parsed history can be passed on whole through Java
 * serialization.
 */
public class ResponseUserBillHistory implements Serializable{

    /**
     * The list getter returns this same list; it is null when the response has no data key.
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

    public void setData(List<Datum> data) {
        mData = data;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long status) {
        mStatus = status;
    }

    /**
     * One bill entry; every field holds the response text as is, and null when its key is missing.
     */
    public static class Datum implements Serializable{
        @SerializedName("firstname")
        private String mFirstname;
        @SerializedName("lastname")
        private String mLastname;
        @SerializedName("mobileNo")
        private String mMobileNo;
        /**
         * Text, not a number; callers must parse it before doing any arithmetic.
         */
        @SerializedName("payment_amount")
        private String mPaymentAmount;
        @SerializedName("paymentDate")
        private String mPaymentDate;
        @SerializedName("profile_pic")
        private String mProfilePic;
        /**
         * Kept as text; the ratings adapter below is what turns it into a number for a RatingBar.
         */
        @SerializedName("star_ratting")
        private String mStarRatting;
        @SerializedName("work_detail")
        private String mWorkDetail;
        @SerializedName("worker_review")
        private String mWorkerReview;

        /**
         * Float.parseFloat accepts whole and fractional ratings such as "4" or "4.5".
         */
        @BindingAdapter({"ratings"})
        public static void loadImage(RatingBar view, String value) {
            // Catching Exception rather than only NumberFormatException also covers a null value,
            // for which Float.parseFloat throws NullPointerException, so both cases fall back to
            // this 0.
            float val = 0;
            try {
                val = Float.parseFloat(value);
            } catch (Exception e) {
                // missing or non-numeric ratings show as zero
            }
            // e.g. "3.5" shows three and a half stars and "4" shows four, within the bar's own
            // star count and step size.
            view.setRating(val);
        }

        /**
         * Picasso loads asynchronously. A null or empty URL cancels any pending load and clears
         * the view's image.
         */
        @BindingAdapter({"imageUrl1"})
        public static void loadImage(ImageView view, String imageUrl) {
            if (U.isNotNullOrEmpty(imageUrl)) {
                // Picasso ties the request to this view, so rebinding a recycled view replaces its
                // earlier load rather than letting the older image arrive later.
                Picasso.with(view.getContext()).load(imageUrl).into(view);
            } else {
                Picasso.with(view.getContext()).cancelRequest(view);
                view.setImageDrawable(null);
            }
        }

        public String getFirstname() {
            return mFirstname;
        }

        public void setFirstname(String firstname) {
            mFirstname = firstname;
        }

        public String getLastname() {
            return mLastname;
        }

        public void setLastname(String lastname) {
            mLastname = lastname;
        }

        public String getMobileNo() {
            return mMobileNo;
        }

        public void setMobileNo(String mobileNo) {
            mMobileNo = mobileNo;
        }

        public String getPaymentAmount() {
            return mPaymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            mPaymentAmount = paymentAmount;
        }

        public String getPaymentDate() {
            return mPaymentDate;
        }

        public void setPaymentDate(String paymentDate) {
            mPaymentDate = paymentDate;
        }

        public String getProfilePic() {
            return mProfilePic;
        }

        public void setProfilePic(String profilePic) {
            mProfilePic = profilePic;
        }

        public String getStarRatting() {
            return mStarRatting;
        }

        public void setStarRatting(String starRatting) {
            mStarRatting = starRatting;
        }

        public String getWorkDetail() {
            return mWorkDetail;
        }

        public void setWorkDetail(String workDetail) {
            mWorkDetail = workDetail;
        }

        public String getWorkerReview() {
            return mWorkerReview;
        }

        public void setWorkerReview(String workerReview) {
            mWorkerReview = workerReview;
        }
    }
}
