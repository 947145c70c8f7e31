package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the open skill-test questions for a chosen company, module and language. Its
 * questions, options and banners have the same shape as in ResponseCandidateLogin.
 */
public class ResonseTestQuestion {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The questions with the module's banners, the company logo and the test PDF.
     */
    public static class Data {
        @SerializedName("questionOption")
        private List<QuestionOption> questionOption;
        @SerializedName("module_banner")
        private List<ResponseCandidateLogin.Module_banner> module_banner;
        @SerializedName("company_logo")
        private String company_logo;
        @SerializedName("pdfname")
        private String pdfname;
        @SerializedName("pdfpath")
        private String pdfpath;

        public List<QuestionOption> getQuestionOption() {
            return questionOption;
        }

        public List<ResponseCandidateLogin.Module_banner> getModule_banner() {
            return module_banner;
        }

        public String getCompany_logo() {
            return company_logo;
        }

        public String getPdfname() {
            return pdfname;
        }

        public String getPdfpath() {
            return pdfpath;
        }
    }

    /**
     * One question with its options and the chosen answer, as in a candidate exam.
     */
    public static class QuestionOption extends ResponseCandidateLogin.Question_list {
    }
}
