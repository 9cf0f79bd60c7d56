/*
 * Dialog button handler whose only action is to close the dialog that was clicked.
 */
package com.galvimex.andturf.more;

import android.content.DialogInterface;

final class DismissAlertDialogListener implements DialogInterface.OnClickListener {

    final MonCompteActivity activity;

    DismissAlertDialogListener(MonCompteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
