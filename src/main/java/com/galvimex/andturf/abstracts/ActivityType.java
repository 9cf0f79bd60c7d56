/*
 * Integer codes for screen kinds, 1 to 6, with screen names aliased onto them, so several names
 * share a code: MORE and SHARE are both 5, DETAIL and CHEVAL both 6. A code minus one indexes
 * TopBarMapping's table, and getTypes returns a copy whose length sizes that table.
 */
package com.galvimex.andturf.abstracts;

public final class ActivityType {

    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_PRONOSMART = 2;
    public static final int TYPE_ALERTS = 3;
    public static final int TYPE_QUINTE = 4;
    public static final int TYPE_MORE = 5;
    public static final int TYPE_SECONDARY = 6;

    // Screen names used by the activities; each is an alias of one of the six types above.
    public static final int PRONOSMART = TYPE_PRONOSMART;
    public static final int ALERTE_DETAIL = TYPE_ALERTS;
    public static final int HIGHLIGHT = TYPE_QUINTE;
    public static final int MORE = TYPE_MORE;
    public static final int SHARE = TYPE_MORE;
    public static final int DETAIL = TYPE_SECONDARY;
    public static final int CHEVAL = TYPE_SECONDARY;

    private ActivityType() {

    }

    private static final int[] TYPES = { TYPE_DEFAULT, TYPE_PRONOSMART, TYPE_ALERTS, TYPE_QUINTE,
            TYPE_MORE, TYPE_SECONDARY };

    public static int[] getTypes() {
        return TYPES.clone();
    }

}
