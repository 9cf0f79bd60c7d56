/*
 * Holds a horse's identity and career figures, built either from the JSON object the server sends
 * or from a Parcel when it is passed between screens. The JSON constructor reads each field with
 * the JsonHttp readers under a cheval_ key. The Parcel constructor and writeToParcel must stay in
 * step field for field, with matching types. CREATOR rebuilds an instance from a Parcel through
 * ChevalCreator.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

/**
 * A horse and its record, read from the "cheval" object of an Equipe. A null object gives the
 * readers' defaults. reussite is a ratio from 0 to 1.
 */
public class Cheval implements Parcelable {

    public final long id;
    public final String name, sexe, robe, pere, mere;
    public final int age, courses, victoires, quinte, place, top5;
    public final long gains, gainsMoyens;
    public final double reussite;

    public static final Parcelable.Creator<Cheval> CREATOR = new ChevalCreator();

    public Cheval(JSONObject json) {
        // Ids and money amounts are read as long, and counts and age as int, matching the field
        // types.
        id = JsonHttp.readLong(json, "cheval_id");
        name = JsonHttp.readString(json, "cheval_nom");
        sexe = JsonHttp.readString(json, "cheval_sexe");
        age = JsonHttp.readInt(json, "cheval_age");
        robe = JsonHttp.readString(json, "cheval_robe");
        pere = JsonHttp.readString(json, "cheval_pere");
        mere = JsonHttp.readString(json, "cheval_mere");
        courses = JsonHttp.readInt(json, "cheval_courses");
        victoires = JsonHttp.readInt(json, "cheval_victoires");
        quinte = JsonHttp.readInt(json, "cheval_quinte");
        place = JsonHttp.readInt(json, "cheval_place");
        top5 = JsonHttp.readInt(json, "cheval_top5");
        gains = JsonHttp.readLong(json, "cheval_gains");
        gainsMoyens = JsonHttp.readLong(json, "cheval_gains_moyens");
        reussite = JsonHttp.readDouble(json, "cheval_reussite");
    }

    /**
     * Reads in writeToParcel's order.
     */
    public Cheval(Parcel in) {
        id = in.readLong();
        name = in.readString();
        sexe = in.readString();
        age = in.readInt();
        robe = in.readString();
        pere = in.readString();
        mere = in.readString();
        courses = in.readInt();
        victoires = in.readInt();
        quinte = in.readInt();
        place = in.readInt();
        top5 = in.readInt();
        gains = in.readLong();
        gainsMoyens = in.readLong();
        reussite = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here must go into the Parcel constructor at the same position and with the
        // same type; otherwise every later field is read out of step.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(sexe);
        dest.writeInt(age);
        dest.writeString(robe);
        dest.writeString(pere);
        dest.writeString(mere);
        dest.writeInt(courses);
        dest.writeInt(victoires);
        dest.writeInt(quinte);
        dest.writeInt(place);
        dest.writeInt(top5);
        dest.writeLong(gains);
        dest.writeLong(gainsMoyens);
        dest.writeDouble(reussite);
    }
}
