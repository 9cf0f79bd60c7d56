/*
 * Is itself a list of RapportDetail, one entry per requested name, built from a JSON object keyed
 * by those names. It writes itself to a parcel as a plain list and rebuilds itself the same way.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

public class Rapport extends ArrayList<RapportDetail> implements Parcelable {

    private final String rapportsKey = "rapports";

    /**
     * Entries follow the order of rapportNames, so a name given twice yields two entries.
     */
    public Rapport(ArrayList<String> rapportNames, JSONObject rapportObject) {
        super();
        for (String rapportName : rapportNames) {
            // A name absent from rapportObject (or a missing rapportObject) passes null to RapportDetail.
            add(new RapportDetail(rapportName, rapportObject == null ? null : rapportObject.optJSONObject(rapportName)));
        }
    }

    public Rapport(Parcel in) {
        // readList fills this list directly with RapportDetail elements.
        in.readList(this, RapportDetail.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the list elements are written, which the parcel constructor reads back with
        // readList.
        dest.writeList(this);
    }

    public static final Parcelable.Creator<Rapport> CREATOR = new RapportCreator();
}
