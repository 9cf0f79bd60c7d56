/*
 * Creator for HomeReunion parcels: createFromParcel calls HomeReunion's Parcel constructor, and
 * newArray returns a null-filled HomeReunion array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeReunionCreator implements Parcelable.Creator<HomeReunion> {
    @Override
    public final HomeReunion createFromParcel(Parcel source) {
        return new HomeReunion(source);
    }

    @Override
    public final HomeReunion[] newArray(int size) {
        return new HomeReunion[size];
    }
}
