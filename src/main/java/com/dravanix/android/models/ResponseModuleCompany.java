package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the list of assessment companies that offer tests of a module type.
 */
public class ResponseModuleCompany {

    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One assessment company: its id and name.
     */
    public static class Data {
        @SerializedName("company_id")
        private String company_id;
        @SerializedName("assesment_agecy_name")
        private String assesment_agecy_name;

        public String getCompany_id() {
            return company_id;
        }

        public String getAssesment_agecy_name() {
            return assesment_agecy_name;
        }
    }
}
