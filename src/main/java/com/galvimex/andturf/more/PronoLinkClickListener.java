package com.galvimex.andturf.more;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the prono's video link in a viewer.
 */
final class PronoLinkClickListener implements View.OnClickListener {

    final PronosVideosDetailsActivity activity;

    PronoLinkClickListener(PronosVideosDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing until the prono has loaded. mediaUrlVideo must be non-null for Uri.parse.
        if (activity.prono != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.prono.mediaUrlVideo)));
        }
    }
}
