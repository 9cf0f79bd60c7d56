/*
 * Holds the tooltip layout id that TooltipPopup inflates as its content.
 */
package com.galvimex.tooltip;

import com.galvimex.andturf.R;

public final class TooltipLayoutRes {

    public static final int tooltipLayout;
    static {
        tooltipLayout = R.layout.tooltip;
    }
}
