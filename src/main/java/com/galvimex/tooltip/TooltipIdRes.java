/*
 * Ids of the tooltip layout's two arrows and text view, which TooltipPopup looks up.
 */
package com.galvimex.tooltip;

import com.galvimex.andturf.R;

public final class TooltipIdRes {
  public static final int arrowAbove;
  public static final int arrowBelow;
  public static final int tooltipText;

  static {
    arrowAbove = R.id.arrow_above;
    arrowBelow = R.id.arrow_below;
    tooltipText = R.id.tooltip_text;
  }
}
