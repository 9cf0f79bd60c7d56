/*
 * Creator for PushAlertCheval parcels: createFromParcel calls PushAlertCheval's Parcel
 * constructor, and newArray returns a null-filled PushAlertCheval array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class PushAlertChevalCreator implements Parcelable.Creator<PushAlertCheval> {
    @Override
    public final PushAlertCheval createFromParcel(Parcel source) {
        return new PushAlertCheval(source);
    }

    @Override
    public final PushAlertCheval[] newArray(int size) {
        return new PushAlertCheval[size];
    }
}
