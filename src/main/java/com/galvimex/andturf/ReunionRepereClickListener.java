/*
 * Shows a dialog with the same chevaux_reperes_alert title as ReunionAlertClickListener, but with
 * the fixed resource string pas_encore_de_chevaux_rep_r_s_ as its body.
 */
package com.galvimex.andturf;

import android.view.View;

import com.foxykeep.datadroid.util.UiUtils;

final class ReunionRepereClickListener implements View.OnClickListener {

    final ReunionActivity activity;

    ReunionRepereClickListener(ReunionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.showMessageDialog(activity, activity.getString(R.string.chevaux_reperes_alert),
                activity.getString(R.string.pas_encore_de_chevaux_rep_r_s_));
    }

}
