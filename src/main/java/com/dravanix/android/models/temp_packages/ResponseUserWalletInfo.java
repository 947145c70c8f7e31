/*
 * Gson-mapped model of a wallet-info response. The outer object carries a data payload, a message
 * and a numeric status, and Data groups the worker's totals with two lists of entries. Totals in
 * Data are doubles, while each Workerwalletdetail keeps every value, payment amount included, as
 * the raw string from the JSON. Coupon entries reuse ResponseWalletDetails.Workercouponcodedetail,
 * so that class's fields and binding adapter apply to them; only wallet entries use the inner
 * class declared here.
 */
package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseUserWalletInfo implements Serializable {

    @SerializedName("data")
    private Data mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long, so a response without a status key leaves this null rather than 0, and unboxing
     * it for a numeric comparison would then throw NullPointerException.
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
     * Inner (non-static) class, so each instance holds a reference to an enclosing
     * ResponseUserWalletInfo. Java serialization writes that enclosing object along with the
     * entry, which works because the outer class is Serializable too. Every field stays a String,
     * so amounts and dates must be parsed by whatever displays or sums them.
     */
    public class Workerwalletdetail implements Serializable{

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
    /**
     * Totals are primitive doubles, so a key absent from the JSON leaves its field at 0.0 instead
     * of null. This is also an inner class and carries the same enclosing-instance reference as
     * Workerwalletdetail.
     */
    public  class Data implements Serializable{
        @SerializedName("refercode_amount")
        private double mReferCodeAmount;
        @SerializedName("workercouponcodeamount")
        private double mWorkercouponcodeamount;
        /**
         * The element type comes from ResponseWalletDetails, so changing that nested class changes
         * what this list deserializes into.
         */
        @SerializedName("workercouponcodedetails")
        private List<ResponseWalletDetails.Workercouponcodedetail> mWorkercouponcodedetails;
        @SerializedName("workertotalAmount")
        private double mWorkertotalAmount;
        @SerializedName("workerwalletamount")
        private double mWorkerwalletamount;
        /**
         * Entries here use this file's Workerwalletdetail, which has no star_ratting or
         * worker_review fields, so those keys in the JSON are dropped for this response.
         */
        @SerializedName("workerwalletdetails")
        private List<Workerwalletdetail> mWorkerwalletdetails;

        public double getWorkercouponcodeamount() {
            return mWorkercouponcodeamount;
        }

        public void setWorkercouponcodeamount(double mWorkercouponcodeamount) {
            this.mWorkercouponcodeamount = mWorkercouponcodeamount;
        }

        public List<ResponseWalletDetails.Workercouponcodedetail> getWorkercouponcodedetails() {
            return mWorkercouponcodedetails;
        }

        public void setWorkercouponcodedetails(List<ResponseWalletDetails.Workercouponcodedetail> mWorkercouponcodedetails) {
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

        /**
         * Takes a Long that is unboxed and widened to double on assignment, so passing null throws
         * NullPointerException, and a value beyond 2^53 loses precision in the conversion.
         */
        public void setWorkerwalletamount(Long workerWalletAmount) {
           this. mWorkerwalletamount = workerWalletAmount;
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
    }
}
