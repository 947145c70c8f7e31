/*
 * Details of one plan purchase for a worker, decoded by Gson from the JSON keys in the annotations
 * and passed between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * move the same ten strings in the same order, and CREATOR uses that constructor to rebuild
 * objects. Two nested enums map plan types to their text keys and placeholder drawables, and
 * payment types to a code and a display phrase.
 */
package com.dravanix.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

import com.google.gson.annotations.SerializedName;
import com.dravanix.android.R;

public class WorkerPlanDetail implements Parcelable {
    /**
     * Android finds this static field by name when unparceling; newArray lets it build typed
     * arrays of the right size.
     */
    public static final Creator<WorkerPlanDetail> CREATOR = new Creator<WorkerPlanDetail>() {
        @Override
        public WorkerPlanDetail createFromParcel(Parcel in) {
            return new WorkerPlanDetail(in);
        }

        @Override
        public WorkerPlanDetail[] newArray(int size) {
            return new WorkerPlanDetail[size];
        }
    };
    @SerializedName("type")
    private String type;
    @SerializedName("plan_description")
    private String planDescription;
    @SerializedName("plan_name")
    private String planName;
    @SerializedName("paymentDate")
    private String paymentDate;
    @SerializedName("transactionID")
    private String transactionId;
    @SerializedName("paymentType")
    private String paymentType;
    @SerializedName("paymentAmount")
    private String paymentAmount;
    @SerializedName("worker_id")
    private String workerId;
    @SerializedName("plan_id")
    private String planId;
    @SerializedName("id")
    private String id;

    /**
     * No-argument constructor for building the object in code or by deserialization; every field
     * starts null.
     */
    public WorkerPlanDetail() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or moving a
     * field in one method without the other shifts every later value into the wrong field.
     * readString returns null wherever null was written.
     */
    protected WorkerPlanDetail(Parcel p) {
        type = p.readString();
        planDescription = p.readString();
        planName = p.readString();
        paymentDate = p.readString();
        transactionId = p.readString();
        paymentType = p.readString();
        paymentAmount = p.readString();
        workerId = p.readString();
        planId = p.readString();
        id = p.readString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(planDescription);
        dest.writeString(planName);
        dest.writeString(paymentDate);
        dest.writeString(transactionId);
        dest.writeString(paymentType);
        dest.writeString(paymentAmount);
        dest.writeString(workerId);
        dest.writeString(planId);
        dest.writeString(id);
    }

    /**
     * getPlanType gives each constant's text key, for example STAR_RATING gives "starratting", and
     * getPlanPlaceHolder gives the drawable resource id shown as its placeholder.
     */
    public enum PlanType {
        SMS("sms", R.drawable.ic_sms_placeholder),
        LOCATION("location", R.drawable.ic_location_placeholder),
        PHOTO("photo", R.drawable.ic_photo_placeholder),
        MARKETING("marketing", R.drawable.ic_marketing_placeholder),
        STAR_RATING("starratting", R.drawable.ic_star_rating_placeholder),
        VIDEO_SUBSCRIPTION("video", R.drawable.ic_video_placeholder),
        MEMBERSHIP("membership", R.drawable.ic_membership_placeholder);

        @DrawableRes
        private int planPlaceHolder;

        private String planType;

        PlanType(String planType, @DrawableRes int planPlaceHolder) {
            this.planType = planType;
            this.planPlaceHolder = planPlaceHolder;
        }

        public String getPlanType() {
            return planType;
        }

        public int getPlanPlaceHolder() {
            return planPlaceHolder;
        }
    }

    /**
     * Each constant carries a code string and the phrase returned by getPaymentName, such as "from
     * Web" for FROM_WEB.
     */
    public enum PaymentType {
        FROM_APP("1", "from App"),
        FROM_WEB("1", "from Web"),
        FROM_COUPON("1", "using Coupon code");

        private String paymentType;
        private String paymentName;

        PaymentType(String paymentType, String paymentName) {
            this.paymentType = paymentType;
            this.paymentName = paymentName;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getPaymentName() {
            return paymentName;
        }
    }

}
