/*
 * A RelativeLayout exposing two custom drawable states, checked and even, which state-list
 * drawables can match. Each setter stores its flag and calls refreshDrawableState only on an
 * actual change. That call makes Android rebuild the state array through onCreateDrawableState.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CheckableEvenRelativeLayout extends RelativeLayout {

    public static final int[] STATE_CHECKED = {
            StateIds.CHECKED
    };

    public static final int[] STATE_EVEN = {
            StateIds.EVEN
    };

    private boolean isChecked = false;

    private boolean isEven = false;

    public CheckableEvenRelativeLayout(Context context) {
        super(context);
    }

    public CheckableEvenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableEvenRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChecked(boolean checked) {
        // An unchanged value skips the refresh.
        if (checked != isChecked) {
            isChecked = checked;
            refreshDrawableState();
        }
    }

    public void setEven(boolean even) {
        if (even != isEven) {
            isEven = even;
            refreshDrawableState();
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isEven() {
        return isEven;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves two extra slots because both states may be merged. mergeDrawableStates writes
        // into that spare space.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (isChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED);
        }
        if (isEven) {
            mergeDrawableStates(drawableState, STATE_EVEN);
        }

        return drawableState;
    }
}
