package com.galvimex.utils;

import com.galvimex.andturf.R;

/**
 * Attribute set read from layout XML by the Checkable views, and the index of its checked entry.
 */
public final class StyleableIds {

    public static final int[] CHECKABLE_ATTRS = R.styleable.CheckAttrs;

    public static final int CHECKED_ATTR = R.styleable.CheckAttrs_checked;

    private StyleableIds() {
    }
}
