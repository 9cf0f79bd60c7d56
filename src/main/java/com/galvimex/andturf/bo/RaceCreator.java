/*
 * Creator for Race parcels: createFromParcel calls Race's Parcel constructor, and newArray returns
 * a null-filled Race array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class RaceCreator implements Parcelable.Creator<Race> {
    @Override
    public final Race createFromParcel(Parcel source) {
        return new Race(source);
    }

    @Override
    public final Race[] newArray(int size) {
        return new Race[size];
    }
}
