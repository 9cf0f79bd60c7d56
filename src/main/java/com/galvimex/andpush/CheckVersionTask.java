/*
 * Fetches version limits off the main thread and then asks PushRegistration.checkVersion whether
 * to show an update dialog. doInBackground runs CheckVersionWorker on an empty Bundle and reads
 * its "result" parcelable as Versions. A null bundle gives null, which onPostExecute skips, so no
 * dialog appears.
 */
package com.galvimex.andpush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import com.foxykeep.datadroid.util.KTime;
import com.galvimex.andpush.bo.Versions;
import com.galvimex.andpush.workers.CheckVersionWorker;

final class CheckVersionTask extends AsyncTask<Void, Void, Versions> {

	final Activity activity;
	
	CheckVersionTask(Activity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
    protected final Versions doInBackground(Void... unused) {
		CheckVersionWorker worker = new CheckVersionWorker(this.activity);
		Bundle bundle = new Bundle();
		bundle = worker.start(bundle);
		return bundle != null ? (Versions)bundle.getParcelable("result") : null;
    }
	
	@Override
	protected final void onPostExecute(Versions versions) {
		super.onPostExecute(versions);
		if(versions != null) {
			// The time is written only when the optional dialog was shown. After a required
			// dialog, or when no update is needed, registerDevice's two-hour throttle does not
			// start.
			if(PushRegistration.checkVersion(activity, versions.minVersion, versions.latestVersion, "https://play.google.com/store/apps/details?id=" + activity.getPackageName())) {
				long currentTime = KTime.currentTime();
				SharedPreferences prefs = this.activity.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE);
		        prefs.edit().putLong("lastVersionCheck", currentTime).commit();
			}
		}
	}
}
