/*
 * Provides a two-page pager of NewsListFragment, page 0 built with argument 1 and page 1 with
 * argument 2. It keeps a reference to both pages so refresh can call update on them. getItem
 * creates each fragment on first request and caches it, and instantiateItem records whichever
 * instance the fragment manager actually attaches, restored ones included.
 */
package com.galvimex.andturf.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.galvimex.andturf.fragments.NewsListFragment;

public final class NewsPagerAdapter extends FragmentPagerAdapter {

    private NewsListFragment firstFragment;
    private NewsListFragment secondFragment;

    public NewsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        // Fixed at two pages; getItem and instantiateItem assume positions 0 and 1 only.
        return 2;
    }

    @Override
    public final Fragment getItem(int pos) {
        // Any other position falls through to null; getCount keeps the pager within 0 and 1.
        switch (pos) {
            case 0:
                if (firstFragment == null) firstFragment = NewsListFragment.newInstance(1);
                return firstFragment;
            case 1:
                if (secondFragment == null) secondFragment = NewsListFragment.newInstance(2);
                return secondFragment;
        }

        return null;
    }

    /**
     * After recreation the fragment manager gives back the restored fragments without getItem, so
     * the fields take the instances the pager shows here.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int pos) {
        Object fragment = super.instantiateItem(container, pos);
        // Any position other than 0 is taken as the second page, which holds while getCount is 2.
        if (pos == 0) firstFragment = (NewsListFragment) fragment;
        else secondFragment = (NewsListFragment) fragment;
        return fragment;
    }

    /**
     * Refreshes the news fragments that have already been created.
     */
    public final void refresh() {
        // A page whose fragment has not been created yet is skipped.
        if (firstFragment != null) firstFragment.update();
        if (secondFragment != null) secondFragment.update();
    }
}
