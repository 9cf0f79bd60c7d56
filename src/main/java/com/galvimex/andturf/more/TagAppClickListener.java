package com.galvimex.andturf.more;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvimex.andturf.helpers.ShareIntents;

/**
 * Opens the app's store page, where the user can rate it.
 */
final class TagAppClickListener implements View.OnClickListener {

    final ShareActivity activity;

    TagAppClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ShareIntents.getPlayStoreUrl())));
    }
}
