package com.galvimex.utils;

import com.galvimex.andturf.R;

/**
 * Attribute ids merged into the drawable state by the Checkable and Even views.
 */
public final class StateIds {

    public static final int CHECKED = android.R.attr.state_checked;

    public static final int EVEN = R.attr.state_even;

    private StateIds() {
    }
}
