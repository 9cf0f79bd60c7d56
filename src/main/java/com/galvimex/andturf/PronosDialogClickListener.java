/*
 * Closes the prognosis activity whichever dialog button is pressed; the button index is ignored.
 */
package com.galvimex.andturf;

import android.content.DialogInterface;

final class PronosDialogClickListener implements DialogInterface.OnClickListener {

    final PronosActivity pronosActivity;

    PronosDialogClickListener(PronosActivity _activity) {
        super();
        pronosActivity = _activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        pronosActivity.finish();
    }

}
