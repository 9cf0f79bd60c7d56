/*
 * Creator used by UserRegistered.CREATOR: it builds a UserRegistered from a Parcel, or returns a
 * null-filled array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class UserRegisteredCreator implements Parcelable.Creator<UserRegistered> {
    @Override
    public final UserRegistered createFromParcel(Parcel source) {
        return new UserRegistered(source);
    }

    @Override
    public final UserRegistered[] newArray(int size) {
        return new UserRegistered[size];
    }
}
