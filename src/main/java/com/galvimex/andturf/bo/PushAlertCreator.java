/*
 * Creator for PushAlert parcels: createFromParcel calls PushAlert's Parcel constructor, and
 * newArray returns a null-filled PushAlert array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class PushAlertCreator implements Parcelable.Creator<PushAlert> {
    @Override
    public final PushAlert createFromParcel(Parcel source) {
        return new PushAlert(source);
    }

    @Override
    public final PushAlert[] newArray(int size) {
        return new PushAlert[size];
    }
}
