/*
 * Unregisters a single horse alert when its row is tapped. It sends a request through the activity
 * with that horse's id and removes the row from the activity's horse adapter. Once that adapter is
 * empty, it clears the drawables on the section title.
 */
package com.galvimex.andturf.more;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.PushAlertCheval;
import com.galvimex.andturf.data.WorkerType;

import java.util.ArrayList;

final class ChevalUnregisterListener implements AdapterView.OnItemClickListener {

    final MonCompteActivity activity;
    /**
     * Read by list position, so a given position must refer to the same alert here and in
     * mAdapterChevaux.
     */
    final ArrayList         alerts;

    ChevalUnregisterListener(MonCompteActivity activity, ArrayList alerts) {
        this.activity = activity;
        this.alerts = alerts;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long[] chevalIds = {((PushAlertCheval) alerts.get(position)).id};
        Bundle args = new Bundle();
        // The id is sent as a one-element array under the "chevalId" key.
        args.putLongArray("chevalId", chevalIds);
        activity.loadRequest(WorkerType.UNREGISTER_ALERT_CHEVAL, args);
        activity.mAdapterChevaux.removeItem(position);
        // The title's icons on all four sides are removed once the last alert is gone.
        if(activity.mAdapterChevaux.getCount() == 0) {
            ((TextView) activity.findViewById(R.id.chevaux_title))
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
