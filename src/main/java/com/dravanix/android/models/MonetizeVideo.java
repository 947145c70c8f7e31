package com.dravanix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The advertisement video that the monetized-video screen plays: its id, sent back with the
 * rating, and the path it streams from. Parcelable so the screen can keep it across recreation.
 */
public class MonetizeVideo implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("video_path")
    private String videoPath;

    public MonetizeVideo() {
    }

    /**
     * Reads in the order writeToParcel writes: id, then path.
     */
    protected MonetizeVideo(Parcel in) {
        id = in.readString();
        videoPath = in.readString();
    }

    public static final Creator<MonetizeVideo> CREATOR = new Creator<MonetizeVideo>() {
        @Override
        public MonetizeVideo createFromParcel(Parcel in) {
            return new MonetizeVideo(in);
        }

        @Override
        public MonetizeVideo[] newArray(int size) {
            return new MonetizeVideo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(videoPath);
    }
}
