/*
 * Creator for Prono parcels: createFromParcel calls Prono's Parcel constructor, and newArray
 * returns a null-filled Prono array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class PronoCreator implements Parcelable.Creator<Prono> {
    @Override
    public final Prono createFromParcel(Parcel source) {
        return new Prono(source);
    }

    @Override
    public final Prono[] newArray(int size) {
        return new Prono[size];
    }
}
