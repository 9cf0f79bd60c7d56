/*
 * Creator for HomeCourse parcels: createFromParcel calls HomeCourse's Parcel constructor, and
 * newArray returns a null-filled HomeCourse array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeCourseCreator implements Parcelable.Creator<HomeCourse> {
    @Override
    public final HomeCourse createFromParcel(Parcel source) {
        return new HomeCourse(source);
    }

    @Override
    public final HomeCourse[] newArray(int size) {
        return new HomeCourse[size];
    }
}
