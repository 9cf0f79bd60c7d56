/*
 * Creator used by Video.CREATOR: createFromParcel calls Video's Parcel constructor, and newArray
 * returns a null-filled Video array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoCreator implements Parcelable.Creator<Video> {
    @Override
    public final Video createFromParcel(Parcel source) {
        return new Video(source);
    }

    @Override
    public final Video[] newArray(int size) {
        return new Video[size];
    }
}
