/*
 * Builds one payout report from a JSON object, holding its name, base stake and an ordered list of
 * Result rows, and carries them across a Parcel. The JSON constructor walks numeric keys to
 * collect the rows, while the Parcel constructor reads the fields back in the order writeToParcel
 * writes them.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RapportDetail implements Parcelable {

    public final String name;
    public final String miseBase;
    public final ArrayList<Result> results;

    private final String miseBaseKey = "rapport_mise_base";

    public static final Parcelable.Creator<RapportDetail> CREATOR = new RapportDetailCreator();

    public RapportDetail(String name, JSONObject jsonrapport) {
        this.results = new ArrayList<Result>();
        this.name = name;
        // A name that the rapports object lacks comes as null: no base stake and no results.
        if (jsonrapport == null) jsonrapport = new JSONObject();
        this.miseBase = jsonrapport.optString(miseBaseKey);
        int i = 0;
        // Results are stored under consecutive numeric keys "0", "1", ... until one is missing
        while (true) {
            JSONArray jsonarray = jsonrapport.optJSONArray(Integer.toString(i));
            if (jsonarray == null) {
                return;
            }
            // Only element 0 of each numbered array becomes a Result, and a gap ends the walk:
            // keys "0", "1", "3" yield two results, and "3" is never read.
            results.add(new Result(jsonarray.optJSONObject(0)));
            i++;
        }
    }

    /**
     * Reads name, then miseBase, then the result list, which is the order writeToParcel uses; the
     * list is rebuilt with Result's class loader.
     */
    public RapportDetail(Parcel in) {
        name = in.readString();
        miseBase = in.readString();
        results = new ArrayList<Result>();
        in.readList(results, Result.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(miseBase);
        dest.writeList(results);
    }
}
