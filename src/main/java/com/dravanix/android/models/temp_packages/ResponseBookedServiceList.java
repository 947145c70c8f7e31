/*
 * Turns a JSON reply with a status code, a message and a data array into objects: Gson fills the
 * annotated fields directly by reflection, and each array element becomes one Datum of text fields
 * covering amount, category, dates and time, contact details, location, image name and path,
 * payment details, a cancel flag and user and worker ids. The setters are not used during parsing;
 * they serve code that builds or edits these objects itself. Any key missing from the JSON leaves
 * its field null, so every getter may return null. Both classes implement Serializable, so a
 * parsed reply can be written out whole through Java serialization.
 */
package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseBookedServiceList implements Serializable {

    /**
     * When the reply has no "data" key, or it is null, getData() returns null rather than an empty
     * list, so callers must check before iterating; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    private List<Datum> mData;
    @SerializedName("message")
    private String mMessage;
    /**
     * Boxed Long, so an absent "status" reads as null instead of 0; a comparison such as
     * getStatus() == 1 unboxes it and throws NullPointerException in that case.
     */
    @SerializedName("status")
    private Long mStatus;

    public List<Datum> getData() {
        return mData;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getData().
     */
    public void setData(List<Datum> mData) {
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
     * Datum is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * ResponseBookedServiceList. Code outside this class must create one as outer.new Datum(), and
     * Java serialization of a Datum also writes that enclosing object.
     */
    public class Datum implements Serializable{
        /**
         * Kept as text exactly as sent: a JSON number 250 arrives as the string "250", so any
         * arithmetic needs the caller to parse it first and to handle null.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("categoryName")
        private String categoryName;

        /**
         * Keys mix snake_case ("assign_description", "user_id") and camelCase ("imageName"). Only
         * the annotation string has to match the server, so renaming a Java field is harmless, but
         * editing the string stops that field being filled.
         */
        @SerializedName("assign_description")
        private String mAssignDescription;
        @SerializedName("cancel_description")
        private String mCancelDescription;
        @SerializedName("category")
        private String mCategory;
        @SerializedName("date")
            private String mDate;
        @SerializedName("description")
            private String mDescription;
        @SerializedName("email")
            private String mEmail;
        @SerializedName("id")
            private String mId;
        @SerializedName("imageName")
            private String mImageName;
        @SerializedName("imagePath")
            private String mImagePath;
        /**
         * Held as a String, not a boolean, so callers compare text; a JSON true arrives as the
         * string "true".
         */
        @SerializedName("isServicecancel")
            private String mIsServicecancel;
        @SerializedName("landmark")
            private String mLandmark;
        @SerializedName("location")
            private String mLocation;
        @SerializedName("mobileNo")
            private String mMobileNo;
        @SerializedName("name")
            private String mName;
        @SerializedName("paymentDate")
            private String mPaymentDate;
        @SerializedName("paymentMode")
            private String mPaymentMode;
        @SerializedName("time")
            private String mTime;
        /**
         * The key spelling "transctionID" must match the server exactly, and the getter and setter
         * keep the same spelling.
         */
        @SerializedName("transctionID")
            private String mTransctionID;
        @SerializedName("user_id")
            private String mUserId;
        @SerializedName("worker_id")
            private String mWorkerId;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getAssignDescription() {
            return mAssignDescription;
        }

        public void setAssignDescription(String mAssignDescription) {
            this.mAssignDescription = mAssignDescription;
        }

        public String getCancelDescription() {
            return mCancelDescription;
        }

        public void setCancelDescription(String mCancelDescription) {
            this.mCancelDescription = mCancelDescription;
        }

        public String getCategory() {
            return mCategory;
        }

        public void setCategory(String mCategory) {
            this.mCategory = mCategory;
        }

        public String getDate() {
            return mDate;
        }

        public void setDate(String mDate) {
            this.mDate = mDate;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String mDescription) {
            this.mDescription = mDescription;
        }

        public String getEmail() {
            return mEmail;
        }

        public void setEmail(String mEmail) {
            this.mEmail = mEmail;
        }

        public String getId() {
            return mId;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public String getImageName() {
            return mImageName;
        }

        public void setImageName(String mImageName) {
            this.mImageName = mImageName;
        }

        public String getImagePath() {
            return mImagePath;
        }

        public void setImagePath(String mImagePath) {
            this.mImagePath = mImagePath;
        }

        public String getIsServicecancel() {
            return mIsServicecancel;
        }

        public void setIsServicecancel(String mIsServicecancel) {
            this.mIsServicecancel = mIsServicecancel;
        }

        public String getLandmark() {
            return mLandmark;
        }

        public void setLandmark(String mLandmark) {
            this.mLandmark = mLandmark;
        }

        public String getLocation() {
            return mLocation;
        }

        public void setLocation(String mLocation) {
            this.mLocation = mLocation;
        }

        public String getMobileNo() {
            return mMobileNo;
        }

        public void setMobileNo(String mMobileNo) {
            this.mMobileNo = mMobileNo;
        }

        public String getName() {
            return mName;
        }

        public void setName(String mName) {
            this.mName = mName;
        }

        public String getPaymentDate() {
            return mPaymentDate;
        }

        public void setPaymentDate(String mPaymentDate) {
            this.mPaymentDate = mPaymentDate;
        }

        public String getPaymentMode() {
            return mPaymentMode;
        }

        public void setPaymentMode(String mPaymentMode) {
            this.mPaymentMode = mPaymentMode;
        }

        public String getTime() {
            return mTime;
        }

        public void setTime(String mTime) {
            this.mTime = mTime;
        }

        public String getTransctionID() {
            return mTransctionID;
        }

        public void setTransctionID(String mTransctionID) {
            this.mTransctionID = mTransctionID;
        }

        public String getUserId() {
            return mUserId;
        }

        public void setUserId(String mUserId) {
            this.mUserId = mUserId;
        }

        public String getWorkerId() {
            return mWorkerId;
        }

        public void setWorkerId(String mWorkerId) {
            this.mWorkerId = mWorkerId;
        }

        /**
         * Declared last although its field is first; it returns null when the reply has no
         * "amount" key.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }


}
