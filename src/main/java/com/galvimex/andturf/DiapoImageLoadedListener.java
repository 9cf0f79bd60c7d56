/*
 * Switches one diaporama page out of its loading state once its image download ends: on success
 * the ViewSwitcher shows its second child, and on failure UiUtils.showEmpty takes over the
 * switcher.
 */
package com.galvimex.andturf;

import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.util.UiUtils;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.asyncimageview.OnImageLoadedListener;

final class DiapoImageLoadedListener implements OnImageLoadedListener {
    final DiapoPagerAdapter pagerAdapter;
    final ViewSwitcher viewSwitcher;

    DiapoImageLoadedListener(DiapoPagerAdapter adapter, ViewSwitcher switcher) {
        pagerAdapter = adapter;
        viewSwitcher = switcher;
    }

    public void onImageLoaded(final AsyncImageView image,
            final String url,
            final boolean success) {
        if (success) {
            // Index 1 is the child shown after loading; DiapoPagerAdapter starts each page on
            // index 0.
            viewSwitcher.setDisplayedChild(1);
        } else {
            UiUtils.showEmpty(viewSwitcher);
        }
    }
}
