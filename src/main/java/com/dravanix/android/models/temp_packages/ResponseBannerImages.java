package com.dravanix.android.models.temp_packages;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the offer banners shown above a product list.
 */
public class ResponseBannerImages {

    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private List<Datum> data;

    public int getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * One banner image.
     */
    public static class Datum {
        @SerializedName("banner")
        private String banner;

        public String getBanner() {
            return banner;
        }
    }
}
