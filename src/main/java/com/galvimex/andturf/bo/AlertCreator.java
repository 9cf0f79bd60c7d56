/*
 * Creator for Alert parcels: createFromParcel calls Alert's Parcel constructor, and newArray
 * returns a null-filled Alert array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertCreator implements Parcelable.Creator<Alert> {
    @Override
    public final Alert createFromParcel(Parcel source) {
        return new Alert(source);
    }

    @Override
    public final Alert[] newArray(int size) {
        return new Alert[size];
    }
}
