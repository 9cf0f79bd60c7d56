/*
 * Holds one carousel slide, read from a JSON object or restored from a Parcel. Both constructors
 * fill the same two fields, and writeToParcel writes them in the order the Parcel constructor
 * reads them.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

/**
 * One carousel slide: a title, never null (empty when missing), and its image URL.
 */
public class CarouselImage implements Parcelable {

    public final String title;
    public final String imageUrl;

    public static final Parcelable.Creator<CarouselImage> CREATOR = new CarouselImageCreator();

    public CarouselImage(JSONObject json) {
        // optString returns an empty string rather than null when the key is absent.
        title = json.optString("title");
        imageUrl = JsonHttp.readString(json, "image_url");
    }

    public CarouselImage(Parcel in) {
        // The read order must match writeToParcel: title first, then imageUrl.
        title = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imageUrl);
    }
}
