/*
 * Carries a racecourse's name and description from a JSON object to a Parcel and back; the Parcel
 * reads strings in the same order writeToParcel writes them.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

/**
 * The racecourse's name and description, read from the data object of a reunion.
 */
public class HippodromeInfos implements Parcelable {

    public final String name;
    public final String description;

    public static final Parcelable.Creator<HippodromeInfos> CREATOR = new HippodromeInfosCreator();

    /**
     * Both keys carry the hippodrome_ prefix, so the object passed is the reunion's data object,
     * not a nested racecourse object.
     */
    public HippodromeInfos(JSONObject json) {
        name = JsonHttp.readString(json, "hippodrome_nom");
        description = JsonHttp.readString(json, "hippodrome_description");
    }

    public HippodromeInfos(Parcel in) {
        name = in.readString();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
    }
}
