/*
 * Positive-button handler for both update dialogs. It opens the store URL with an ACTION_VIEW
 * intent, then finishes the activity that showed the dialog.
 */
package com.galvimex.andpush;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class StoreLinkClickListener implements DialogInterface.OnClickListener {
	
	final Activity activity;
	final String storeUrl;
	
	StoreLinkClickListener(String storeUrl, Activity activity) {
		this.storeUrl = storeUrl;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
		activity.finish();
	}

}
