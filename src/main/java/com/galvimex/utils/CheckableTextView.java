/*
 * A TextView carrying a custom checked drawable state, read back through getChecked. setChecked
 * refreshes the drawable state only on an actual change.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CheckableTextView extends TextView {

    public static final int[] STATE_CHECKED = {
            StateIds.CHECKED
    };

    private boolean isChecked = false;

    public CheckableTextView(Context context) {
        super(context);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChecked(boolean checked) {
        // An unchanged value skips the refresh.
        if (checked != isChecked) {
            isChecked = checked;
            refreshDrawableState();
        }
    }

    public boolean getChecked() {
        return isChecked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one slot so that mergeDrawableStates can append the checked state to the array
        // built by the superclass.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED);
        }
        return drawableState;
    }
}
