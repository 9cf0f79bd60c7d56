/*
 * Creator for PronosmartListItem parcels: createFromParcel calls PronosmartListItem's Parcel
 * constructor, and newArray returns a null-filled PronosmartListItem array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class PronosmartListItemCreator implements Parcelable.Creator<PronosmartListItem> {
    @Override
    public final PronosmartListItem createFromParcel(Parcel source) {
        return new PronosmartListItem(source);
    }

    @Override
    public final PronosmartListItem[] newArray(int size) {
        return new PronosmartListItem[size];
    }
}
