/*
 * Holds a horse alert target read from JSON, with its id, age, type, sex and name, and carries it
 * through parcels. The JSON keys are French ("cheval_age", "cheval_sexe", "nom"). The parcel
 * sequence is a long, an int and three strings, and the reader and writer must stay aligned.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

public class PushAlertCheval implements Parcelable {

    public final long id;
    public final String type, chevalSex, name;
    public final int chevalAge;

    public PushAlertCheval(JSONObject jsonObject) {
        id = JsonHttp.readLong(jsonObject, "id");
        chevalAge = JsonHttp.readInt(jsonObject, "cheval_age");
        type = JsonHttp.readString(jsonObject, "type");
        chevalSex = JsonHttp.readString(jsonObject, "cheval_sexe");
        // The JSON key "nom" fills name.
        name = JsonHttp.readString(jsonObject, "nom");
    }

    public PushAlertCheval(Parcel in) {
        id = in.readLong();
        chevalAge = in.readInt();
        type = in.readString();
        chevalSex = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(chevalAge);
        dest.writeString(type);
        dest.writeString(chevalSex);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PushAlertCheval> CREATOR = new PushAlertChevalCreator();
}
