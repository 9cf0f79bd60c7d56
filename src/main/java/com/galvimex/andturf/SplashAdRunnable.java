/*
 * Runnable that starts the interstitial screen from SplashPub.getIntent and then finishes the
 * splash activity.
 */
package com.galvimex.andturf;

final class SplashAdRunnable implements Runnable {

    final Splash splash;

    SplashAdRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        splash.startActivity(fr.netcosport.netcomob.interstitiel.SplashPub.getIntent(splash, "SITE_ID",
                "http://app.example", "com.galvimex.andturf.HOME"));
        // Finishing after the start removes the splash, so going back does not return to it.
        splash.finish();
    }

}
