/*
 * Gives the share screen its string resource ids under stable names, so that code refers to these
 * constants rather than to R directly.
 */
package com.galvimex.res;

import com.galvimex.andturf.R;

/**
 * String resource ids of the share screen (share.ShareFragment).
 */
public final class Strings {
	/**
	 * Each constant holds the same int id as its R.string field and resolves to text only through
	 * getString.
	 */
	public static final int SHARE_HEADER_TEXT = R.string.share_header_text;
	public static final int SHARE_FOOTER_TEXT = R.string.share_footer_text;
	public static final int SHARE_ROW_TEXT = R.string.share_row_text;
	public static final int SHARE_CHOOSER_TITLE = R.string.share_chooser_title;
	public static final int SHARE_TEXT = R.string.share_text;
	public static final int SHARE_SUBJECT = R.string.share_subject;
	public static final int FOOTER_LINK_URL = R.string.footer_link_url;
	public static final int FEEDBACK_EMAIL = R.string.feedback_email;
	public static final int FEEDBACK_SUBJECT = R.string.feedback_subject;
	public static final int DEVICE_MODEL_FORMAT = R.string.device_model_format;
	public static final int ANDROID_VERSION_FORMAT = R.string.android_version_format;
	public static final int APP_VERSION_FORMAT = R.string.app_version_format;
}
