package com.galvimex.tooltip;

/**
 * One style per side, above or below, and per horizontal zone: left, center or right. The center
 * style for below placement is animAboveCenterBelow.
 */
public final class AnimStyleRes {
  public static final int animAboveCenterBelow;
  public static final int animBelowLeft;
  public static final int animBelowRight;
  public static final int animAboveCenter;
  public static final int animAboveLeft;
  public static final int animAboveRight;

  static {
    animAboveCenterBelow = 2131165362;
    animBelowLeft = 2131165363;
    animBelowRight = 2131165364;
    animAboveCenter = 2131165365;
    animAboveLeft = 2131165366;
    animAboveRight = 2131165367;
  }
}
