/*
 * Table indexed by ActivityType code minus one, giving the top bar button that setupTopBar checks:
 * alerts 1, pronosmart 2, more 3, quinte 4. Default and secondary stay 0, and a NoSuchFieldError
 * on a constant also leaves its slot 0.
 */
package com.galvimex.andturf.helpers;

import com.galvimex.andturf.abstracts.ActivityType;

// Maps an activity type to the top bar button that is shown as checked
final class TopBarMapping { 
    static final int[] typeToButton = new int[ActivityType.getTypes().length];

    static {
        try {
            typeToButton[ActivityType.TYPE_ALERTS - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeToButton[ActivityType.TYPE_PRONOSMART - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeToButton[ActivityType.TYPE_MORE - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeToButton[ActivityType.TYPE_QUINTE - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
    };
}
