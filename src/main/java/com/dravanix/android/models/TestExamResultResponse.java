/*
 * Gson response model for a test-exam result: the outer object carries the server's status code
 * and message, and the nested Data object carries the score breakdown. Fields are filled by
 * reflection from the JSON keys in the @SerializedName annotations, so the Java field names can be
 * renamed freely but those key strings cannot. Both classes are Serializable, so a whole result
 * can travel through Java serialization as one object graph.
 */
package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TestExamResultResponse implements Serializable {
    /**
     * Null when the JSON has no data key or sends it as null, so callers should check it before
     * reading any score.
     */
    @SerializedName("data")
    private Data data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private int status;

    /**
     * Static nested, so it needs no enclosing TestExamResultResponse and Gson can build it on its
     * own. Any int key that is missing from the JSON, or sent as null, keeps its default of 0.
     */
    public static class Data implements Serializable {
        @SerializedName("false_answer")
        private int false_answer;
        @SerializedName("true_answer")
        private int true_answer;
        /**
         * Kept as the raw text the server sends; nothing here parses it into a number.
         */
        @SerializedName("percentage")
        private String percentage;
        @SerializedName("total_marks")
        private int total_marks;
        @SerializedName("obtain_mark")
        private int obtain_mark;
        @SerializedName("total_question")
        private int total_question;
        @SerializedName("total_attempt")
        private int total_attempt;

        public int getFalse_answer() {
            return false_answer;
        }

        public void setFalse_answer(int false_answer) {
            this.false_answer = false_answer;
        }

        public int getTrue_answer() {
            return true_answer;
        }

        public void setTrue_answer(int true_answer) {
            this.true_answer = true_answer;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public int getTotal_marks() {
            return total_marks;
        }

        public void setTotal_marks(int total_marks) {
            this.total_marks = total_marks;
        }

        public int getObtain_mark() {
            return obtain_mark;
        }

        public void setObtain_mark(int obtain_mark) {
            this.obtain_mark = obtain_mark;
        }

        public int getTotal_question() {
            return total_question;
        }

        public void setTotal_question(int total_question) {
            this.total_question = total_question;
        }

        public int getTotal_attempt() {
            return total_attempt;
        }

        public void setTotal_attempt(int total_attempt) {
            this.total_attempt = total_attempt;
        }
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
