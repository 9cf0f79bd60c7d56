/*
 * Counts down to a race start in one-second ticks, writing minutes and seconds into a row's
 * TextView, and writes the en_cours text when the time runs out. The owning adapter moves textView
 * as rows are recycled. While textView is null the timer keeps running but draws nothing. detach
 * drops the view and cancels the countdown.
 */
package com.galvimex.andturf.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.galvimex.andturf.R;

public final class ReunionCountDownTimer extends CountDownTimer {
    /**
     * The owning adapter.
     */
    final ReunionListAdapter adapter;

    /**
     * The row's TextView the countdown writes into, or null. The adapter moves it when rows are
     * recycled.
     */
    TextView textView;

    private String secondsFormat;
    private String countdownFormat;

    public ReunionCountDownTimer(ReunionListAdapter adapter, long millisInFuture, TextView textView,
            Context context) {
        // Ticks every 1000 ms.
        super(millisInFuture, 1000);

        this.adapter = adapter;
        this.textView = textView;

        // Both formats are resolved once and receive the minute, then the second.
        secondsFormat = context.getString(R.string.countdown_seconds);
        countdownFormat = context.getString(R.string.countdown);
    }

    @Override
    public final void onFinish() {
        if (textView != null) {
            textView.setText(R.string.en_cours);
        }
    }

    public final void detach() {
        // The view is cleared before cancelling, so any callback that still runs writes nothing.
        textView = null;
        cancel();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // With 125000 ms left, minute is 2 and second is (125000 - 120000) / 1000 = 5, so the
        // under-ten format is used.
        long minute = (millisUntilFinished / 1000) / 60;
        long second = ((millisUntilFinished - minute * 60 * 1000) / 1000);

        if (second < 10) {
            if (textView != null) {
                textView.setText(String.format(secondsFormat, minute, second));
            }
        } else {
            if (textView != null) {
                textView.setText(String.format(countdownFormat, minute, second));
            }
        }
    }
}
