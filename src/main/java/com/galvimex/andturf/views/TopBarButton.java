package com.galvimex.andturf.views;

import android.content.Context;
import android.util.AttributeSet;

import com.galvimex.utils.CheckableTextView;

/**
 * Top bar section button. The checked drawable state marks the section of the current screen.
 */
public class TopBarButton extends CheckableTextView {

    public TopBarButton(Context context) {
        super(context);
    }

    public TopBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBarButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
