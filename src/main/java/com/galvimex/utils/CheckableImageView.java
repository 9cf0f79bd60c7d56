package com.galvimex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with a checked drawable state, which can also be set from layout XML.
 */
public class CheckableImageView extends ImageView {

    public static final int[] STATE_CHECKED = {
            StateIds.CHECKED
    };

    private boolean isChecked = false;

    public CheckableImageView(Context context) {
        super(context);
        initialize(context, null);
    }

    public CheckableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CheckableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    /**
     * The initial value comes from CHECKED_ATTR. It stays false when the attribute is absent or
     * the view is built without attributes. The TypedArray is recycled after reading, and the
     * drawable state, already built unchecked by the super constructor, is built again.
     */
    private void initialize(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CHECKABLE_ATTRS, 0, 0);
            isChecked = a.getBoolean(StyleableIds.CHECKED_ATTR, false);
            a.recycle();
            refreshDrawableState();
        }
    }

    public void setChecked(boolean checked) {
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
        // One extra slot leaves room to merge CHECKED.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked) {
            mergeDrawableStates(drawableState, STATE_CHECKED);
        }
        return drawableState;
    }
}
