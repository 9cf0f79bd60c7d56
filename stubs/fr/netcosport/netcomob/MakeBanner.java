package fr.netcosport.netcomob;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's banner: it shows no ad, so its container stays as the layout has it.
 */
public class MakeBanner {
    public MakeBanner(Activity activity, ViewGroup container) {
    }

    public void start() {
    }

    public void cancel() {
    }
}
