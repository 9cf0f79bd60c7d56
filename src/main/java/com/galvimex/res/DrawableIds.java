package com.galvimex.res;

public final class DrawableIds {
	/**
	 * Literal resource ids; they must stay in step with built resources.
	 */
	public static final int DRAWABLE_ICON = 0x7f0200cb;
	public static final int DRAWABLE_BACKGROUND = 0x7f020103;
	public static final int DRAWABLE_BORDER = 0x7f020106;
}
