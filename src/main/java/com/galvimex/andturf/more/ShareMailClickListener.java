/*
 * Shares the app as text: it builds a subject and a message from string resources using the app
 * name and the store link, then sends them in a plain-text ACTION_SEND intent through a chooser.
 */
package com.galvimex.andturf.more;

import android.content.Intent;
import android.view.View;

import com.galvimex.andturf.R;
import com.galvimex.andturf.helpers.ShareIntents;

final class ShareMailClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareMailClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String appName = activity.getString(R.string.app_name);
        // Both templates take the app name, and the message also takes the store address as its
        // second argument.
        String subject = activity.getString(R.string.shareact_mailapp_subject, appName);
        String message = activity.getString(R.string.shareact_mailapp_extra, appName,
                ShareIntents.getPlayStoreUrl());
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // The plain-text type limits the chooser to apps that accept text.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // Through a chooser, which also tells the user when no app accepts the intent.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }
}
