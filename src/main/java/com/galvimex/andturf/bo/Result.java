/*
 * Holds one payout row of a report as three strings (label, combination and amount), read either
 * from rapport_* JSON keys or from a Parcel.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

public class Result implements Parcelable {

    public final String libelle;
    public final String combinaison;
    public final String montant;

    private final String libelleKey = "rapport_libelle";
    private final String combinaisonKey = "rapport_combinaison";
    private final String montantKey = "rapport_montant";

    public static final Creator<Result> CREATOR = new ResultCreator();

    /**
     * Reads libelle, combinaison and montant in the order writeToParcel writes them; changing one
     * side without the other shifts every field.
     */
    public Result(Parcel in) {
        libelle = in.readString();
        combinaison = in.readString();
        montant = in.readString();
    }

    /**
     * Values pass straight through JsonHttp.readString with no parsing, so montant stays text.
     */
    public Result(JSONObject json) {
        this.libelle = JsonHttp.readString(json, libelleKey);
        this.combinaison = JsonHttp.readString(json, combinaisonKey);
        this.montant = JsonHttp.readString(json, montantKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(libelle);
        dest.writeString(combinaison);
        dest.writeString(montant);
    }
}
