package com.galvimex.andturf.helpers;

import android.support.v7.app.ActionBar;

public final class ActionBarStyler {

    /**
     * styles action bar
     * 
     * @param bar
     *            - action bar
     */
    public static void applyStyle(ActionBar bar) {
        // Shows the title, logo and home icon, and makes home clickable so that navigateUp
        // receives android.R.id.home.
        bar.setDisplayShowTitleEnabled(true);
        bar.setDisplayUseLogoEnabled(true);
        bar.setDisplayShowHomeEnabled(true);
        bar.setHomeButtonEnabled(true);
    }

}
