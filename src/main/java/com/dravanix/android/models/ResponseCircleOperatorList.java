package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the recharge reply: the telecom circles and the operators of each recharge kind
 * (mobile prepaid, data card, DTH), each with the code the recharge call sends.
 */
public class ResponseCircleOperatorList {

    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The circles and the three operator lists. Any list missing from the reply reads as null.
     */
    public static class Data {
        @SerializedName("circles")
        private List<Circles> circles;
        @SerializedName("mobile_prepaid")
        private List<MobilePrepaid> mobilePrepaid;
        @SerializedName("datacard")
        private List<Datacard> datacard;
        @SerializedName("dth")
        private List<Dth> dth;

        public List<Circles> getCircles() {
            return circles;
        }

        public List<MobilePrepaid> getMobilePrepaid() {
            return mobilePrepaid;
        }

        public List<Datacard> getDatacard() {
            return datacard;
        }

        public List<Dth> getDth() {
            return dth;
        }
    }

    /**
     * One telecom circle: its name and code.
     */
    public static class Circles {
        @SerializedName("circle")
        private String circle;
        @SerializedName("code")
        private String code;

        public String getCircle() {
            return circle;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * One operator: its name and code. The three kinds below share this shape.
     */
    public static class Operator {
        @SerializedName("operator")
        private String operator;
        @SerializedName("code")
        private String code;

        public String getOperator() {
            return operator;
        }

        public String getCode() {
            return code;
        }
    }

    /** A mobile prepaid operator. */
    public static class MobilePrepaid extends Operator {
    }

    /** A data card operator. */
    public static class Datacard extends Operator {
    }

    /** A DTH operator. */
    public static class Dth extends Operator {
    }
}
