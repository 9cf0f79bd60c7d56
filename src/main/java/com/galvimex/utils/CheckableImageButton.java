/*
 * An ImageButton carrying a custom checked drawable state, so selectors can show it. setChecked
 * rebuilds the state only when the value actually changes.
 */
package com.galvimex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class CheckableImageButton extends ImageButton {

    public static final int[] STATE_CHECKED = {
            StateIds.CHECKED
    };

    private boolean isChecked = false;

    public CheckableImageButton(Context context) {
        super(context);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChecked(boolean checked) {
        // An unchanged value skips the drawable state rebuild.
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
        // One extra slot is reserved for the checked state, which mergeDrawableStates writes into
        // the array's spare space.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED);
        }
        return drawableState;
    }
}
