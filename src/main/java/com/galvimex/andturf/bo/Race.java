/*
 * Builds one race from JSON and carries it through parcels. A race holds ids, time, discipline,
 * prize, runners, arrival result, bet-type flags and optional labels. The JSON constructor reads
 * the private key constants, turns a seconds timestamp into a Date and maps 0/1 integer flags to
 * Booleans. hasQuinteOrPick5 is never parcelled, so both constructors recompute it. The parcel
 * sequence differs from the JSON reading order, and writeToParcel and the parcel constructor must
 * change together.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Race implements Parcelable {

    /**
     * length is filled from the "course_distance" key.
     */
    public final long id, length, allocGlobale;
    /**
     * nbPartants and partantCount are both read from "course_nb_partants", because two key
     * constants share that value. After JSON parsing they hold the same number.
     */
    public final int numPmu, nbPartants, partantCount;
    public final Date date;
    public final String discipline, specialite, ssSpecialite, name, nonPartants,
            arriveeStatus, arriveeListePmu, parcoursImg;
    /**
     * These are boxed Booleans, but each one is assigned from a comparison, so none is ever null.
     */
    public final Boolean hasQuinte, hasMulti, hasPick5, hasVideo, hasQuinteOrPick5;
    public final ArrayList<Equipe> runners = new ArrayList<Equipe>();
    private final String courseIdKey = "course_id", hasVideoKey = "has_video", courseNumPmuKey = "course_num_pmu",
            courseTimestampKey = "course_timestamp", disciplineKey = "course_discipline", specialiteKey = "course_specialite",
            parcoursImgKey = "course_parcours_img", ssSpecialiteKey = "course_ss_specialite", courseNameKey = "course_nom",
            distanceKey = "course_distance", allocGlobaleKey = "course_alloc_globale", nbPartantsKey = "course_nb_partants",
            nonPartantsKey = "non_partants", participantsKey = "participants", arriveeKey = "arrivee",
            courseNbPartantsKey = "course_nb_partants", jeuQuinteKey = "course_jeu_quinte", jeuMultiKey = "course_jeu_multi",
            jeuPick5Key = "course_jeu_pick5", arriveeStatusKey = "arrivee_status", arriveeListePmuKey = "arrivee_liste_pmu",
            labelsKey = "labels", titleFormat = "R%1$s - C%2$s: %3$s";
    /**
     * labels is not final. JSON parsing leaves it null when the array is missing or empty, while
     * the parcel constructor always assigns a list.
     */
    public ArrayList<String> labels;

    public Race(JSONObject json) {
        id = JsonHttp.readLong(json, courseIdKey);
        numPmu = JsonHttp.readInt(json, courseNumPmuKey);
        // The timestamp is in seconds and Date needs milliseconds. For example, 1,000,000 s
        // becomes 1,000,000,000 ms. The product is computed as a long.
        date = new Date(JsonHttp.readLong(json, courseTimestampKey) * 1000);
        // optString returns an empty string for a missing key, so these four fields and
        // nonPartants are never null after JSON parsing.
        discipline = json.optString(disciplineKey);
        specialite = json.optString(specialiteKey);
        ssSpecialite = json.optString(ssSpecialiteKey);
        name = json.optString(courseNameKey);
        parcoursImg = JsonHttp.readString(json, parcoursImgKey);
        length = JsonHttp.readLong(json, distanceKey);
        allocGlobale = JsonHttp.readLong(json, allocGlobaleKey);
        nbPartants = JsonHttp.readInt(json, nbPartantsKey);
        nonPartants = json.optString(nonPartantsKey);
        // The arrival fields are read only when something is found under "arrivee". In that case
        // status and PMU list come from that nested object; otherwise both stay null.
        if (JsonHttp.readString(json, arriveeKey) != null) {
            arriveeStatus = JsonHttp.readString(json.optJSONObject(arriveeKey), arriveeStatusKey);
            arriveeListePmu = JsonHttp.readString(json.optJSONObject(arriveeKey), arriveeListePmuKey);
        } else {
            arriveeStatus = null;
            arriveeListePmu = null;
        }
        partantCount = JsonHttp.readInt(json, courseNbPartantsKey);
        // A flag is set only when its value is exactly 1, so 0, 2 or a missing value all give
        // false.
        hasQuinte = (JsonHttp.readInt(json, jeuQuinteKey) == 1);
        hasMulti = (JsonHttp.readInt(json, jeuMultiKey) == 1);
        hasPick5 = (JsonHttp.readInt(json, jeuPick5Key) == 1);
        hasVideo = (JsonHttp.readInt(json, hasVideoKey) == 1);
        JSONArray runnersArray = json.optJSONArray(participantsKey);
        // A missing "participants" array leaves runners empty.
        if (runnersArray != null) {
            int count = runnersArray.length();
            for (int i = 0; i < count; i++) {
                runners.add(new Equipe(runnersArray.optJSONObject(i)));
            }
        }
        JSONArray labelsArray = json.optJSONArray(labelsKey);
        // The list is created only for a non-empty array. An entry that getString cannot read is
        // printed and skipped, so labels can be shorter than the array.
        if (labelsArray != null && labelsArray.length() != 0) {
            labels = new ArrayList<String>();
            for (int i = 0; i < labelsArray.length(); i++) {
                try {
                    labels.add(labelsArray.getString(i));
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }
        hasQuinteOrPick5 = hasQuinte || hasPick5;
    }

    public Race(Parcel in) {
        id = in.readLong();
        numPmu = in.readInt();
        // The parcel holds milliseconds from date.getTime(), so no conversion is needed here.
        date = new Date(in.readLong());
        discipline = in.readString();
        specialite = in.readString();
        ssSpecialite = in.readString();
        name = in.readString();
        length = in.readLong();
        allocGlobale = in.readLong();
        nbPartants = in.readInt();
        nonPartants = in.readString();
        arriveeStatus = in.readString();
        arriveeListePmu = in.readString();
        partantCount = in.readInt();
        hasQuinte = in.readInt() == 1;
        hasMulti = in.readInt() == 1;
        hasPick5 = in.readInt() == 1;
        // The Equipe class loader lets readList rebuild each runner.
        in.readList(runners, Equipe.class.getClassLoader());
        parcoursImg = in.readString();
        labels = new ArrayList<String>();
        // The labels are strings, which readList handles without a class loader.
        in.readList(labels, null);
        hasVideo = in.readInt() == 1;
        // This is recomputed because writeToParcel does not store it.
        hasQuinteOrPick5 = hasQuinte || hasPick5;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(numPmu);
        dest.writeLong(date.getTime());
        dest.writeString(discipline);
        dest.writeString(specialite);
        dest.writeString(ssSpecialite);
        dest.writeString(name);
        dest.writeLong(length);
        dest.writeLong(allocGlobale);
        dest.writeInt(nbPartants);
        dest.writeString(nonPartants);
        dest.writeString(arriveeStatus);
        dest.writeString(arriveeListePmu);
        dest.writeInt(partantCount);
        // Each Boolean is written as 1 or 0 and read back by comparing with 1.
        dest.writeInt((hasQuinte ? 1 : 0));
        dest.writeInt((hasMulti ? 1 : 0));
        dest.writeInt((hasPick5 ? 1 : 0));
        dest.writeList(runners);
        dest.writeString(parcoursImg);
        dest.writeList(labels);
        dest.writeInt((hasVideo ? 1 : 0));
    }

    public static final Parcelable.Creator<Race> CREATOR = new RaceCreator();

    /**
     * Returns only the race name, so a Race shown as text displays its name.
     */
    @Override
    public String toString() {
        return name;
    }
}
