/*
 * Creator for Equipe parcels: createFromParcel calls Equipe's Parcel constructor, and newArray
 * returns a null-filled Equipe array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class EquipeCreator implements Parcelable.Creator<Equipe> {
    @Override
    public final Equipe createFromParcel(Parcel source) {
        return new Equipe(source);
    }

    @Override
    public final Equipe[] newArray(int size) {
        return new Equipe[size];
    }
}
