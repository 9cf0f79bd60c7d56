/*
 * Copies view ids from the generated R.id class into int constants. Three carry VIEW_ names and
 * three keep the ids' own names.
 */
package com.galvimex.res;

import com.galvimex.andturf.R;

public final class ViewIds {
	/**
	 * View ids of the share screen (share.ShareFragment, share.ShareTargetAdapter).
	 */
	public static final int VIEW_HEADER = R.id.share_header;
	public static final int VIEW_ROW = R.id.share_row;
	public static final int VIEW_FOOTER = R.id.share_footer;
	
	public static final int image = R.id.image;
	public static final int list = R.id.list;
	public static final int text = R.id.text;
}
