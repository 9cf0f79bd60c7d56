package com.galvimex.res;

import com.galvimex.andturf.R;

public final class LayoutIds {
	/**
	 * Layout ids of the share screen (share.ShareFragment, share.ShareTargetAdapter).
	 */
	public static final int LAYOUT_FRAGMENT = R.layout.fragment_share;
	public static final int LAYOUT_TARGET_ROW = R.layout.item_share_target;
}
