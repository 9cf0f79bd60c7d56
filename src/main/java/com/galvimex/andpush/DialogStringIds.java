/*
 * Maps the update dialog's title, messages and button labels to string resources, which
 * PushRegistration.showUpdateDialog passes to AlertDialog.Builder.
 */
package com.galvimex.andpush;

import com.galvimex.andturf.R;

public final class DialogStringIds {
	/**
	 * String resource ids used by the update dialog.
	 */
	public static final int DIALOG_OPTIONAL_MESSAGE = R.string.update_optional_message;
	public static final int DIALOG_NEGATIVE_BUTTON = R.string.update_negative_button;
	/**
	 * Used instead of the optional message when the installed version is below the minimum.
	 */
	public static final int DIALOG_REQUIRED_MESSAGE = R.string.update_required_message;
	public static final int DIALOG_POSITIVE_BUTTON = R.string.update_positive_button;
	public static final int DIALOG_TITLE = R.string.update_title;
}
