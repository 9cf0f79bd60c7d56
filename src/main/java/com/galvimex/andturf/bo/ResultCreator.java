/*
 * Creator used by Result.CREATOR and by RapportDetail's list read: it builds a Result from a
 * Parcel, or returns a null-filled array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class ResultCreator implements Parcelable.Creator<Result> {
    @Override
    public final Result createFromParcel(Parcel source) {
        return new Result(source);
    }

    @Override
    public final Result[] newArray(int size) {
        return new Result[size];
    }
}
