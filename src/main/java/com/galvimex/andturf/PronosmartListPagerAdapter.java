/*
 * Pager adapter with two pages, each an ExpandableListView built from one half of a
 * PronosmartList: page 0 shows todayItems and page 1 shows tomorrowItems. Each page gets a
 * child-click listener that reads back through this adapter's package fields, activity and
 * pronosmartList, to find the tapped race. Those fields must therefore stay the ones the pages
 * were built from.
 */
package com.galvimex.andturf;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.galvimex.andturf.adapters.PronosmartExpandableAdapter;
import com.galvimex.andturf.bo.PronosmartList;

final class PronosmartListPagerAdapter extends PagerAdapter {

    final PronosmartListActivity activity;
    final PronosmartList pronosmartList;
    private final Context mContext;

    public PronosmartListPagerAdapter(PronosmartListActivity activity, Context context,
            PronosmartList pronosmartList) {
        this.activity = activity;
        this.pronosmartList = pronosmartList;
        mContext = context;
    }

    @Override
    public final int getCount() {
        // Fixed at two pages, matching the two cases handled in instantiateItem.
        return 2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key that instantiateItem returns, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with no parent, so the layout's root layout attributes are not
        // applied; the container supplies its own when the view is added.
        final ExpandableListView list = (ExpandableListView) LayoutInflater.from(mContext).inflate(
                R.layout.item_page_pronosmart_list, null, false);
        // Position 0 pairs todayItems with FirstListChildClickListener, and position 1 pairs
        // tomorrowItems with SecondListChildClickListener; the adapter and the listener must read
        // the same list.
        switch (position) {
            case 0:
                list.setAdapter(new PronosmartExpandableAdapter(mContext,
                        pronosmartList.todayItems));
                list.setOnChildClickListener(new FirstListChildClickListener(this));
                break;
            case 1:
                list.setAdapter(new PronosmartExpandableAdapter(mContext,
                        pronosmartList.tomorrowItems));
                list.setOnChildClickListener(new SecondListChildClickListener(this));
                break;
        }
        // Index 0 places the new page first among the container's children, and the same view is
        // returned as the page key.
        container.addView(list, 0);
        return list;
    }

}
