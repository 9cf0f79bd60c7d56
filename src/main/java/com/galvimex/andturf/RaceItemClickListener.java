/*
 * Opens one of two screens for a race tapped in the reunion list, chosen by whether its
 * arriveeListePmu value is filled in.
 */
package com.galvimex.andturf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galvimex.andturf.bo.Race;

final class RaceItemClickListener implements AdapterView.OnItemClickListener {

    final ReunionActivity activity;

    RaceItemClickListener(ReunionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the list's adapter at the click position and must be a Race.
        Race race = (Race) activity.list.getAdapter().getItem(position);
        // Empty, null and the literal text "null" all count as no value and lead to
        // CourseDetailActivity with only the race id; any other value sends the whole Race to
        // RapportActivity.
        if (TextUtils.isEmpty(race.arriveeListePmu) || "null".equals(race.arriveeListePmu)) {
            activity.startActivity(new Intent(activity, CourseDetailActivity.class).putExtra(
                    "ReunionExtra", activity.reunion).putExtra("RaceExtra", race.id));
        } else {
            activity.startActivity(new Intent(activity, RapportActivity.class).putExtra(
                    "ReunionExtra", activity.reunion).putExtra("RaceExtra", race));
        }
    }

}
