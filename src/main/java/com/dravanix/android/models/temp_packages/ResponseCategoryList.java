package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a category list; its rows are what CategoryListAdapter shows.
 */
public class ResponseCategoryList {

    /**
     * One category: a banner image and a title. Serializable, because a tapped row travels in a
     * Bundle.
     */
    public static class Data implements Serializable {
        @SerializedName("title")
        private String title;
        @SerializedName("banner")
        private String banner;

        public String getTitle() {
            return title;
        }

        public String getBanner() {
            return banner;
        }
    }
}
