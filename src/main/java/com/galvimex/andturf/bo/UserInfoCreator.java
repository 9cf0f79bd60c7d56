package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds UserInfo from a Parcel; its Parcel constructor must read fields in their written order.
 */
final class UserInfoCreator implements Parcelable.Creator {

    // Internal method used to read the Parcel into our object.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new UserInfo(parcel);
    }

    // Allocates an array of UserInfo objects for the Parcelable framework.
    @Override
    public final Object[] newArray(int size) {
        return new UserInfo[size];
    }
}
