package com.galvimex.res;

public final class ViewIds {
	/**
	 * Literal resource ids; they must stay in step with built resources.
	 */
	public static final int VIEW_HEADER = 0x7f0b007f;
	public static final int VIEW_ROW = 0x7f0b0081;
	public static final int VIEW_FOOTER = 0x7f0b0080;
	
	public static final int image = 0x7f0b003a;
	public static final int list = 0x7f0b0082;
	public static final int text = 0x7f0b007d;
}
