/*
 * Splits a JSON payload into lists of PronosmartListItem for today and tomorrow, and carries both
 * through parcels. A missing "today" or "tomorrow" array gives an empty list for that day rather
 * than an exception. The two lists are written and read back in the order today, then tomorrow.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PronosmartList implements Parcelable {

    public final ArrayList<PronosmartListItem> todayItems = new ArrayList<PronosmartListItem>();
    public final ArrayList<PronosmartListItem> tomorrowItems = new ArrayList<PronosmartListItem>();
    /**
     * These are the two payload keys, one per day list.
     */
    private final String todayKey = "today", tomorrowKey = "tomorrow";

    public PronosmartList(JSONObject jsonObject) {
        // As in PronosmartListItem, a missing array leaves its day empty.
        JSONArray todayArray = jsonObject.optJSONArray(todayKey), tomorrowArray = jsonObject.optJSONArray(tomorrowKey);
        int todayCount = todayArray == null ? 0 : todayArray.length(), tomorrowCount = tomorrowArray == null ? 0 : tomorrowArray.length();

        // Each entry becomes one item, which parses its own reunion and races.
        for (int i = 0; i < todayCount; i++) {
            todayItems.add(new PronosmartListItem(todayArray.optJSONObject(i)));
        }
        for (int i = 0; i < tomorrowCount; i++) {
            tomorrowItems.add(new PronosmartListItem(tomorrowArray.optJSONObject(i)));
        }
    }

    public PronosmartList(Parcel in) {
        // The class loader lets readList rebuild PronosmartListItem elements. The reads must
        // follow the write order: today first, then tomorrow.
        in.readList(todayItems, PronosmartListItem.class.getClassLoader());
        in.readList(tomorrowItems, PronosmartListItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(todayItems);
        dest.writeList(tomorrowItems);
    }

    public static final Parcelable.Creator<PronosmartList> CREATOR = new PronosmartListCreator();
}
