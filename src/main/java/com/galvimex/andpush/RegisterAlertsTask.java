/*
 * Runs RegisterManualAlertsGSM off the main thread and stores the outcome in GCM_PREFS through
 * RegistrationPrefs. registerDevice reads that flag to decide whether to retry.
 */
package com.galvimex.andpush;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.galvimex.andpush.workers.RegisterManualAlertsGSM;

final class RegisterAlertsTask extends AsyncTask<Void, Void, Boolean> {

	final Context context;
	
	RegisterAlertsTask(Context context) {
		super();
		this.context = context;
	}
	
	@Override
    protected final Boolean doInBackground(Void... unused) {
    	return doRegistration();
    }
	
	private Boolean doRegistration() {

		try {
			if (context == null)
				return false;

			RegisterManualAlertsGSM worker = new RegisterManualAlertsGSM(context);
			Bundle bundle = new Bundle();
			bundle = worker.start(bundle);
			// A null bundle or a false "result" both store unregistered. The returned Boolean only
			// tells whether the attempt ran without throwing, not whether registration succeeded.
			if (bundle != null) {
				if (bundle.getBoolean("result"))
					RegistrationPrefs.setRegistered(context, true);
				else
					RegistrationPrefs.setRegistered(context, false);
			} else {
				RegistrationPrefs.setRegistered(context, false);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
