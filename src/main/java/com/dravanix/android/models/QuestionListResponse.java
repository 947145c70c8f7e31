package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The JSON body of a submitted skill test, which Gson writes: who took it (candidate id and live
 * exam id for a candidate exam, name and contact number for an open test), which company and
 * module, the device token and the chosen answers. Fields left unset are left out.
 */
public class QuestionListResponse {

    @SerializedName("candidate_id")
    private String candidate_id;
    @SerializedName("candidate_question_id")
    private String candidate_question_id;
    @SerializedName("name")
    private String name;
    @SerializedName("contact_number")
    private String contact_number;
    @SerializedName("company_id")
    private String company_id;
    @SerializedName("module_id")
    private String module_id;
    @SerializedName("device_token")
    private String device_token;
    @SerializedName("answer")
    private List<Answer> answer;

    public void setCandidate_id(String candidate_id) {
        this.candidate_id = candidate_id;
    }

    public void setCandidate_question_id(String candidate_question_id) {
        this.candidate_question_id = candidate_question_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public void setAnswer(List<Answer> answer) {
        this.answer = answer;
    }

    /**
     * One answered question: the question's id and the id of the option chosen.
     */
    public static class Answer {
        @SerializedName("question_id")
        private String question_id;
        @SerializedName("answer_id")
        private String answer_id;

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setAnswer_id(String answer_id) {
            this.answer_id = answer_id;
        }
    }
}
