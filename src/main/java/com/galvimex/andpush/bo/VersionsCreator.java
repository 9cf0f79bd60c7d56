/*
 * Rebuilds Versions from a parcel through the package-private Versions(Parcel) constructor, and
 * makes Versions arrays of the requested size.
 */
package com.galvimex.andpush.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class VersionsCreator implements Parcelable.Creator<Versions> {

	@Override
	public final Versions createFromParcel(Parcel source) {
		return new Versions(source);
	}

	@Override
	public final Versions[] newArray(int size) {
		return new Versions[size];
	}

}
