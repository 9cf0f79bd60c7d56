package com.galvimex.andturf.helpers;

import android.support.v7.app.ActionBar;

import com.galvimex.andturf.R;

public final class ActionBarStyler {

    /**
     * styles action bar
     * 
     * @param bar
     *            - action bar
     */
    public static void applyStyle(ActionBar bar) {
        // Shows the title, logo and home icon, and the up control, the only one the support
        // action bar makes clickable, so that navigateUp receives android.R.id.home.
        bar.setDisplayShowTitleEnabled(true);
        bar.setDisplayUseLogoEnabled(true);
        bar.setDisplayShowHomeEnabled(true);
        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        // The support action bar takes its logo from here, not from the manifest.
        bar.setLogo(R.drawable.ic_launcher);
    }

}
