package com.galvimex.andpush;

public final class BooleanResIds {
	/**
	 * Literal resource id for the boolean that enables version checks.
	 */
	public static final int CHECK_VERSION_ENABLED = 0x7f080011;
}
