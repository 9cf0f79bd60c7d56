package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

/**
 * One runner of a race or of a text tip: its horse, PMU number, team, odds and markers. A null
 * object gives the readers' defaults and a Cheval built from nothing. corde is -1 when there is
 * none; the 0/1 flags are true only for 1.
 */
public class Equipe implements Parcelable {

    public final int numero, corde;
    public final Cheval cheval;
    public final String cote, coteTendance, casaqueUrl, jockey, entraineur, proprietaire, handicap,
            musique, description, deferre, oeilleres;
    public final boolean repere, reunion, isSpecialiste, hidden;

    private static final String CORDE_KEY = "corde";

    public static final Parcelable.Creator<Equipe> CREATOR = new EquipeCreator();

    public Equipe(JSONObject json) {
        numero = d.b(json, "numero");
        cheval = new Cheval(json == null ? null : json.optJSONObject("cheval"));
        corde = (json == null || json.isNull(CORDE_KEY)) ? -1 : d.b(json, CORDE_KEY);
        cote = d.a(json, "cote");
        coteTendance = d.a(json, "cote_tendance");
        casaqueUrl = d.a(json, "casaque_url");
        jockey = d.a(json, "jockey");
        entraineur = d.a(json, "entraineur");
        proprietaire = d.a(json, "proprietaire");
        handicap = d.a(json, "handicap");
        musique = d.a(json, "musique");
        description = d.a(json, "description");
        deferre = d.a(json, "deferre");
        oeilleres = d.a(json, "oeilleres");
        repere = d.b(json, "repere") == 1;
        reunion = d.b(json, "reunion") == 1;
        isSpecialiste = d.b(json, "specialiste") == 1;
        hidden = d.b(json, "cache") == 1;
    }

    /**
     * Reads in writeToParcel's order.
     */
    public Equipe(Parcel in) {
        numero = in.readInt();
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
