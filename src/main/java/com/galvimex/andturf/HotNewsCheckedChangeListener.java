/*
 * Maps the two radio buttons of the hot news screen onto pager pages, with smooth scrolling:
 * fil_info_button selects page 0 and alertes_button page 1. Any other checked id changes nothing.
 */
package com.galvimex.andturf;

import android.widget.RadioGroup;

final class HotNewsCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final HotNewsActivity hotNewsActivity;

    HotNewsCheckedChangeListener(HotNewsActivity activity) {
        hotNewsActivity = activity;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        switch (checkedId) {
            case R.id.fil_info_button:
                hotNewsActivity.pager.setCurrentItem(0, true);
                break;
            case R.id.alertes_button:
                hotNewsActivity.pager.setCurrentItem(1, true);
                break;
        }
    }
}
