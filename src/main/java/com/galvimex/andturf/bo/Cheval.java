package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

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
        id = d.c(json, "cheval_id");
        name = d.a(json, "cheval_nom");
        sexe = d.a(json, "cheval_sexe");
        age = d.b(json, "cheval_age");
        robe = d.a(json, "cheval_robe");
        pere = d.a(json, "cheval_pere");
        mere = d.a(json, "cheval_mere");
        courses = d.b(json, "cheval_courses");
        victoires = d.b(json, "cheval_victoires");
        quinte = d.b(json, "cheval_quinte");
        place = d.b(json, "cheval_place");
        top5 = d.b(json, "cheval_top5");
        gains = d.c(json, "cheval_gains");
        gainsMoyens = d.c(json, "cheval_gains_moyens");
        reussite = d.d(json, "cheval_reussite");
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
