/*
 * Creator for PronosmartList parcels: createFromParcel calls PronosmartList's Parcel constructor,
 * and newArray returns a null-filled PronosmartList array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class PronosmartListCreator implements Parcelable.Creator<PronosmartList> {
    @Override
    public final PronosmartList createFromParcel(Parcel source) {
        return new PronosmartList(source);
    }

    @Override
    public final PronosmartList[] newArray(int size) {
        return new PronosmartList[size];
    }
}
