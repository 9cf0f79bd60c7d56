/*
 * Entry points for GCM registration and app-version checks. registerDevice registers with GCM when
 * there is no registration id; otherwise it re-sends alert registration unless GCM_PREFS marks it
 * done. It then starts CheckVersionTask, at most once per two hours. checkVersion compares the
 * installed versionCode with the server's limits and shows a required or optional update dialog.
 * Exceptions are swallowed throughout.
 */
package com.galvimex.andpush;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.foxykeep.datadroid.util.KTime;
import com.google.android.gcm.GCMRegistrar;

public final class PushRegistration {
	
	public static void registerDevice(final Activity activity, String senderId) {
		try {
			GCMRegistrar.checkDevice(activity);
			final String currentreg = GCMRegistrar.getRegistrationId(activity);
			if(currentreg.equals(""))
				GCMRegistrar.register(activity, senderId);
			else {
				final SharedPreferences prefs = activity.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE);
				// Both the default -1 (never stored) and 0 (a failed attempt) count as
				// unregistered, so registration is retried.
				final boolean registered = prefs.getInt("IS_REGISTERED", -1) > 0;
				if(!registered)
					registerAlerts(activity);
			}

			final long currentTime = KTime.currentTime();
			final SharedPreferences prefs = activity.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE);
			final long previousVersionCheckTime = prefs.getLong("lastVersionCheck", -1);
			// The throttle is 120 * 60 * 1000 = 7,200,000 ms, which is two hours. With no stored
			// check time, the default -1 makes the difference currentTime + 1.
			if (activity.getResources().getBoolean(BooleanResIds.CHECK_VERSION_ENABLED) && (currentTime - previousVersionCheckTime) > 120 * 60 * 1000) {
				new CheckVersionTask(activity).execute();
			}

		} catch (Exception e) {}

	}
	
	public static void registerAlerts(final Context context) {
		try {
			new RegisterAlertsTask(context).execute();
		} catch (Exception e) {}
	}
	
	// Returns true only when the optional update dialog was shown
	static boolean checkVersion(Activity activity, int minVersion, int latestVersion, String downloadUrl) {
		boolean optionalUpdateShown = false;
		try{
			int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
			// Example with min 4 and latest 7: installed 5 shows the optional dialog, installed 3
			// shows the required one, and 7 or more shows nothing. The required dialog's result is
			// dropped, so that case returns false.
			if(versionCode < latestVersion){
				if(versionCode < minVersion) {
					showUpdateDialog(activity, true, downloadUrl);
		   		} else {
		   			optionalUpdateShown = showUpdateDialog(activity, false, downloadUrl);
		   		}
			}
		}catch(Exception e){}
		return optionalUpdateShown;
	}
	
	/**
	 * Returns true once show() is called, and false if any step throws.
	 */
	private static boolean showUpdateDialog(Activity activity, boolean required, String downloadUrl) {
		try {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity)
			.setTitle(DialogStringIds.DIALOG_TITLE)
			.setPositiveButton(DialogStringIds.DIALOG_POSITIVE_BUTTON, new StoreLinkClickListener(downloadUrl, activity))
			.setCancelable(true);
			
			// The required dialog has no negative button and finishes the activity when cancelled.
			// The optional dialog offers a button that only dismisses it.
			if(required) {
				alertBuilder.setMessage(DialogStringIds.DIALOG_REQUIRED_MESSAGE);
				alertBuilder.setOnCancelListener(new FinishOnCancelListener(activity));
			} else {
				alertBuilder.setMessage(DialogStringIds.DIALOG_OPTIONAL_MESSAGE);
				alertBuilder.setNegativeButton(DialogStringIds.DIALOG_NEGATIVE_BUTTON, new DismissClickListener());
			}
			
			AlertDialog alertDialog = alertBuilder.create();
			alertDialog.show();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

}
