/*
 * Dialog button handler that only dismisses the dialog; the stored course detail activity is not
 * used in the click.
 */
package com.galvimex.andturf;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final CourseDetailActivity courseDetailActivity;

    DismissDialogListener(CourseDetailActivity activity) {
        courseDetailActivity = activity;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
