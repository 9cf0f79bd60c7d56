/*
 * Opens the reunion screen for a tapped row of the home list. The row's adapter item is cast to
 * HomeReunion, wrapped in a new Reunion and passed to ReunionActivity under the ReunionExtra key.
 */
package com.galvimex.andturf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvimex.andturf.bo.HomeReunion;
import com.galvimex.andturf.bo.Reunion;

final class HomeReunionItemClickListener implements AdapterView.OnItemClickListener {
    final HomeActivity homeActivity;
    final ListView reunionListView;

    HomeReunionItemClickListener(HomeActivity activity, ListView listView) {
        homeActivity = activity;
        reunionListView = listView;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        // The item is read from the list view's own adapter at the clicked position, so that
        // adapter must hold HomeReunion items or the cast fails.
        homeActivity.startActivity(new Intent(homeActivity, ReunionActivity.class)
                .putExtra("ReunionExtra", new Reunion(
                        (HomeReunion) reunionListView.getAdapter().getItem(
                                position))));
    }
}
