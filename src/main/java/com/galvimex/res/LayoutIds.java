package com.galvimex.res;

public final class LayoutIds {
	/**
	 * Literal resource ids; they must stay in step with built resources.
	 */
	public static final int LAYOUT_ITEM = 0x7f03002c;
	public static final int LAYOUT_HEADER = 0x7f030045;
}
