/*
 * Opens the adapter's video URL in whatever app handles a view intent, launched from the adapter's
 * activity; a tap does nothing when there is no video.
 */
package com.galvimex.andturf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PronosVideoPlayListener implements View.OnClickListener {

    final PronosPagerAdapter pagerAdapter;

    PronosVideoPlayListener(PronosPagerAdapter _pagerAdapter) {
        super();
        pagerAdapter = _pagerAdapter;
    }

    @Override
    public final void onClick(View v) {
        if (pagerAdapter.video != null) {
            pagerAdapter.pronosActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pagerAdapter.video.url)));
        }
    }

}
