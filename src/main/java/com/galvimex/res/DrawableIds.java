package com.galvimex.res;

import com.galvimex.andturf.R;

public final class DrawableIds {
	/**
	 * Drawable ids of the share screen (share.ShareFragment).
	 */
	public static final int DRAWABLE_ICON = R.drawable.ic_launcher;
	public static final int DRAWABLE_BACKGROUND = R.drawable.share_background;
	public static final int DRAWABLE_BORDER = R.drawable.share_border;
}
