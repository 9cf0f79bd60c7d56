/*
 * Holds one hot news entry read from JSON or from a Parcel. The JSON date object is wrapped in a
 * HotNewsDate and parsed as "yyyy-MM-dd HH:mm:ss" text, in the timezone it names when it names
 * one. Any failure gives a null date, which the Parcel carries as Long.MIN_VALUE.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * One "hot news" entry: HTML title and body, and a date given as text in its own timezone. The
 * date is null when it cannot be read.
 */
public class HotNews extends Article {

    public final String title;
    public final String body;
    public final Date date;

    public static final Parcelable.Creator<HotNews> CREATOR = new HotNewsCreator();

    public HotNews(JSONObject json) {
        title = JsonHttp.readString(json, "title");
        body = JsonHttp.readString(json, "body");
        // Unlike the string reads, json is dereferenced directly here, so this constructor needs a
        // non-null object.
        date = parseDate(new HotNewsDate(this, json.optJSONObject("date")));
    }

    public HotNews(Parcel in) {
        title = in.readString();
        body = in.readString();
        final long time = in.readLong();
        // Long.MIN_VALUE is the null marker written by writeToParcel, so it is turned back into
        // null.
        date = time == Long.MIN_VALUE ? null : new Date(time);
    }

    /**
     * Returns null when the text is missing or does not match the pattern, so callers of getDate
     * must handle null.
     */
    private static Date parseDate(HotNewsDate hotNewsDate) {
        if (hotNewsDate.date == null) {
            return null;
        }
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Without a timezone the format keeps the device's default zone; TimeZone.getTimeZone
        // gives GMT for an id it does not know.
        if (hotNewsDate.timezone != null) {
            format.setTimeZone(TimeZone.getTimeZone(hotNewsDate.timezone));
        }
        try {
            return format.parse(hotNewsDate.date);
        } catch (ParseException e) {
            return null;
        }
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
        return body;
    }

    /**
     * A null date travels as Long.MIN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
        dest.writeLong(date == null ? Long.MIN_VALUE : date.getTime());
    }
}
