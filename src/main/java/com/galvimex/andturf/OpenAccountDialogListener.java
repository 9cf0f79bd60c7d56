/*
 * Dialog button handler that opens MonCompteActivity from the course detail activity and then
 * dismisses the dialog.
 */
package com.galvimex.andturf;

import android.content.DialogInterface;
import android.content.Intent;

import com.galvimex.andturf.more.MonCompteActivity;

final class OpenAccountDialogListener implements DialogInterface.OnClickListener {
    final CourseDetailActivity courseDetailActivity;

    OpenAccountDialogListener(CourseDetailActivity activity) {
        courseDetailActivity = activity;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        final Intent intent = new Intent(courseDetailActivity,
                MonCompteActivity.class);
        // The course detail activity is the launching context, and the new screen is started
        // before the dialog is dismissed.
        courseDetailActivity.startActivity(intent);
        dialog.dismiss();
    }
}
