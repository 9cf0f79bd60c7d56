/*
 * Creator for Cheval parcels: createFromParcel calls Cheval's Parcel constructor, and newArray
 * returns a null-filled Cheval array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class ChevalCreator implements Parcelable.Creator<Cheval> {
    @Override
    public final Cheval createFromParcel(Parcel source) {
        return new Cheval(source);
    }

    @Override
    public final Cheval[] newArray(int size) {
        return new Cheval[size];
    }
}
