/*
 * Hides, with View.GONE, the tutorial view it was given whenever the view it listens on is
 * clicked; PronosmartActivity attaches it to that tutorial view.
 */
package com.galvimex.andturf.pronosmart;

import android.view.View;

final class TutorialDismissListener implements View.OnClickListener {

	final PronosmartActivity activity;

	final View tutorialView;

	TutorialDismissListener(PronosmartActivity activity, View tutorialView) {
		this.activity = activity;
		this.tutorialView = tutorialView;
	}

	@Override
	public final void onClick(View v) {
		tutorialView.setVisibility(View.GONE);
	}
}
