/*
 * One process-wide holder, made on the first getInstance call, whose fields the screens set and
 * read through plain getters and setters. Nothing here is written to storage, so the values last
 * only as long as the process. resetExam is the only method with logic: it walks the question list
 * inside the stored login response and sets every answer back to zero.
 */
package com.dravanix.android.utils;

import com.dravanix.android.models.ResonseTestQuestion;
import com.dravanix.android.models.ResponseCandidateLogin;

/**
 * Holds the skill-test session across its screens: the candidate, the chosen company and module,
 * and the questions with the answers given so far.
 */
public class Singleton {

    /**
     * Assigned only inside getInstance, so every caller shares this one object.
     */
    private static Singleton instance;

    private String name;
    private String contactNo;
    private String candidateId;
    private String companyId;
    private String moduleId;
    private String liveExamID;
    /**
     * The login response; its data holds the question list that resetExam walks.
     */
    private ResponseCandidateLogin responseCandidateLogin;
    private ResonseTestQuestion testQuestion;

    /**
     * Private, so getInstance is the only way to get the holder.
     */
    private Singleton() {
    }

    /**
     * synchronized, so two threads arriving together cannot both see null and make two holders.
     */
    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    /**
     * Clears the answers given to the live exam's questions, so an assessment starts unanswered.
     */
    public void resetExam() {
        // Any level may still be null before a login response is stored, and then nothing happens.
        // testQuestion is not touched here.
        if (responseCandidateLogin != null && responseCandidateLogin.getData() != null
                && responseCandidateLogin.getData().getQuestion_list() != null) {
            for (ResponseCandidateLogin.Question_list question : responseCandidateLogin.getData().getQuestion_list()) {
                // Zero is written to every question alike; for example, a question answered 3 goes
                // back to 0.
                question.setAns(0);
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getCandidateId() {
        return candidateId;
    }

    public void setCandidateId(String candidateId) {
        this.candidateId = candidateId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getLiveExamID() {
        return liveExamID;
    }

    public void setLiveExamID(String liveExamID) {
        this.liveExamID = liveExamID;
    }

    public ResponseCandidateLogin getResponseCandidateLogin() {
        return responseCandidateLogin;
    }

    public void setResponseCandidateLogin(ResponseCandidateLogin responseCandidateLogin) {
        this.responseCandidateLogin = responseCandidateLogin;
    }

    public ResonseTestQuestion getTestQuestion() {
        return testQuestion;
    }

    public void setTestQuestion(ResonseTestQuestion testQuestion) {
        this.testQuestion = testQuestion;
    }
}
