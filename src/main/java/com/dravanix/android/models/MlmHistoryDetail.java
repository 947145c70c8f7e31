package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the referral (MLM) payment history reply: a status, a message and the list of
 * payments earned through referrals.
 */
public class MlmHistoryDetail {

    @SerializedName("status")
    private int mStatus;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("paymenthistory")
    private List<Paymenthistory> mPaymenthistory;

    public int getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Null when the reply has no "paymenthistory" key.
     */
    public List<Paymenthistory> getPaymenthistory() {
        return mPaymenthistory;
    }

    /**
     * One referral payment: its amount, the referral level it came from and when it was paid.
     * All values are text as sent.
     */
    public static class Paymenthistory {
        @SerializedName("amount")
        private String mAmount;
        @SerializedName("level_no")
        private String mLevelNo;
        @SerializedName("payment_datetime")
        private String mPaymentDatetime;

        public String getAmount() {
            return mAmount;
        }

        public String getLevelNo() {
            return mLevelNo;
        }

        public String getPaymentDatetime() {
            return mPaymentDatetime;
        }
    }
}
