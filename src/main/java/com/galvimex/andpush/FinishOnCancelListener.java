/*
 * Finishes the given activity when the required-update dialog is cancelled, so backing out of that
 * dialog closes the activity.
 */
package com.galvimex.andpush;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
	
	final Activity activity;
	
	FinishOnCancelListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.finish();
	}

}
