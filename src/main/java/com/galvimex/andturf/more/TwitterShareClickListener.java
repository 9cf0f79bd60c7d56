/*
 * Opens a Twitter share of the app when its view is clicked, using the activity's string resources
 * for the subject and text.
 */
package com.galvimex.andturf.more;

import android.view.View;

import com.galvimex.andturf.R;
import com.galvimex.andturf.helpers.ShareIntents;

/**
 * Shares the app on Twitter, with the subject and text of the mail share.
 */
final class TwitterShareClickListener implements View.OnClickListener {

    final ShareActivity activity;

    TwitterShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String appName = activity.getString(R.string.app_name);
        // The subject takes the app name; the text takes the app name and the store URL.
        activity.startActivity(ShareIntents.buildTwitterIntent(activity,
                activity.getString(R.string.shareact_mailapp_subject, appName),
                activity.getString(R.string.shareact_mailapp_extra, appName, ShareIntents.getPlayStoreUrl())));
    }
}
