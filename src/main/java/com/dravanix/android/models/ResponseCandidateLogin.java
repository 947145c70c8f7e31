package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the candidate login reply: the live exam the candidate is booked on and its
 * questions. The chosen answers are kept on the questions themselves while the test runs.
 */
public class ResponseCandidateLogin {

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
     * The exam and its questions.
     */
    public static class Data {
        @SerializedName("exam_data")
        private Exam_data exam_data;
        @SerializedName("question_list")
        private List<Question_list> question_list;

        public Exam_data getExam_data() {
            return exam_data;
        }

        public List<Question_list> getQuestion_list() {
            return question_list;
        }
    }

    /**
     * The booked exam: its ids, schedule, the company's logo and banners, and the exam PDF.
     */
    public static class Exam_data {
        @SerializedName("live_assesment_id")
        private String live_assesment_id;
        @SerializedName("company_id")
        private String company_id;
        @SerializedName("module_id")
        private String module_id;
        @SerializedName("start_date")
        private String start_date;
        @SerializedName("end_time")
        private String end_time;
        @SerializedName("company_logo")
        private String company_logo;
        @SerializedName("module_banner")
        private List<Module_banner> module_banner;
        @SerializedName("pdfname")
        private String pdfname;
        @SerializedName("pdfpath")
        private String pdfpath;

        public String getLive_assesment_id() {
            return live_assesment_id;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getModule_id() {
            return module_id;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public List<Module_banner> getModule_banner() {
            return module_banner;
        }

        public String getPdfname() {
            return pdfname;
        }

        public String getPdfpath() {
            return pdfpath;
        }
    }

    /**
     * One banner image of a test module.
     */
    public static class Module_banner {
        @SerializedName("banner")
        private String banner;

        public String getBanner() {
            return banner;
        }
    }

    /**
     * One question with its options. ans is the candidate's choice, kept here while the test
     * runs: the 1-based position of the chosen option, 0 while unanswered. It is transient, so
     * Gson neither reads nor writes it.
     */
    public static class Question_list {
        @SerializedName("question_id")
        private String question_id;
        @SerializedName("question")
        private String question;
        @SerializedName("question_option")
        private List<Question_option> question_option;
        private transient int ans;

        public String getQuestion_id() {
            return question_id;
        }

        public String getQuestion() {
            return question;
        }

        public List<Question_option> getQuestion_option() {
            return question_option;
        }

        public int getAns() {
            return ans;
        }

        public void setAns(int ans) {
            this.ans = ans;
        }
    }

    /**
     * One answer option: its id, its text and an optional image (null when it has none).
     */
    public static class Question_option {
        @SerializedName("id")
        private String id;
        @SerializedName("option_text")
        private String option_text;
        @SerializedName("option_image")
        private String option_image;

        public String getId() {
            return id;
        }

        public String getOption_text() {
            return option_text;
        }

        public String getOption_image() {
            return option_image;
        }
    }
}
