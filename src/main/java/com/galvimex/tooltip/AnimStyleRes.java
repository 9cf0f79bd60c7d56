package com.galvimex.tooltip;

import com.galvimex.andturf.R;

/**
 * One style per side, above or below, and per horizontal zone: left, center or right.
 */
public final class AnimStyleRes {
  public static final int animBelowCenter;
  public static final int animBelowLeft;
  public static final int animBelowRight;
  public static final int animAboveCenter;
  public static final int animAboveLeft;
  public static final int animAboveRight;

  static {
    animBelowCenter = R.style.TooltipAnimation_Below_Center;
    animBelowLeft = R.style.TooltipAnimation_Below_Left;
    animBelowRight = R.style.TooltipAnimation_Below_Right;
    animAboveCenter = R.style.TooltipAnimation_Above_Center;
    animAboveLeft = R.style.TooltipAnimation_Above_Left;
    animAboveRight = R.style.TooltipAnimation_Above_Right;
  }
}
