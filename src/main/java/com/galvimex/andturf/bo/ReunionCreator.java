package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Reunion from a Parcel; its Parcel constructor must read fields in their written order.
 */
final class ReunionCreator implements Parcelable.Creator {

    // Internal method used to read the Parcel into our object.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Reunion(parcel);
    }

    // Allocates an array of Reunion objects for the Parcelable framework.
    @Override
    public final Object[] newArray(int size) {
        return new Reunion[size];
    }
}
