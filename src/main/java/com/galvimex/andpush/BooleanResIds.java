package com.galvimex.andpush;

import com.galvimex.andturf.R;

public final class BooleanResIds {
	/**
	 * Resource id of the boolean that enables version checks.
	 */
	public static final int CHECK_VERSION_ENABLED = R.bool.check_version_enabled;
}
