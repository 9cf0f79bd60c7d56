/*
 * Dialog button handler whose only action is closing the dialog it was clicked in; the stored
 * activity is not used by onClick.
 */
package com.galvimex.andturf;

import android.content.DialogInterface;

final class ChevalDismissListener implements DialogInterface.OnClickListener {

    final ChevalActivity activity;

    ChevalDismissListener(ChevalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
