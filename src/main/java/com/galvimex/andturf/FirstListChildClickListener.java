/*
 * Child-click handler for the first pager page that opens PronosmartActivity for the race that was
 * tapped in today's list.
 */
package com.galvimex.andturf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.galvimex.andturf.pronosmart.PronosmartActivity;

final class FirstListChildClickListener implements ExpandableListView.OnChildClickListener {

    final PronosmartListPagerAdapter pagerAdapter;

    FirstListChildClickListener(PronosmartListPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id) {
        // groupPosition picks the entry in todayItems and childPosition picks the race inside it,
        // so these must be the same lists the page's adapter shows; the race id travels as
        // CourseIdExtra.
        pagerAdapter.activity.startActivity(new Intent(pagerAdapter.activity,
                PronosmartActivity.class).putExtra("CourseIdExtra",
                pagerAdapter.pronosmartList.todayItems.get(groupPosition).races.get(childPosition).id));
        // Returning true marks the click as handled.
        return true;
    }

}
