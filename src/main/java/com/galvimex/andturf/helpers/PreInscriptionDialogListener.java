/*
 * Opens the subscription offers screen when a dialog button is clicked, using the context given at
 * construction, then closes the dialog.
 */
package com.galvimex.andturf.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.galvimex.andturf.PreInscriptionActivity;

/**
 * The premium dialog's button: opens the subscription offers (PreInscriptionActivity).
 */
final class PreInscriptionDialogListener implements DialogInterface.OnClickListener {
    final Context context;

    PreInscriptionDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity is started before the dismiss, so the dialog closes whether or not the user
        // comes back.
        context.startActivity(new Intent(context, PreInscriptionActivity.class));
        dialog.dismiss();
    }
}
