/*
 * Dialog button handler that asks the activity to unregister every horse alert, empties the local
 * horse list if it exists and strips the title's icons before closing the dialog.
 */
package com.galvimex.andturf.more;

import android.content.DialogInterface;
import android.widget.TextView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.data.WorkerType;

final class ClearChevalAlertsListener implements DialogInterface.OnClickListener {

    final MonCompteActivity activity;

    ClearChevalAlertsListener(MonCompteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No arguments are passed because the request covers all alerts.
        activity.loadRequest(WorkerType.UNREGISTER_ALL_ALERT_CHEVAL, null);
        // Guarded because mAdapterChevaux can be null here; the title is updated either way.
        if (activity.mAdapterChevaux != null) {
            activity.mAdapterChevaux.clear();
        }
        ((TextView) activity.findViewById(R.id.chevaux_title))
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dialog.dismiss();
    }
}
