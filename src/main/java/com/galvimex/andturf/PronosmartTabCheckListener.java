/*
 * Works in the opposite direction to the page listener: a checked tab moves the pager to page 0
 * for today or page 1 for tomorrow.
 */
package com.galvimex.andturf;

import android.widget.RadioGroup;

final class PronosmartTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final PronosmartListActivity activity;

    PronosmartTabCheckListener(PronosmartListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.today_button:
                // Passing true animates the scroll; checked ids other than the two buttons are
                // ignored.
                activity.pager.setCurrentItem(0, true);
                break;
            case R.id.tomorrow_button:
                activity.pager.setCurrentItem(1, true);
                break;
        }
    }

}
