/*
 * Creator for HippodromeInfos parcels: createFromParcel calls HippodromeInfos's Parcel
 * constructor, and newArray returns a null-filled HippodromeInfos array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class HippodromeInfosCreator implements Parcelable.Creator<HippodromeInfos> {
    @Override
    public final HippodromeInfos createFromParcel(Parcel source) {
        return new HippodromeInfos(source);
    }

    @Override
    public final HippodromeInfos[] newArray(int size) {
        return new HippodromeInfos[size];
    }
}
