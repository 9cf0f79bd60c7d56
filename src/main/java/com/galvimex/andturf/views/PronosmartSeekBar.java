package com.galvimex.andturf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Four-step seekbar giving the weight of one pronosmart criterion: positions 0 to 3, where 3
 * (full weight) is the neutral position it starts at.
 */
public class PronosmartSeekBar extends SeekBar {

    private static final int NEUTRAL = 3;

    public PronosmartSeekBar(Context context) {
        super(context);
        init();
    }

    public PronosmartSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PronosmartSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setMax(NEUTRAL);
        reset();
    }

    public int getPosition() {
        return getProgress();
    }

    public void reset() {
        setProgress(NEUTRAL);
    }
}
