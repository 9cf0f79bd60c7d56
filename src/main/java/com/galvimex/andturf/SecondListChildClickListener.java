/*
 * Child-click handler for the second pager page that opens PronosmartActivity for the race that
 * was tapped in tomorrow's list.
 */
package com.galvimex.andturf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.galvimex.andturf.pronosmart.PronosmartActivity;

final class SecondListChildClickListener implements ExpandableListView.OnChildClickListener {

    final PronosmartListPagerAdapter pagerAdapter;

    SecondListChildClickListener(PronosmartListPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id) {
        // groupPosition picks the entry in tomorrowItems and childPosition picks the race inside
        // it, matching the list given to page 1's adapter; the race id travels as CourseIdExtra.
        pagerAdapter.activity.startActivity(new Intent(pagerAdapter.activity,
                PronosmartActivity.class).putExtra("CourseIdExtra",
                pagerAdapter.pronosmartList.tomorrowItems.get(groupPosition).races.get(childPosition).id));
        // Returning true marks the click as handled.
        return true;
    }

}
