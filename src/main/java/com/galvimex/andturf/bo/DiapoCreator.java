package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a Diapo from a parcel through its Parcel constructor.
 */
final class DiapoCreator implements Parcelable.Creator<Diapo> {
    @Override
    public final Diapo createFromParcel(Parcel source) {
        return new Diapo(source);
    }

    @Override
    public final Diapo[] newArray(int size) {
        return new Diapo[size];
    }
}
