/*
 * Creator for Program parcels: createFromParcel calls Program's Parcel constructor, and newArray
 * returns a null-filled Program array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class ProgramCreator implements Parcelable.Creator<Program> {
    @Override
    public final Program createFromParcel(Parcel source) {
        return new Program(source);
    }

    @Override
    public final Program[] newArray(int size) {
        return new Program[size];
    }
}
