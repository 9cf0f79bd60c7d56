/*
 * Pager adapter showing two report lists, leturfRapport on page 0 and pmuRapport on page 1, each
 * in an ExpandableListView inside an inflated page layout. A page whose list is null or empty
 * shows the layout's empty state through UiUtils.showEmpty and gets no adapter. With no
 * RapportsList at all the count is zero, so the pager asks for no pages and the null mRapport is
 * not read.
 */
package com.galvimex.andturf;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.foxykeep.datadroid.util.UiUtils;
import com.galvimex.andturf.adapters.RapportExpandableAdapter;
import com.galvimex.andturf.bo.RapportsList;

final class RapportPagerAdapter extends PagerAdapter {

    final RapportActivity activity;
    private final RapportsList mRapport;

    private final Context mContext;

    public RapportPagerAdapter(RapportActivity activity, Context context, RapportsList rapport) {
        this.activity = activity;
        mRapport = rapport;
        mContext = context;
    }

    @Override
    public final int getCount() {
        // A null report gives 0 pages rather than two pages that would dereference it in
        // instantiateItem.
        return mRapport == null ? 0 : 2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Titles follow page order: le_turf for 0 and pmu for 1, with any other position falling
        // back to the base class.
        if (position == 0) {
            return activity.getString(R.string.le_turf);
        } else if (position == 1) {
            return activity.getString(R.string.pmu);
        } else {
            return super.getPageTitle(position);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Each page inflates a fresh layout, and the ExpandableListView is looked up inside it by
        // R.id.list.
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_rapports_list_page, null,
                false);
        ExpandableListView list = (ExpandableListView) item.findViewById(R.id.list);
        switch (position) {
            case 0:
                // Null and size 0 are handled alike, so an empty list never gets an adapter and
                // the empty state shows instead.
                if (mRapport.leturfRapport == null || mRapport.leturfRapport.size() == 0) {
                    UiUtils.showEmpty(item);
                } else {
                    list.setAdapter(new RapportExpandableAdapter(mContext,
                            mRapport.leturfRapport));
                    UiUtils.showContent(item);
                }
                break;
            case 1:
                if (mRapport.pmuRapport == null || mRapport.pmuRapport.size() == 0) {
                    UiUtils.showEmpty(item);
                } else {
                    list.setAdapter(new RapportExpandableAdapter(mContext, mRapport.pmuRapport));
                    UiUtils.showContent(item);
                }
                break;
        }
        // The whole page layout, not just the list, is added at index 0 and returned as the page
        // key, which matches the identity check in isViewFromObject.
        container.addView(item, 0);
        return item;
    }

}
