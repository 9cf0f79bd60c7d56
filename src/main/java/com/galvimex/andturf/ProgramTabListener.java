/*
 * Drives the program pager from the tab buttons: checking yesterday, today or tomorrow scrolls the
 * pager, animated, to page 0, 1 or 2, the reverse of the mapping ProgramPageListener applies.
 */
package com.galvimex.andturf;

import android.widget.RadioGroup;

/**************************************************************************************
 * listener utilisé pour le changement d'onglet dans l'activité de programme
 * 
 */
final class ProgramTabListener implements RadioGroup.OnCheckedChangeListener {

    /** the program activity */
    final ProgramActivity programActivity;

    ProgramTabListener(ProgramActivity _activity) {
        super();
        programActivity = _activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Cases are listed today first, but the page indices follow the on-screen order; an
        // unknown id leaves the pager where it is.
        switch (checkedId) {
            case R.id.today_button:
                programActivity.pager.setCurrentItem(1, true);
                break;
            case R.id.yesterday_button:
                programActivity.pager.setCurrentItem(0, true);
                break;
            case R.id.tomorrow_button:
                programActivity.pager.setCurrentItem(2, true);
                break;
            default:
                break;
        }
    }
}
