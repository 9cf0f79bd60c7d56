package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

/**
 * One finish photo of the arrival slideshow: the image and its thumbnail URLs. A null object
 * gives null URLs.
 */
public class Diapo implements Parcelable {

    public final String imageUrl;
    public final String thumbUrl;

    public static final Parcelable.Creator<Diapo> CREATOR = new DiapoCreator();

    public Diapo(JSONObject json) {
        imageUrl = JsonHttp.readString(json, "image_url");
        thumbUrl = JsonHttp.readString(json, "thumb_url");
    }

    public Diapo(Parcel in) {
        imageUrl = in.readString();
        thumbUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(thumbUrl);
    }
}
