/*
 * Creator for HotNews parcels: createFromParcel calls HotNews's Parcel constructor, and newArray
 * returns a null-filled HotNews array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class HotNewsCreator implements Parcelable.Creator<HotNews> {
    @Override
    public final HotNews createFromParcel(Parcel source) {
        return new HotNews(source);
    }

    @Override
    public final HotNews[] newArray(int size) {
        return new HotNews[size];
    }
}
