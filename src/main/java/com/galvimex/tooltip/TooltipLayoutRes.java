package com.galvimex.tooltip;

/**
 * Layout inflated as the content view. It must contain the TooltipIdRes views.
 */
public final class TooltipLayoutRes {

    public static final int tooltipLayout;
    static {
        tooltipLayout = 2130903085;
    }
}
