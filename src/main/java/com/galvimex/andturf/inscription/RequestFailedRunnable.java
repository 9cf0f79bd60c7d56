package com.galvimex.andturf.inscription;

import android.widget.Toast;

import com.galvimex.andturf.R;

/**
 * Runs on the thread of the button's handler when the sign-in or the profile request fails: the
 * loader is hidden and the user told.
 */
final class RequestFailedRunnable implements Runnable {
    final FacebookSubscribeButton button;

    RequestFailedRunnable(FacebookSubscribeButton button) {
        this.button = button;
    }

    @Override
    public final void run() {
        button.mSubscribeListener.hideLoader();
        Toast.makeText(button.getContext(), R.string.message_error, Toast.LENGTH_LONG).show();
    }
}
