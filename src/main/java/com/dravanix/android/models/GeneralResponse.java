package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope shared by the product, district, plan-history, version and monetized-video
 * replies: a status, a message object with a success or an error text, and one Data object.
 */
public class GeneralResponse {

    /**
     * Primitive, so a reply without "status" reads as 0, which callers treat as a failure.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private Message message;
    @SerializedName("data")
    private Data data;

    public int getStatus() {
        return status;
    }

    public Message getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The "message" object: "success" on a good reply, "error" on a refused one. Either may be
     * absent and then reads as null.
     */
    public static class Message {
        @SerializedName("success")
        private String success;
        @SerializedName("error")
        private String error;

        public String getSuccess() {
            return success;
        }

        public String getError() {
            return error;
        }
    }
}
