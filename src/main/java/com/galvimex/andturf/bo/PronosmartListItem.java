/*
 * Pairs one Reunion, built from the whole item object, with the Race objects under its "courses"
 * array, and carries both through parcels. The reunion is written as a nested parcelable before
 * the race list, and it is read back in that order.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PronosmartListItem implements Parcelable {

    public final Reunion reunion;
    public final ArrayList<Race> races = new ArrayList<Race>();
    private final String coursesKey = "courses";

    public PronosmartListItem(JSONObject jsonObject) {
        // The same JSON object that holds "courses" is passed whole to Reunion, so reunion fields
        // sit beside the array.
        this.reunion = new Reunion(jsonObject);
        JSONArray array = jsonObject.optJSONArray(coursesKey);
        int count = 0;
        // A missing "courses" array leaves count at 0 and races empty.
        if (array != null) {
            count = array.length();
        }
        for (int i = 0; i < count; i++) {
            races.add(new Race(array.optJSONObject(i)));
        }
    }

    public PronosmartListItem(Parcel in) {
        reunion = in.readParcelable(Reunion.class.getClassLoader());
        // The Race class loader lets readList rebuild each element as a Race.
        in.readList(races, Race.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag 0 passes no write flags to the nested Reunion.
        dest.writeParcelable(reunion, 0);
        dest.writeList(races);
    }

    public static final Parcelable.Creator<PronosmartListItem> CREATOR = new PronosmartListItemCreator();
}
