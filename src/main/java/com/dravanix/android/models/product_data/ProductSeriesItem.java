/*
 * Pairs a series text with its id, filled by Gson from the JSON keys "series" and "id" and passed
 * between Android components as a Parcelable. writeToParcel writes series and then id, and the
 * Parcel constructor reads them back in that order, so both methods must change together.
 */
package com.dravanix.android.models.product_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductSeriesItem implements Parcelable{
    @SerializedName("series")
    private String series;

    @SerializedName("id")
    private String id;

    public ProductSeriesItem() {
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Reads in the order writeToParcel writes; swapping either side alone would put the id text
     * into series.
     */
    protected ProductSeriesItem(Parcel in) {
        series = in.readString();
        id = in.readString();
    }

    public static final Creator<ProductSeriesItem> CREATOR = new Creator<ProductSeriesItem>() {
        @Override
        public ProductSeriesItem createFromParcel(Parcel in) {
            return new ProductSeriesItem(in);
        }

        @Override
        public ProductSeriesItem[] newArray(int size) {
            return new ProductSeriesItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(series);
        dest.writeString(id);
    }
}
