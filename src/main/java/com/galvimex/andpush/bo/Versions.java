package com.galvimex.andpush.bo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The version limits the push server gives: below minVersion an update is required, below
 * latestVersion it is offered.
 */
public class Versions implements Parcelable {

	public static final Parcelable.Creator<Versions> CREATOR = new VersionsCreator();

	public final int minVersion;
	public final int latestVersion;

	public Versions(int minVersion, int latestVersion) {
		this.minVersion = minVersion;
		this.latestVersion = latestVersion;
	}

	Versions(Parcel source) {
		minVersion = source.readInt();
		latestVersion = source.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(minVersion);
		dest.writeInt(latestVersion);
	}
}
