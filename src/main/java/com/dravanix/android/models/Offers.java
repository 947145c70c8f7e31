/*
 * Maps the offer-zone JSON reply onto plain fields that Gson fills by reflection, with read-only
 * getters for the screens that show offers. The outer object carries the reply's status and
 * message. Each element of its data array becomes one nested Data holding the offer's texts, image
 * path, date, time and place, all kept as strings exactly as sent.
 */
package com.dravanix.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the offer-zone reply: a status, a message and the list of current offers.
 */
public class Offers {

    /**
     * Primitive int, so a reply without "status" reads as 0 rather than null.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Null, not empty, when the reply has no "data" array; an empty array gives an empty list.
     */
    @SerializedName("data")
    private List<Data> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One offer. The description may hold HTML, which the list renders.
     */
    public static class Data {
        @SerializedName("title")
        private String title;
        @SerializedName("company_name")
        private String companyName;
        @SerializedName("description")
        private String description;
        @SerializedName("image_path")
        private String imagePath;
        /**
         * Date and time arrive as two separate strings and are not parsed or combined here.
         */
        @SerializedName("offer_zone_date")
        private String offerZoneDate;
        @SerializedName("offer_zone_time")
        private String offerZoneTime;
        @SerializedName("location")
        private String location;

        public String getTitle() {
            return title;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDescription() {
            return description;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getOfferZoneDate() {
            return offerZoneDate;
        }

        public String getOfferZoneTime() {
            return offerZoneTime;
        }

        public String getLocation() {
            return location;
        }
    }
}
