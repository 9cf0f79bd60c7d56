/*
 * Opens a mail chooser addressed to the support address, with the bug report text built in
 * ShareActivity.setShareListeners as its body.
 */
package com.galvimex.andturf.more;

import android.view.View;

import com.galvimex.andturf.helpers.ShareIntents;

final class ReportBugClickListener implements View.OnClickListener {

    final ShareActivity activity;
    /**
     * Already formatted with the app name by the activity before this listener is made.
     */
    final String shareText;

    ReportBugClickListener(ShareActivity activity, String shareText) {
        this.activity = activity;
        this.shareText = shareText;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(ShareIntents.buildMailChooser(activity,
                "contact@support.example", shareText, ""));
    }
}
