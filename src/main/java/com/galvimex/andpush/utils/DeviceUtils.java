package com.galvimex.andpush.utils;

import android.content.Context;
import android.provider.Settings;

import com.galvimex.andpush.RegistrationPrefs;

public final class DeviceUtils {

	/** The device's ANDROID_ID, the id the push server knows the device by. */
	public static String getUUID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void setRegistered(Context context, boolean registered) {
		RegistrationPrefs.setRegistered(context, registered);
	}

	private DeviceUtils() {
	}
}
