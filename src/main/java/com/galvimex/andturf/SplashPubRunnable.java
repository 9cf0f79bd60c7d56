/*
 * Runnable that moves from the SplashPub activity to HomeActivity and then finishes SplashPub, so
 * going back does not return to it.
 */
package com.galvimex.andturf;

import android.content.Intent;

final class SplashPubRunnable implements Runnable {

    final SplashPub activity;

    SplashPubRunnable(SplashPub activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent().setClass(activity, HomeActivity.class));
        activity.finish();
    }

}
