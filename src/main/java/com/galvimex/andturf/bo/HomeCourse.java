/*
 * Holds a race's id, time, PMU number and game flags as mutable public fields, set directly after
 * the empty constructor. The Parcel constructor reads exactly the order writeToParcel writes, with
 * booleans carried as ints 1 or 0.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The next race of a home screen reunion, filled field by field by GetHomeInfoWorker. timestamp
 * is in seconds.
 */
public class HomeCourse implements Parcelable {

    public long id;
    public long timestamp;
    public int numPmu;
    public boolean jeuMulti;
    public boolean jeuPick5;
    public boolean jeuQuinte;

    public static final Parcelable.Creator<HomeCourse> CREATOR = new HomeCourseCreator();

    /**
     * Leaves every field at its Java default (0 or false) until the caller sets them.
     */
    public HomeCourse() {
    }

    /**
     * Any change to the field order here must be made in writeToParcel too.
     */
    public HomeCourse(Parcel in) {
        id = in.readLong();
        timestamp = in.readLong();
        numPmu = in.readInt();
        jeuMulti = in.readInt() == 1;
        jeuPick5 = in.readInt() == 1;
        jeuQuinte = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(timestamp);
        dest.writeInt(numPmu);
        dest.writeInt(jeuMulti ? 1 : 0);
        dest.writeInt(jeuPick5 ? 1 : 0);
        dest.writeInt(jeuQuinte ? 1 : 0);
    }
}
