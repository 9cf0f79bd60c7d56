/*
 * Holds a home screen reunion as mutable public fields, set by its builder after the empty
 * constructor, with an optional nested HomeCourse. Parceling writes the scalar fields first and
 * the nested course last, and the Parcel constructor reads them back in that same order.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reunion of the home screen, filled field by field by GetHomeInfoWorker. timestamp is in
 * seconds; nextCourse is null when hasNoNextCourse is set.
 */
public class HomeReunion implements Parcelable {

    public long id;
    public long timestamp;
    public String hippodrome;
    public String terrain;
    public int numReunionPmu;
    public boolean quinte;
    public boolean isFirst;
    public boolean isPast;
    public boolean hasNoNextCourse;
    public HomeCourse nextCourse;

    public static final Parcelable.Creator<HomeReunion> CREATOR = new HomeReunionCreator();

    /**
     * Strings and nextCourse start null and numbers and flags start at 0 or false until set.
     */
    public HomeReunion() {
    }

    /**
     * Booleans come back from ints where only 1 means true; the order must match writeToParcel
     * exactly.
     */
    public HomeReunion(Parcel in) {
        id = in.readLong();
        timestamp = in.readLong();
        hippodrome = in.readString();
        terrain = in.readString();
        numReunionPmu = in.readInt();
        quinte = in.readInt() == 1;
        isFirst = in.readInt() == 1;
        isPast = in.readInt() == 1;
        hasNoNextCourse = in.readInt() == 1;
        // readParcelable returns null when a null course was written, so hasNoNextCourse and a
        // null nextCourse survive parceling together.
        nextCourse = in.readParcelable(HomeCourse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(timestamp);
        dest.writeString(hippodrome);
        dest.writeString(terrain);
        dest.writeInt(numReunionPmu);
        dest.writeInt(quinte ? 1 : 0);
        dest.writeInt(isFirst ? 1 : 0);
        dest.writeInt(isPast ? 1 : 0);
        dest.writeInt(hasNoNextCourse ? 1 : 0);
        // writeParcelable accepts null, which lets a reunion with no next race be parceled.
        dest.writeParcelable(nextCourse, flags);
    }
}
