/*
 * Premium offer codes 1 to 3; getTypes returns a copy whose length sizes PremiumTypeMapping's
 * table.
 */
package com.galvimex.andturf.helpers;

public final class PremiumType {

    private PremiumType() {

    }

    public static final int PREMIUM_WEEK_1 = 1;
    public static final int PREMIUM_WEEK_2 = 2;
    public static final int PREMIUM_MONTH = 3;
    private static final int[] TYPES = { PREMIUM_WEEK_1, PREMIUM_WEEK_2, PREMIUM_MONTH };

    public static int[] getTypes() {
        return TYPES.clone();
    }

}
