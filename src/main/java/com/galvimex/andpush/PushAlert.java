/*
 * Immutable push alert carried through a Parcel as six fields. The constructor reads them in the
 * same order that writeToParcel writes them, and CREATOR lets Android rebuild instances.
 */
package com.galvimex.andpush;

import android.os.Parcel;
import android.os.Parcelable;

public class PushAlert implements Parcelable {
	
	public static final Parcelable.Creator<PushAlert> CREATOR = new PushAlertCreator();
	
	public final String appId;
	public final String title;
	public final String message;
	public final int priority;
	public final String type;
	public final String url;
	
	/**
	 * Reordering reads or writes on only one side would shift values into the wrong fields.
	 */
	public PushAlert(Parcel source) {
		appId = source.readString();
		title = source.readString();
		message = source.readString();
		priority = source.readInt();
		type = source.readString();
		url = source.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appId);
		dest.writeString(title);
		dest.writeString(message);
		dest.writeInt(priority);
		dest.writeString(type);
		dest.writeString(url);
	}
}
