package com.galvimex.carousel;

import com.foxykeep.datadroid.util.KTime;

final class AutoScrollTask implements Runnable {

    final CarouselViewPager pager;

    AutoScrollTask(CarouselViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void run() {
        long delaySinceLastScroll = KTime.currentTime() - pager.lastPageChanged;
        // Advances only when the difference is at least 6000 (7000 - 1000). On the last page, or
        // with no adapter, it wraps to page 0.
        if (delaySinceLastScroll >= CarouselViewPager.CARROUSEL_FREQUENCY - 1000) {
            if (pager.getAdapter() != null && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            } else {
                pager.setCurrentItem(0, true);
            }
        }
        if (pager.isDynamic && ! pager.isPaused) {
            // Schedules the next run one period after the last change. For example, a delay of
            // 2000 gives a repost in 5000. A change a period or more ago (or none yet, with no page
            // to change to) waits a whole period.
            if (delaySinceLastScroll > 500 && delaySinceLastScroll < CarouselViewPager.CARROUSEL_FREQUENCY) {
                pager.mHandler.postDelayed(pager.viewPagerChanger, CarouselViewPager.CARROUSEL_FREQUENCY - delaySinceLastScroll);
            } else {
                pager.mHandler.postDelayed(pager.viewPagerChanger, CarouselViewPager.CARROUSEL_FREQUENCY);
            }
        }
    }
}
