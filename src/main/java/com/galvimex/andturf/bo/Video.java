/*
 * Holds a video's caption and URL, read from media_* JSON keys or from a Parcel.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Video implements Parcelable {
    public final String legende;
    public final String url;

    private final String mediaLegendeKey = "media_legende";
    private final String mediaUrlKey = "media_url_video";

    public static final Creator<Video> CREATOR =
        new VideoCreator();

    /**
     * Reads legende and then url, matching writeToParcel.
     */
    public Video(Parcel in) {
        legende = in.readString();
        url = in.readString();
    }

    /**
     * optString returns an empty string for a missing key, so neither field is null when built
     * from JSON.
     */
    public Video(JSONObject json) {
        this.legende = json.optString(mediaLegendeKey);
        this.url = json.optString(mediaUrlKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
       dest.writeString(legende);
       dest.writeString(url);
    }
}
