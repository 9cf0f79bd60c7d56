/*
 * Creator for Rapport parcels: createFromParcel calls Rapport's Parcel constructor, and newArray
 * returns a null-filled Rapport array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class RapportCreator implements Parcelable.Creator<Rapport> {
    @Override
    public final Rapport createFromParcel(Parcel source) {
        return new Rapport(source);
    }

    @Override
    public final Rapport[] newArray(int size) {
        return new Rapport[size];
    }
}
