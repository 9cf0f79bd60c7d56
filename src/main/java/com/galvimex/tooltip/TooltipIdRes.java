package com.galvimex.tooltip;

/**
 * Ids looked up in the tooltip layout. Both arrow views must exist, since each is shown or hidden
 * on every show.
 */
public final class TooltipIdRes {
  public static final int arrowAbove;
  public static final int arrowBelow;
  public static final int tooltipText;

  static {
    arrowAbove = 2131427461;
    arrowBelow = 2131427459;
    tooltipText = 2131427460;
  }
}
