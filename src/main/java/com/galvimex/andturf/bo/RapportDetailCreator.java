package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RapportDetail from a parcel through its Parcel constructor.
 */
final class RapportDetailCreator implements Parcelable.Creator<RapportDetail> {
    @Override
    public final RapportDetail createFromParcel(Parcel source) {
        return new RapportDetail(source);
    }

    @Override
    public final RapportDetail[] newArray(int size) {
        return new RapportDetail[size];
    }
}
