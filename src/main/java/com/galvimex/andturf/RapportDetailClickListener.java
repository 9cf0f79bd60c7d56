/*
 * Click handler that logs the current race id and opens the intent built by
 * DiaporamaActivity.generateIntent for that race.
 */
package com.galvimex.andturf;

import android.util.Log;
import android.view.View;

final class RapportDetailClickListener implements View.OnClickListener {

    final RapportActivity activity;

    RapportDetailClickListener(RapportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Log.i("Pocket Turf", "Race Id : " + activity.race.id);
        // Race and reunion are read from the activity at click time, so both must be set before a
        // click; the reunion date is passed through getTime().
        activity.startActivity(DiaporamaActivity.generateIntent(
                activity,
                activity.race.id,
                activity.race.numPmu,
                activity.reunion.pmuNumber, activity.reunion.date
                        .getTime()));
    }

}
