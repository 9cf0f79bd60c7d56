/*
 * Shows a message dialog titled with the cheval_reunion_alert string, using a body message passed
 * in at construction.
 */
package com.galvimex.andturf;

import android.view.View;

import com.foxykeep.datadroid.util.UiUtils;

final class ReunionChevalAlertClickListener implements View.OnClickListener {

    final ReunionActivity activity;
    /**
     * The message is stored once, so every click on this listener shows the same text.
     */
    final String message;

    ReunionChevalAlertClickListener(ReunionActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.showMessageDialog(activity, activity.getString(R.string.cheval_reunion_alert),
                message);
    }

}
