/*
 * A ViewPager that moves itself to the next page through a Handler-posted AutoScrollTask, wrapping
 * to page 0 after the last page. The task reposts itself every CARROUSEL_FREQUENCY milliseconds
 * while the pager is dynamic and not paused. Page selections, caught by CarouselPageListener,
 * stamp lastPageChanged so that a recent change delays the next advance.
 */
package com.galvimex.carousel;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;

public class CarouselViewPager extends ViewPager {

    /**
     * Stays -1 until the first page selection.
     */
    long lastPageChanged = -1;

    boolean isDynamic = true;
    boolean isPaused = false;

    public OnPageChangeListener pageChangeListener = new CarouselPageListener(
            this);
    Runnable viewPagerChanger = new AutoScrollTask(this);
    Handler mHandler;
    public static final int CARROUSEL_FREQUENCY = 7000;

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarouselViewPager(Context context) {
        super(context);
        init();
    }

    public void setDynamic(boolean isDynamic) {
        this.isDynamic = isDynamic;
    }

    private void init() {
        setOnPageChangeListener(pageChangeListener);
        mHandler = new Handler();
        // init runs inside the constructor, so isDynamic still holds its initial true and this
        // first run is always posted.
        if (isDynamic) {
            mHandler.postDelayed(viewPagerChanger, CARROUSEL_FREQUENCY);
        }
    }

    public void setPaused(boolean isPaused) {
        if (isPaused) {
            // Removing the queued task before the flag flips leaves nothing pending while paused.
            mHandler.removeCallbacks(viewPagerChanger);
        }
        // Reposts only on a paused-to-running change, so repeated setPaused(false) calls don't
        // queue duplicate tasks.
        if (isDynamic && this.isPaused && !isPaused) {
            mHandler.postDelayed(viewPagerChanger, CARROUSEL_FREQUENCY);
        }
        this.isPaused = isPaused;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Off its screen the pager stops its self-reposting task, as a pause does.
        setPaused(true);
        super.onDetachedFromWindow();
    }

}
