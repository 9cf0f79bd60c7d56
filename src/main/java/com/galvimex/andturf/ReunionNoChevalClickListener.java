/*
 * Shows a fixed dialog titled cheval_reunion_alert with the pas_de_cheval_reunion string as its
 * body; both strings are read from resources at click time, so no text is stored.
 */
package com.galvimex.andturf;

import android.view.View;

import com.foxykeep.datadroid.util.UiUtils;

final class ReunionNoChevalClickListener implements View.OnClickListener {

    final ReunionActivity activity;

    ReunionNoChevalClickListener(ReunionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UiUtils.showMessageDialog(activity, activity.getString(R.string.cheval_reunion_alert),
                activity.getString(R.string.pas_de_cheval_reunion));
    }

}
