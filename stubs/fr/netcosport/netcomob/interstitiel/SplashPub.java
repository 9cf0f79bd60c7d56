package fr.netcosport.netcomob.interstitiel;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ad SDK's interstitial: no ad is shown, the Intent hands straight on to the
 * screen of this app that answers the given action.
 */
public final class SplashPub {

    private SplashPub() {
    }

    public static Intent getIntent(Context context, String siteId, String url, String action) {
        return new Intent(action).setPackage(context.getPackageName());
    }
}
