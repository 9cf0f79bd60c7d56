package com.galvimex.tooltip;

/**
 * Dimension id for the margin that moves the tooltip toward its anchor.
 */
public final class DimenRes {
    public static final int tooltipMargin;
    static {
        tooltipMargin = 2131099664;
    }
}
