/*
 * Detail screen for one video prediction, received as a PronoVideo parcelable under EXTRA_PRONO.
 * Without it the screen shows an error toast and finishes. With it, prono.course becomes the title
 * and the play image gets a PronoLinkClickListener. A non-empty mediaCaption is also formatted
 * into the text line.
 */
package com.galvimex.andturf.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.galvimex.andturf.R;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.bo.PronoVideo;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.views.ScrollingTextView;

public class PronosVideosDetailsActivity extends NetcoDataActivity {

	PronoVideo prono;
	public static final String EXTRA_PRONO = "Prono";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Read before super.onCreate because setContentView() reads prono, so the caption can be
		// filled when the layout is built.
		prono = getIntent().getParcelableExtra(EXTRA_PRONO);

		super.onCreate(savedInstanceState);

		if (prono == null) {

			Toast.makeText(this, getString(R.string.message_error),
					Toast.LENGTH_LONG).show();
			finish();
			// Returning here keeps setTitle from dereferencing a null prono while the activity
			// finishes.
			return;
		}

		// This line is reached only with a non-null prono, so course can be read safely.
		setTitle(prono.course);
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType workerType, Bundle bundle) {

		switch (workerType) {

		case GET_FIL_INFOS:

			Navigation.showFilInfos(bundle,
					(ScrollingTextView) findViewById(R.id.alerts_bar));
			break;
		}
	}

	@Override
	public void onRequestFinishedError(WorkerType workerType, Bundle bundle) {

	}

	@Override
	public void setContentView() {
		setContentView(R.layout.layout_pronos_videos_details);

		findViewById(R.id.image_play).setOnClickListener(
				new PronoLinkClickListener(this));

		// The caption line is written only for a non-empty mediaCaption. Otherwise (or with no
		// prono) the layout's own text stays.
		if (prono != null && !TextUtils.isEmpty(prono.mediaCaption)) {
			((TextView) findViewById(R.id.text)).setText(getString(
					R.string.prono_video_commentaire_s, prono.mediaCaption));
		}
	}

	@Override
	public boolean hasTopBar() {
		return true;
	}

	@Override
	public int getActivityType() {
		return ActivityType.MORE;
	}

	@Override
	public String getGoogleAnalyticsPageName() {
		return "PronosVideoDetails";
	}
}
