/*
 * Creator used by RapportsList.CREATOR: createFromParcel calls RapportsList's Parcel constructor,
 * and newArray returns a null-filled array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class RapportsListCreator implements Parcelable.Creator<RapportsList> {
    @Override
    public final RapportsList createFromParcel(Parcel source) {
        return new RapportsList(source);
    }

    @Override
    public final RapportsList[] newArray(int size) {
        return new RapportsList[size];
    }
}
