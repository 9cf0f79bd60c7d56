/*
 * Dialog button handler that dismisses the dialog and then finishes the diaporama activity,
 * closing the slideshow screen.
 */
package com.galvimex.andturf;

import android.content.DialogInterface;

final class DiaporamaFinishDialogListener implements
        DialogInterface.OnClickListener {
    final DiaporamaActivity diaporamaActivity;

    DiaporamaFinishDialogListener(DiaporamaActivity activity) {
        diaporamaActivity = activity;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        diaporamaActivity.finish();
    }
}
