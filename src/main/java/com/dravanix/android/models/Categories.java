package com.dravanix.android.models;

import com.dravanix.android.models.dao.Category;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the dashboard category reply; its "category" list holds the same Category rows
 * that UserInfo keeps as a worker's skills.
 */
public class Categories {

    @SerializedName("category")
    private List<Category> mCategory;

    /**
     * Null when the reply has no "category" key.
     */
    public List<Category> getCategory() {
        return mCategory;
    }
}
