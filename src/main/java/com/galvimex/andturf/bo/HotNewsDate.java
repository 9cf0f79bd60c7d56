package com.galvimex.andturf.bo;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

/**
 * Date part of a HotNews: the date text plus its timezone fields, with a reference back to the
 * owning news.
 */
final class HotNewsDate {
    final HotNews news;
    String date;
    private int timezoneType;
    String timezone;

    public HotNewsDate(HotNews news, JSONObject obj) {
        this.news = news;
        this.date = d.a(obj, "date");
        this.timezoneType = d.b(obj, "timezone_type");
        this.timezone = d.a(obj, "timezone");
    }
}
