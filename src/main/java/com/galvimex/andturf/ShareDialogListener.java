/*
 * Handles a choice from a share dialog on the diaporama screen, where the clicked index picks the
 * channel. Indexes 0 to 3 call buildEmailChooser, buildTwitterIntent, buildFacebookIntent and
 * buildShareChooser from ShareIntents. Each branch builds its intent from the recipient, subject
 * and body stored at construction. The dialog is dismissed afterwards, whatever was chosen.
 */
package com.galvimex.andturf;

import android.app.Activity;
import android.content.DialogInterface;

import com.galvimex.andturf.helpers.ShareIntents;

import java.util.Date;

final class ShareDialogListener implements DialogInterface.OnClickListener {
    final DiaporamaActivity diaporamaActivity;
    final String venueName;
    final Activity act;
    final String shareRecipient;
    final String shareSubject;
    final String shareBody;

    ShareDialogListener(DiaporamaActivity activity, String venueName, Activity act,
            String shareRecipient, String shareSubject, String shareBody) {
        diaporamaActivity = activity;
        this.venueName = venueName;
        this.act = act;
        this.shareRecipient = shareRecipient;
        this.shareSubject = shareSubject;
        this.shareBody = shareBody;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
            case 0:
                // The mail text is formatted from the launching intent's extras: race and reunion
                // numbers default to 0 if absent, and the reunion date defaults to the current
                // time before being formatted with DiaporamaActivity.sdf, followed by the venue
                // name.
                final String mailText = diaporamaActivity.getString(
                        R.string.shareact_mail_text,
                        diaporamaActivity.getIntent().getIntExtra("RacePmuExtra", 0),
                        diaporamaActivity.getIntent().getIntExtra("ReunionPmuExtra", 0),
                        DiaporamaActivity.sdf.format(new Date(diaporamaActivity.getIntent()
                                .getLongExtra("ReunionDateExtra", new Date().getTime()))),
                        venueName);
                diaporamaActivity.startActivity(ShareIntents.buildEmailChooser(act,
                        shareRecipient, mailText));
                break;
            case 1:
                // Indexes 1 and 2 get subject and body joined by a newline, while index 3 passes
                // only the subject.
                diaporamaActivity.startActivity(ShareIntents.buildTwitterIntent(act,
                        shareRecipient, shareSubject + "\n" + shareBody));
                break;
            case 2:
                diaporamaActivity.startActivity(ShareIntents.buildFacebookIntent(act,
                        shareRecipient, shareSubject + "\n" + shareBody));
                break;
            case 3:
                diaporamaActivity.startActivity(ShareIntents.buildShareChooser(shareRecipient,
                        shareSubject));
                break;
            // Unknown indexes start nothing, but the dialog is still dismissed below.
            default:
                break;
        }
        dialog.dismiss();
    }
}
