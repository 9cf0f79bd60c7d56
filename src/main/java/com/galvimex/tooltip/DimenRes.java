/*
 * Holds the resource id of the tooltip margin dimension.
 */
package com.galvimex.tooltip;

import com.galvimex.andturf.R;

public final class DimenRes {
    public static final int tooltipMargin;
    static {
        tooltipMargin = R.dimen.tooltip_margin;
    }
}
