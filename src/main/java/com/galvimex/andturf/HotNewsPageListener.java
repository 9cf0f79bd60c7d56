/*
 * Keeps the hot news tab buttons in step with the swiped page. When the pager settles on a new
 * page, the matching radio button in the activity's tabs group is checked, and scroll events are
 * ignored.
 */
package com.galvimex.andturf;

import android.support.v4.view.ViewPager;

/***********************************************************************
 * listener utilisé lors du changement d'onglet fil info<->alerte
 * 
 */
final class HotNewsPageListener implements ViewPager.OnPageChangeListener {

    /** the hot news activity */
    final HotNewsActivity hotNewsActivity;

    HotNewsPageListener(HotNewsActivity activity) {
        hotNewsActivity = activity;
    }

    public final void onPageScrollStateChanged(int state) {
        /* not used */
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        /* not used */
    }

    /**
     * Page 0 maps to the news feed button and page 1 to the alerts button; any other index leaves
     * the current check untouched.
     */
    public final void onPageSelected(int position) {
        switch (position) {
            case 0:
                hotNewsActivity.tabs.check(R.id.fil_info_button);
                break;
            case 1:
                hotNewsActivity.tabs.check(R.id.alertes_button);
                break;
            default:
                break;
        }

    }

}
