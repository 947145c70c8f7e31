package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the test modules one assessment company offers.
 */
public class ResponseModuleCategory {

    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One module: its id and name.
     */
    public static class Data {
        @SerializedName("module_id")
        private String module_id;
        @SerializedName("module_name")
        private String module_name;

        public String getModule_id() {
            return module_id;
        }

        public String getModule_name() {
            return module_name;
        }
    }
}
