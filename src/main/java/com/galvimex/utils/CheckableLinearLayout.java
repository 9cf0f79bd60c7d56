/*
 * A LinearLayout carrying a custom checked drawable state for selectors on it. setChecked
 * refreshes the drawable state only on an actual change.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CheckableLinearLayout extends LinearLayout {

    public static final int[] STATE_CHECKED = {
            StateIds.CHECKED
    };

    private boolean isChecked = false;

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChecked(boolean checked) {
        // An unchanged value skips the refresh.
        if (checked != isChecked) {
            isChecked = checked;
            refreshDrawableState();
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The extra slot holds the checked state when mergeDrawableStates adds it. Without that
        // slot the merge would have no room.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED);
        }

        return drawableState;
    }
}
