/*
 * Adds an even state to a RelativeLayout's drawable state: setEven stores the flag and triggers a
 * rebuild, and onCreateDrawableState then appends StateIds.EVEN for state-list drawables to match.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that exposes an even drawable state, used to style alternate rows.
 */
public class EvenRelativeLayout extends RelativeLayout {

    public static final int[] STATE_EVEN = {
            StateIds.EVEN
    };

    private boolean isEven = false;

    public EvenRelativeLayout(Context context) {
        super(context);
    }

    public EvenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEven(boolean even) {
        if (even != isEven) {
            isEven = even;
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because mergeDrawableStates writes STATE_EVEN into the
        // array's free space; without it there would be no room.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isEven) {
            mergeDrawableStates(drawableState, STATE_EVEN);
        }

        return drawableState;
    }
}
