/*
 * Keeps the tab radio group in step with the pager: when a page is selected, the matching today or
 * tomorrow button is checked.
 */
package com.galvimex.andturf;

import android.support.v4.view.ViewPager.OnPageChangeListener;

final class PronosmartPageChangeListener implements OnPageChangeListener {

    final PronosmartListActivity activity;

    PronosmartPageChangeListener(PronosmartListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Do nothing
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 0 maps to today_button and page 1 maps to tomorrow_button; any other position
        // leaves the tabs as they are.
        switch (position) {
            case 0:
                activity.tabs.check(R.id.today_button);
                break;
            case 1:
                activity.tabs.check(R.id.tomorrow_button);
                break;
        }
    }

}
