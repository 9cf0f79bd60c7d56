/*
 * Dialog button handler that opens MonCompteActivity and then closes the dialog.
 */
package com.galvimex.andturf;

import android.content.DialogInterface;
import android.content.Intent;

import com.galvimex.andturf.more.MonCompteActivity;

final class ChevalMonCompteClickListener implements DialogInterface.OnClickListener {

    final ChevalActivity activity;

    ChevalMonCompteClickListener(ChevalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity is the Intent's context, so the account screen starts on top of it; the
        // dialog is dismissed only after the launch call returns.
        activity.startActivity(new Intent(activity, MonCompteActivity.class));
        dialog.dismiss();
    }

}
