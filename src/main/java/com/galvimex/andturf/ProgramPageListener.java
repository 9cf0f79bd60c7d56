/*
 * Mirrors the program pager's current page onto the yesterday/today/tomorrow radio buttons, so
 * swiping updates the checked tab. Pages are indexed 0 yesterday, 1 today, 2 tomorrow, the same
 * indices ProgramTabListener sends back to the pager.
 */
package com.galvimex.andturf;

import android.support.v4.view.ViewPager;

/*********************************************************
 * listener utilisé pour le changement d'onglet
 * (hier/aujourd'hui/demain) dans l'activité de programme
 * 
 */
final class ProgramPageListener implements ViewPager.OnPageChangeListener {

    /** the program activity */
    final ProgramActivity programActivity;

    ProgramPageListener(ProgramActivity _activity) {
        super();
        programActivity = _activity;
    }

    public final void onPageScrollStateChanged(int state) {
        /* not used */
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        /* not used */
    }

    /**
     * Checking a radio button fires the group's checked-change listener, so if ProgramTabListener
     * is that listener, the pager is asked for the page it already shows. Indices beyond 2 are
     * ignored.
     */
    public final void onPageSelected(int position) {
        switch (position) {
            case 0:
                programActivity.tabs.check(R.id.yesterday_button);
                break;
            case 1:
                programActivity.tabs.check(R.id.today_button);
                break;
            case 2:
                programActivity.tabs.check(R.id.tomorrow_button);
                break;
            default:
                break;
        }

    }

}
