/*
 * Creator for CarouselImage parcels: createFromParcel calls CarouselImage's Parcel constructor,
 * and newArray returns a null-filled CarouselImage array of the given size.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class CarouselImageCreator implements Parcelable.Creator<CarouselImage> {
    @Override
    public final CarouselImage createFromParcel(Parcel source) {
        return new CarouselImage(source);
    }

    @Override
    public final CarouselImage[] newArray(int size) {
        return new CarouselImage[size];
    }
}
