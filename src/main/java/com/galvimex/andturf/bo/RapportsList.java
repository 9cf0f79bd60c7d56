/*
 * Parses a race's payout reports for two sources, keyed "pmu" and "leturf", together with the
 * arrival labels, and carries them across a Parcel. The JSON constructor pairs each source's id
 * list from the index object with that source's object from the rapports object, and hands both to
 * a Rapport. The Parcel constructor and writeToParcel must keep the same order: pmu report, then
 * leturf report, then labels.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RapportsList implements Parcelable {
    public final Rapport pmuRapport;
    public final Rapport leturfRapport;
    /**
     * Null when the JSON has no arrivee object or has an empty labels array; after the Parcel
     * constructor it always holds a list.
     */
    public ArrayList<String> labels;

    private final String pmuKey = "pmu";
    private final String leturfKey = "leturf";
    private final String indexKey = "index";
    private final String rapportsKey = "rapports";
    private final String arriveeKey = "arrivee";
    private final String labelsKey = "labels";

    public static final Creator<RapportsList> CREATOR =
        new RapportsListCreator();

    public RapportsList(Parcel in) {
        pmuRapport = in.readParcelable(Rapport.class.getClassLoader());
        leturfRapport = in.readParcelable(Rapport.class.getClassLoader());
        labels = new ArrayList<String>();
        in.readList(labels, null);
    }

    /**
     * Expects index and rapports objects to be present, because the chained optJSONObject results
     * are dereferenced directly; a missing source array under index only leaves that id list
     * empty.
     */
    public RapportsList(JSONObject rapportsList) {
        ArrayList<String> pmuIdList = new ArrayList<String>();
        ArrayList<String> leturfIdList = new ArrayList<String>();
        JSONArray pmuIdListArray = rapportsList.optJSONObject(indexKey).optJSONArray(pmuKey);
        JSONArray leturfIdListArray = rapportsList.optJSONObject(indexKey).optJSONArray(leturfKey);
        if (pmuIdListArray != null && pmuIdListArray.length() != 0) {
            for (int i = 0 ; i < pmuIdListArray.length(); i++) {
                pmuIdList.add(pmuIdListArray.optString(i));
            }
        }
        if (leturfIdListArray != null && leturfIdListArray.length() != 0) {
            for (int i = 0 ; i < leturfIdListArray.length(); i++) {
                leturfIdList.add(leturfIdListArray.optString(i));
            }
        }

        pmuRapport = new Rapport(pmuIdList, rapportsList.optJSONObject(rapportsKey).optJSONObject(pmuKey));
        leturfRapport = new Rapport(leturfIdList, rapportsList.optJSONObject(rapportsKey).optJSONObject(leturfKey));

        JSONObject arrivee = rapportsList.optJSONObject(arriveeKey);
        if (arrivee != null) {
            JSONArray labelList = arrivee.optJSONArray(labelsKey);
            if (labelList != null && labelList.length() != 0) {
                labels = new ArrayList<String>();
                for (int i = 0; i < labelList.length(); i++) {
                    // An element that getString rejects is logged and skipped, so labels can end
                    // up shorter than the JSON array.
                    try {
                        labels.add(labelList.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pmuRapport, 0);
        dest.writeParcelable(leturfRapport, 0);
        dest.writeList(labels);
    }
}
