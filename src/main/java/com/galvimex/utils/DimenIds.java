package com.galvimex.utils;

import com.galvimex.andturf.R;

/**
 * Dimension ids read by the utils views.
 */
public final class DimenIds {

    public static final int STROKE_WIDTH = R.dimen.camembert_stroke_width;

    private DimenIds() {
    }
}
