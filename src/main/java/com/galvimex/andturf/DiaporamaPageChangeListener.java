/*
 * Mirrors pager page changes onto the gallery, selecting the thumbnail at the same position with
 * animation, the reverse of DiaporamaItemClickListener; the scroll callbacks are left empty.
 */
package com.galvimex.andturf;

import android.support.v4.view.ViewPager;

final class DiaporamaPageChangeListener implements ViewPager.OnPageChangeListener {
    final DiaporamaActivity diaporamaActivity;

    DiaporamaPageChangeListener(DiaporamaActivity activity) {
        diaporamaActivity = activity;
    }

    public void onPageScrolled(final int position,
            final float positionOffset, final int positionOffsetPixels) {
    }

    public void onPageSelected(final int position) {
        diaporamaActivity.gallery.setSelection(position, true);
    }

    public void onPageScrollStateChanged(final int state) {
    }
}
