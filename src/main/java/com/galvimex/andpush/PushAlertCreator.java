/*
 * Rebuilds PushAlert objects from a Parcel and makes typed arrays of them. PushAlert.CREATOR uses
 * it.
 */
package com.galvimex.andpush;

import android.os.Parcel;
import android.os.Parcelable;

final class PushAlertCreator implements Parcelable.Creator<PushAlert> {

	@Override
	public final PushAlert createFromParcel(Parcel source) {
		return new PushAlert(source);
	}

	@Override
	public final PushAlert[] newArray(int size) {
		return new PushAlert[size];
	}

}
