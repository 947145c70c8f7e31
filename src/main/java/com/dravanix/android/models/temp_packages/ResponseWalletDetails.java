/*
 * Gson-mapped model of the wallet-details response, plus the data-binding adapters its list rows
 * use. The outer object wraps Data, which holds the worker's totals as doubles, the earn_money
 * value as text, and two lists: coupon entries (Workercouponcodedetail) and wallet payment entries
 * (Workerwalletdetail). Both entry classes keep every JSON value as a String. Their static
 * @BindingAdapter methods turn bound strings into view state: a picture loaded through Picasso,
 * and a star value parsed into a RatingBar. The coupon entry class is also the element type that
 * ResponseUserWalletInfo reuses.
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

public class ResponseWalletDetails implements Serializable {

    @SerializedName("data")
    private Data mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long, so a missing status key gives null, not 0.
     */
    @SerializedName("status")
    private Long mStatus;

    public Data getData() {
        return mData;
    }

    public void setData(Data mData) {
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
     * Inner (non-static) class, unlike the two entry classes below, so each instance carries a
     * reference to its enclosing response. Its primitive double totals default to 0.0 when their
     * key is missing.
     */
    public  class Data implements Serializable{
        @SerializedName("refercode_amount")
        private double mReferCodeAmount;
        @SerializedName("workercouponcodeamount")
        private double mWorkercouponcodeamount;

        @SerializedName("workercouponcodedetails")
        private List<Workercouponcodedetail> mWorkercouponcodedetails;

        @SerializedName("workertotalAmount")
        private double mWorkertotalAmount;

        @SerializedName("workerwalletamount")
        private double mWorkerwalletamount;

        @SerializedName("workerwalletdetails")
        private List<Workerwalletdetail> mWorkerwalletdetails;

        /**
         * Holds the raw text of earn_money, unlike the double totals beside it, so any arithmetic
         * on it needs parsing first.
         */
        @SerializedName("earn_money")
        private String mVideoPoints;
        /**
         * This field and workerspentamount have getters but no setters. Gson fills them by
         * reflection, and nothing else in the class assigns them.
         */
        @SerializedName("workertransfercash")
        private double workertransfercash;
        @SerializedName("workerspentamount")
        private  double workerspentamount;

        public double getWorkertransfercash() {
            return workertransfercash;
        }

        public double getWorkerspentamount() {
            return workerspentamount;
        }

        public double getWorkercouponcodeamount() {
            return mWorkercouponcodeamount;
        }

        public void setWorkercouponcodeamount(double mWorkercouponcodeamount) {
            this.mWorkercouponcodeamount = mWorkercouponcodeamount;
        }

        public List<Workercouponcodedetail> getWorkercouponcodedetails() {
            return mWorkercouponcodedetails;
        }

        public void setWorkercouponcodedetails(List<Workercouponcodedetail> mWorkercouponcodedetails) {
            this.mWorkercouponcodedetails = mWorkercouponcodedetails;
        }

        public double getWorkertotalAmount() {
            return mWorkertotalAmount;
        }

        public void setWorkertotalAmount(double mWorkertotalAmount) {
            this.mWorkertotalAmount = mWorkertotalAmount;
        }

        public double getWorkerwalletamount() {
            return mWorkerwalletamount;
        }

        public void setWorkerwalletamount(double mWorkerwalletamount) {
            this.mWorkerwalletamount = mWorkerwalletamount;
        }

        public List<Workerwalletdetail> getWorkerwalletdetails() {
            return mWorkerwalletdetails;
        }

        public void setWorkerwalletdetails(List<Workerwalletdetail> mWorkerwalletdetails) {
            this.mWorkerwalletdetails = mWorkerwalletdetails;
        }

        public double getmReferCodeAmount() {
            return mReferCodeAmount;
        }

        public void setmReferCodeAmount(double mReferCodeAmount) {
            this.mReferCodeAmount = mReferCodeAmount;
        }

        public String getVideoPoints() {
            return mVideoPoints;
        }
    }

    /**
     * Static nested class, so it can be created and referenced, as ResponseUserWalletInfo does,
     * without an enclosing ResponseWalletDetails instance.
     */
    public static class Workercouponcodedetail implements Serializable{

        @SerializedName("amount")
        private String mAmount;
        @SerializedName("brandlogo")
        private String mBrandlogo;
        @SerializedName("brandname")
        private String mBrandname;
        @SerializedName("couponcode")
        private String mCouponcode;
        @SerializedName("datetime")
        private String mDatetime;


        /**
         * Binding adapter for the imageUrl1 attribute. Picasso loads only when
         * U.isNotNullOrEmpty(url) holds; otherwise any pending load is cancelled and the image
         * cleared.
         */
        @BindingAdapter("imageUrl1")
        public static void loadImage(ImageView view, String url) {
            if (U.isNotNullOrEmpty(url)) {
                Picasso.with(view.getContext()).load(url).into(view);
            } else {
                // Cancelling before clearing stops a load started by an earlier binding of the
                // same ImageView from completing later and putting an old logo back over the
                // cleared view.
                Picasso.with(view.getContext()).cancelRequest(view);
                view.setImageDrawable(null);
            }
        }

        public String getAmount() {
            return mAmount;
        }

        public void setAmount(String mAmount) {
            this.mAmount = mAmount;
        }

        public String getBrandlogo() {
            return mBrandlogo;
        }

        public void setBrandlogo(String mBrandlogo) {
            this.mBrandlogo = mBrandlogo;
        }

        public String getBrandname() {
            return mBrandname;
        }

        public void setBrandname(String mBrandname) {
            this.mBrandname = mBrandname;
        }

        public String getCouponcode() {
            return mCouponcode;
        }

        public void setCouponcode(String mCouponcode) {
            this.mCouponcode = mCouponcode;
        }

        public String getDatetime() {
            return mDatetime;
        }

        public void setDatetime(String mDatetime) {
            this.mDatetime = mDatetime;
        }

    }

    /**
     * Static nested class that mirrors ResponseUserWalletInfo.Workerwalletdetail field for field.
     * It adds star_ratting and worker_review, which have getters only and are filled by Gson.
     */
    public static class Workerwalletdetail implements Serializable{

        @SerializedName("firstname")
        private String mFirstname;
        @SerializedName("lastname")
        private String mLastname;
        @SerializedName("mobileNo")
        private String mMobileNo;
        @SerializedName("payment_amount")
        private String mPaymentAmount;
        @SerializedName("paymentDate")
        private String mPaymentDate;
        @SerializedName("paymentType")
        private String mPaymentType;
        @SerializedName("profile_pic")
        private String mProfilePic;
        @SerializedName("work_detail")
        private String mWorkDetail;
        @SerializedName("star_ratting")
        private String mStarRatting;
        @SerializedName("worker_review")
        private String mWorkerReview;

        public String getStarRatting() {
            return mStarRatting;
        }

        public String getWorkerReview() {
            return mWorkerReview;

        }

        /**
         * Binding adapter for the ratings attribute. Decimal values parse: "4" gives 4 stars and
         * "4.5" gives 4.5, while an empty string or null make parseFloat throw and leave the rating at 0.
         */
        @BindingAdapter("ratings")
        public static void loadImage(RatingBar bar, String value) {
            float rating = 0f;
            try{
                rating = Float.parseFloat(value);
            }catch (Exception ignored){

            }
            // Runs in every case, so a view rebound with an unparsable value resets to 0 stars
            // instead of keeping the stars from its previous binding.
            bar.setRating(rating);
        }

        /**
         * Unlike the coupon adapter, a null or empty url does nothing here. No request is
         * cancelled and the view keeps whatever drawable it already shows, so a reused view can
         * still display the picture from its previous binding.
         */
        @BindingAdapter("imageUrl1")
        public static void loadImage(ImageView view, String url) {
            if (U.isNotNullOrEmpty(url)) {
                Picasso.with(view.getContext()).load(url).into(view);
            }
        }


        public String getFirstname() {
            return mFirstname;
        }

        public void setFirstname(String mFirstname) {
            this.mFirstname = mFirstname;
        }

        public String getLastname() {
            return mLastname;
        }

        public void setLastname(String mLastname) {
            this.mLastname = mLastname;
        }

        public String getMobileNo() {
            return mMobileNo;
        }

        public void setMobileNo(String mMobileNo) {
            this.mMobileNo = mMobileNo;
        }

        /**
         * The payment amount stays text, so parse it before comparing or adding, unlike the double
         * totals in Data.
         */
        public String getPaymentAmount() {
            return mPaymentAmount;
        }

        public void setPaymentAmount(String mPaymentAmount) {
            this.mPaymentAmount = mPaymentAmount;
        }

        public String getPaymentDate() {
            return mPaymentDate;
        }

        public void setPaymentDate(String mPaymentDate) {
            this.mPaymentDate = mPaymentDate;
        }

        public String getPaymentType() {
            return mPaymentType;
        }

        public void setPaymentType(String mPaymentType) {
            this.mPaymentType = mPaymentType;
        }

        public String getProfilePic() {
            return mProfilePic;
        }

        public void setProfilePic(String mProfilePic) {
            this.mProfilePic = mProfilePic;
        }

        public String getWorkDetail() {
            return mWorkDetail;
        }

        public void setWorkDetail(String mWorkDetail) {
            this.mWorkDetail = mWorkDetail;
        }
    }
}
