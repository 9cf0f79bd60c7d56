/*
 * Holds the three integer codes 1, 2 and 3 and hands out copies of their array.
 */
package com.galvimex.andturf.worker;

public final class PeriodType {

    protected PeriodType() {

    }

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    private static final int[] VALUES = new int[] { TYPE_ONE, TYPE_TWO, TYPE_THREE };

    /**
     * Returns a clone, so callers cannot change the shared array.
     */
    public static int[] values() {
        return VALUES.clone();
    }
}
