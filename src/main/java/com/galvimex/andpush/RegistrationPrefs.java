/*
 * Stores the registration flag as IS_REGISTERED, 1 or 0, in GCM_PREFS. registerDevice treats only
 * values above zero as registered.
 */
package com.galvimex.andpush;

import android.content.Context;
import android.content.SharedPreferences;

public final class RegistrationPrefs {
	
	public static void setRegistered(Context context, boolean registered) {
		SharedPreferences prefs = context.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE);
        prefs.edit().putInt("IS_REGISTERED", registered ? 1 : 0).commit();
	}

}
