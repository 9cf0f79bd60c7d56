/*
 * Holds one runner's data, built either from a JSON object or from a Parcel when the object passes
 * between Android components. The JSON constructor maps each key to a final field, turning the
 * integer markers into booleans and a null or absent corde into -1. writeToParcel and the Parcel
 * constructor mirror each other field by field, so a field added to one must be added to the other
 * at the same position.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

/**
 * One runner of a race or of a text tip: its horse, PMU number, team, odds and markers. A null
 * object gives the readers' defaults and a Cheval built from nothing. corde is -1 when there is
 * none; the 0/1 flags are true only for 1.
 */
public class Equipe implements Parcelable {

    /**
     * numero is read with the JSON reader's default when absent; corde keeps -1 as its own "no
     * stall" value, so code reading it must test for -1 before using it as a position.
     */
    public final int numero, corde;
    public final Cheval cheval;
    public final String cote, coteTendance, casaqueUrl, jockey, entraineur, proprietaire, handicap,
            musique, description, deferre, oeilleres;
    /**
     * Each flag comes from an integer key where only 1 means true, so 0, 2 or a missing key all
     * give false.
     */
    public final boolean repere, reunion, isSpecialiste, hidden;

    /**
     * Named once because it is used twice, for the null test and for the read.
     */
    private static final String CORDE_KEY = "corde";

    public static final Parcelable.Creator<Equipe> CREATOR = new EquipeCreator();

    public Equipe(JSONObject json) {
        numero = JsonHttp.readInt(json, "numero");
        // optJSONObject gives null when "cheval" is missing or not an object, so a Cheval is
        // always built, from null in that case, and cheval is never null after JSON parsing.
        cheval = new Cheval(json == null ? null : json.optJSONObject("cheval"));
        // isNull is true both for a JSON null and for a missing key, so both cases give -1 rather
        // than the integer reader's default; the json == null check must come first to avoid
        // calling isNull on null.
        corde = (json == null || json.isNull(CORDE_KEY)) ? -1 : JsonHttp.readInt(json, CORDE_KEY);
        cote = JsonHttp.readString(json, "cote");
        coteTendance = JsonHttp.readString(json, "cote_tendance");
        casaqueUrl = JsonHttp.readString(json, "casaque_url");
        jockey = JsonHttp.readString(json, "jockey");
        entraineur = JsonHttp.readString(json, "entraineur");
        proprietaire = JsonHttp.readString(json, "proprietaire");
        handicap = JsonHttp.readString(json, "handicap");
        musique = JsonHttp.readString(json, "musique");
        description = JsonHttp.readString(json, "description");
        deferre = JsonHttp.readString(json, "deferre");
        oeilleres = JsonHttp.readString(json, "oeilleres");
        // Example: "repere": 1 gives true, "repere": 0 or a missing key gives false.
        repere = JsonHttp.readInt(json, "repere") == 1;
        reunion = JsonHttp.readInt(json, "reunion") == 1;
        isSpecialiste = JsonHttp.readInt(json, "specialiste") == 1;
        hidden = JsonHttp.readInt(json, "cache") == 1;
    }

    /**
     * Reads in writeToParcel's order.
     */
    public Equipe(Parcel in) {
        numero = in.readInt();
        // Cheval's class loader is passed so the nested Parcelable can be found when the parcel is
        // read in another component.
        cheval = in.readParcelable(Cheval.class.getClassLoader());
        corde = in.readInt();
        cote = in.readString();
        coteTendance = in.readString();
        casaqueUrl = in.readString();
        jockey = in.readString();
        entraineur = in.readString();
        proprietaire = in.readString();
        handicap = in.readString();
        musique = in.readString();
        description = in.readString();
        deferre = in.readString();
        oeilleres = in.readString();
        repere = in.readInt() == 1;
        reunion = in.readInt() == 1;
        isSpecialiste = in.readInt() == 1;
        hidden = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as ints 1 or 0, matching the "== 1" reads of the Parcel constructor.
        dest.writeInt(numero);
        dest.writeParcelable(cheval, flags);
        dest.writeInt(corde);
        dest.writeString(cote);
        dest.writeString(coteTendance);
        dest.writeString(casaqueUrl);
        dest.writeString(jockey);
        dest.writeString(entraineur);
        dest.writeString(proprietaire);
        dest.writeString(handicap);
        dest.writeString(musique);
        dest.writeString(description);
        dest.writeString(deferre);
        dest.writeString(oeilleres);
        dest.writeInt(repere ? 1 : 0);
        dest.writeInt(reunion ? 1 : 0);
        dest.writeInt(isSpecialiste ? 1 : 0);
        dest.writeInt(hidden ? 1 : 0);
    }
}
