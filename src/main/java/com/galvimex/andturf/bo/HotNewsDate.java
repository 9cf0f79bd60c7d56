/*
 * Holds one date entry of a HotNews item parsed from JSON, with the date text, a timezone type
 * number and a timezone name, and keeps a link to the owning HotNews.
 */
package com.galvimex.andturf.bo;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

final class HotNewsDate {
    final HotNews news;
    String date;
    private int timezoneType;
    String timezone;

    public HotNewsDate(HotNews news, JSONObject obj) {
        this.news = news;
        this.date = JsonHttp.readString(obj, "date");
        this.timezoneType = JsonHttp.readInt(obj, "timezone_type");
        this.timezone = JsonHttp.readString(obj, "timezone");
    }
}
