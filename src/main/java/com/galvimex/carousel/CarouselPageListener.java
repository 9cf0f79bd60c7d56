/*
 * Stamps the carousel pager's lastPageChanged with the current time on every page selection,
 * whether the user swiped or the auto-scroll task advanced. The scroll and scroll-state callbacks
 * do nothing.
 */
package com.galvimex.carousel;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.foxykeep.datadroid.util.KTime;

final class CarouselPageListener implements OnPageChangeListener {

    /**
     * The pager whose package-private timestamp field this listener writes.
     */
    final CarouselViewPager pager;

    CarouselPageListener(CarouselViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageSelected(int position) {
        // AutoScrollTask subtracts this stored value from a fresh KTime.currentTime() to decide whether to
        // advance.
        pager.lastPageChanged = KTime.currentTime();

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
