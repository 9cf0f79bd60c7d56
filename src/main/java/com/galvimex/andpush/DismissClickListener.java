/*
 * Negative-button handler for the optional update dialog. Its empty body leaves only the dialog's
 * own dismissal.
 */
package com.galvimex.andpush;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}  

}
