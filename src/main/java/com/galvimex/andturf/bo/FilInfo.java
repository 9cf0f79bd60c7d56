/*
 * Holds one news ticker entry, read from a JSON object or from a Parcel, and exposes its date,
 * title and text through the Article getters. The JSON side stores seconds while the Parcel side
 * stores milliseconds.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import java.util.Date;

import org.json.JSONObject;

/**
 * One news ticker entry. Type "P" marks a highlighted entry; the date is a Unix time in seconds.
 */
public class FilInfo extends Article {

    public final String type;
    public final String title;
    public final String text;
    public final Date date;

    public static final Parcelable.Creator<FilInfo> CREATOR = new FilInfoCreator();

    public FilInfo(JSONObject json) {
        type = JsonHttp.readString(json, "type");
        title = JsonHttp.readString(json, "titre");
        text = JsonHttp.readString(json, "texte");
        // Seconds become milliseconds here: 90 seconds gives 90 000 ms; a missing date gives the
        // reader's default times 1000.
        date = new Date(JsonHttp.readLong(json, "date") * 1000L);
    }

    public FilInfo(Parcel in) {
        type = in.readString();
        title = in.readString();
        text = in.readString();
        // The parcel holds date.getTime(), already in milliseconds, so no scaling here; date is
        // always built, so it is never null when written.
        date = new Date(in.readLong());
    }

    @Override
    public Date getDate() {
        return date;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getContent() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeLong(date.getTime());
    }
}
