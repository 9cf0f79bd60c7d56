/*
 * Holds one horse's forecast scores read from JSON, carries them through parcels, and orders
 * forecasts so the highest synthesisRank sorts first. The JSON constructor reads each field by key
 * through JsonHttp helpers. writeToParcel and the parcel constructor share one field sequence,
 * because a Parcel is read by position with no field names.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

public class Prono implements Parcelable, Comparable {

    /**
     * The scores are final and set once in a constructor. Only synthesisRank below can change
     * after construction.
     */
    public final double aptitudeCorde, aptitudePiste, jockeyForm, trainerForm, gainsPerRace, horseJockey, shoeingSuccess, kilometricReduction, courseSuccess;
    public double synthesisRank;
    public final String horseName;
    public final int ccNumPmu;

    /**
     * Orders by descending synthesisRank. For ranks 3.0 and 5.0, the 3.0 forecast returns 1 and
     * sorts after the 5.0 one, and equal ranks return 0. The argument is cast to Prono, so
     * comparing with any other type throws ClassCastException.
     */
    @Override
    public int compareTo(Object object) {
        Prono otherPronostic = (Prono) object;
        if (synthesisRank == otherPronostic.synthesisRank) {
            return 0;
        } else if (synthesisRank < otherPronostic.synthesisRank) {
            return 1;
        }
        return -1;
    }

    public Prono(JSONObject jsonObject) {
        aptitudeCorde = JsonHttp.readDouble(jsonObject, "aptitude_corde");
        aptitudePiste = JsonHttp.readDouble(jsonObject, "aptitude_piste");
        // The PMU number is the only int field and is read with readInt.
        ccNumPmu = JsonHttp.readInt(jsonObject, "cc_num_pmu");
        horseName = JsonHttp.readString(jsonObject, "cheval_nom");
        jockeyForm = JsonHttp.readDouble(jsonObject, "forme_jockey");
        trainerForm = JsonHttp.readDouble(jsonObject, "forme_entraineur");
        gainsPerRace = JsonHttp.readDouble(jsonObject, "gain_moyens_par_course");
        horseJockey = JsonHttp.readDouble(jsonObject, "cheval_jockey");
        shoeingSuccess = JsonHttp.readDouble(jsonObject, "reussite_deferrage");
        kilometricReduction = JsonHttp.readDouble(jsonObject, "reduction_kilometrique");
        courseSuccess = JsonHttp.readDouble(jsonObject, "reussite_parcours");
        synthesisRank = JsonHttp.readDouble(jsonObject, "synthese_classement");
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: two doubles, the int PMU
     * number, the name, then eight doubles ending with synthesisRank.
     */
    public Prono(Parcel in) {
        aptitudeCorde = in.readDouble();
        aptitudePiste = in.readDouble();
        ccNumPmu = in.readInt();
        horseName = in.readString();
        jockeyForm = in.readDouble();
        trainerForm = in.readDouble();
        gainsPerRace = in.readDouble();
        horseJockey = in.readDouble();
        shoeingSuccess = in.readDouble();
        kilometricReduction = in.readDouble();
        courseSuccess = in.readDouble();
        synthesisRank = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(aptitudeCorde);
        dest.writeDouble(aptitudePiste);
        dest.writeInt(ccNumPmu);
        dest.writeString(horseName);
        dest.writeDouble(jockeyForm);
        dest.writeDouble(trainerForm);
        dest.writeDouble(gainsPerRace);
        dest.writeDouble(horseJockey);
        dest.writeDouble(shoeingSuccess);
        dest.writeDouble(kilometricReduction);
        dest.writeDouble(courseSuccess);
        dest.writeDouble(synthesisRank);
    }

    public static final Parcelable.Creator<Prono> CREATOR = new PronoCreator();
}
