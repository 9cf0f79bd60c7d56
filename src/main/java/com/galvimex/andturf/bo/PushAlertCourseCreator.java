/*
 * Creator for PushAlertCourse parcels: createFromParcel calls PushAlertCourse's Parcel
 * constructor, and newArray returns a null-filled PushAlertCourse array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class PushAlertCourseCreator implements Parcelable.Creator<PushAlertCourse> {
    @Override
    public final PushAlertCourse createFromParcel(Parcel source) {
        return new PushAlertCourse(source);
    }

    @Override
    public final PushAlertCourse[] newArray(int size) {
        return new PushAlertCourse[size];
    }
}
