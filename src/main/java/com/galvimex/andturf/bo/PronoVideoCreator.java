/*
 * Creator for PronoVideo parcels: createFromParcel calls PronoVideo's Parcel constructor, and
 * newArray returns a null-filled PronoVideo array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class PronoVideoCreator implements Parcelable.Creator<PronoVideo> {
    @Override
    public final PronoVideo createFromParcel(Parcel source) {
        return new PronoVideo(source);
    }

    @Override
    public final PronoVideo[] newArray(int size) {
        return new PronoVideo[size];
    }
}
