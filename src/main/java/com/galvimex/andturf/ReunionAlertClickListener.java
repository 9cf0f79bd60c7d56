/*
 * Shows a message dialog titled with the chevaux_reperes_alert string, using body text supplied
 * when the listener is made.
 */
package com.galvimex.andturf;

import android.view.View;

import com.foxykeep.datadroid.util.UiUtils;

final class ReunionAlertClickListener implements View.OnClickListener {

    final ReunionActivity activity;
    /**
     * The message is fixed at construction, so each click shows that same text.
     */
    final String message;

    ReunionAlertClickListener(ReunionActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.showMessageDialog(activity, activity.getString(R.string.chevaux_reperes_alert), message);
    }

}
