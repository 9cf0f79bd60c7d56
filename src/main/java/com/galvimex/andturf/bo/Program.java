/*
 * Builds three per-day lists of Reunion objects from a JSON payload with "yesterday", "today" and
 * "tomorrow" arrays, and carries them across Android parcels. The JSON constructor and the parcel
 * constructor fill the same final lists. writeToParcel writes them in the order yesterday, today,
 * tomorrow, and the parcel constructor reads them back in that same order.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Program implements Parcelable {

    /**
     * These are final references created here, so the constructors only add elements to them and
     * never replace a list.
     */
    public final ArrayList<Reunion> yesterdayReunions = new ArrayList<Reunion>();
    public final ArrayList<Reunion> todayReunions = new ArrayList<Reunion>();
    public final ArrayList<Reunion> tomorrowReunions = new ArrayList<Reunion>();

    public Program(JSONObject json) {
        JSONArray yesterdayArray = json.optJSONArray("yesterday"), todayArray = json.optJSONArray("today"), tomorrowArray = json
                .optJSONArray("tomorrow");
        int yesterdayCount = yesterdayArray.length(), todayCount = todayArray.length(), tomorrowCount = tomorrowArray.length();

        // Each array entry goes to Reunion through optJSONObject, which yields null for an entry
        // that is not a JSON object.
        for (int i = 0; i < yesterdayCount; i++) {
            yesterdayReunions.add(new Reunion(yesterdayArray.optJSONObject(i)));
        }
        for (int i = 0; i < todayCount; i++) {
            todayReunions.add(new Reunion(todayArray.optJSONObject(i)));
        }
        for (int i = 0; i < tomorrowCount; i++) {
            tomorrowReunions.add(new Reunion(tomorrowArray.optJSONObject(i)));
        }
    }

    public Program(Parcel in) {
        // The Reunion class loader lets readList rebuild each element as a Reunion. The three
        // reads must stay in the order writeToParcel uses.
        in.readList(yesterdayReunions, Reunion.class.getClassLoader());
        in.readList(todayReunions, Reunion.class.getClassLoader());
        in.readList(tomorrowReunions, Reunion.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(yesterdayReunions);
        dest.writeList(todayReunions);
        dest.writeList(tomorrowReunions);
    }

    public static final Parcelable.Creator<Program> CREATOR = new ProgramCreator();
}
