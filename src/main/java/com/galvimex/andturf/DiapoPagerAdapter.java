/*
 * Supplies ViewPager pages for a list of Diapo items, one page per item. Each page is a freshly
 * inflated ViewSwitcher that starts on its first child while its AsyncImageView loads the item's
 * imageUrl. A DiapoImageLoadedListener bound to that switcher flips it once loading ends.
 */
package com.galvimex.andturf;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.galvimex.andturf.bo.Diapo;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

final class DiapoPagerAdapter extends PagerAdapter {
    final DiaporamaActivity diaporamaActivity;
    private final Context mContext;
    private final ArrayList<Diapo> mItems;

    public DiapoPagerAdapter(DiaporamaActivity activity, Context context, ArrayList<Diapo> items) {
        diaporamaActivity = activity;
        this.mContext = context;
        this.mItems = items;
    }

    @Override
    public int getCount() {
        // A null list is counted as empty, so the pager is told there are no pages.
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are matched by identity because instantiateItem returns the inflated switcher
        // itself as the page object.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewSwitcher viewSwitcher = (ViewSwitcher) LayoutInflater.from(mContext).inflate(
                R.layout.item_diaporama, null, false);
        viewSwitcher.setDisplayedChild(0);

        AsyncImageView image = (AsyncImageView) viewSwitcher.findViewById(R.id.image);
        image.setOnImageLoadedListener(new DiapoImageLoadedListener(this, viewSwitcher));
        image.setUrl(mItems.get(position).imageUrl);

        container.addView(viewSwitcher, 0);

        return viewSwitcher;
    }

    /**
     * Removes the same view that instantiateItem added and returned, casting the container to
     * ViewPager.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
