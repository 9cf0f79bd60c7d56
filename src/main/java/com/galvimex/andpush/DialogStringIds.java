package com.galvimex.andpush;

public final class DialogStringIds {
	/**
	 * Literal string resource ids used by the update dialog.
	 */
	public static final int DIALOG_OPTIONAL_MESSAGE = 0x7f050051;
	public static final int DIALOG_NEGATIVE_BUTTON = 0x7f050052;
	public static final int DIALOG_REQUIRED_MESSAGE = 0x7f050053;
	public static final int DIALOG_POSITIVE_BUTTON = 0x7f050054;
	public static final int DIALOG_TITLE = 0x7f050055;
}
