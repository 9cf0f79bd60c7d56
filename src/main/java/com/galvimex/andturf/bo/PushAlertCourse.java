/*
 * Holds a course alert target read from JSON (PMU course number, id, type and name) and carries it
 * through parcels. The PMU number is kept as a string and the id as a long. The parcel sequence is
 * string, long, string, string in both directions.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

public class PushAlertCourse implements Parcelable {

    public final String courseNumPmu, type, name;
    public final long id;

    public PushAlertCourse(JSONObject jsonObject) {
        courseNumPmu = JsonHttp.readString(jsonObject, "course_num_pmu");
        id = JsonHttp.readLong(jsonObject, "id");
        type = JsonHttp.readString(jsonObject, "type");
        // The JSON key "nom" fills name.
        name = JsonHttp.readString(jsonObject, "nom");
    }

    public PushAlertCourse(Parcel in) {
        courseNumPmu = in.readString();
        id = in.readLong();
        type = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseNumPmu);
        dest.writeLong(id);
        dest.writeString(type);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PushAlertCourse> CREATOR = new PushAlertCourseCreator();
}
