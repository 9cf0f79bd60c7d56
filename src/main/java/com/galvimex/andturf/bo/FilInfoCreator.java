/*
 * Creator for FilInfo parcels: createFromParcel calls FilInfo's Parcel constructor, and newArray
 * returns a null-filled FilInfo array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class FilInfoCreator implements Parcelable.Creator<FilInfo> {
    @Override
    public final FilInfo createFromParcel(Parcel source) {
        return new FilInfo(source);
    }

    @Override
    public final FilInfo[] newArray(int size) {
        return new FilInfo[size];
    }
}
