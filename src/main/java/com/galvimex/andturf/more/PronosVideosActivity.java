/*
 * Lists video predictions. onCreate requests GET_PRONOS_VIDEOS. A non-empty result fills the list
 * with a PronoVideoAdapter that also handles item clicks. An absent or empty result, or a failed
 * request, shows the empty state. GET_FIL_INFOS results fill the alerts bar.
 */
package com.galvimex.andturf.more;

import android.os.Bundle;
import android.widget.ListView;

import com.foxykeep.datadroid.util.UiUtils;
import com.galvimex.andturf.R;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.adapters.PronoVideoAdapter;
import com.galvimex.andturf.bo.PronoVideo;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.views.ScrollingTextView;

import java.util.ArrayList;

public class PronosVideosActivity extends NetcoDataActivity {

	/**
	 * Assigned in setContentView() and used only when GET_PRONOS_VIDEOS succeeds.
	 */
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.menu_prono_video);

		loadRequest(WorkerType.GET_PRONOS_VIDEOS, null);
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType workerType, Bundle bundle) {
		switch (workerType) {

		case GET_FIL_INFOS:

			Navigation.showFilInfos(bundle,
					(ScrollingTextView) findViewById(R.id.alerts_bar));
			break;
		case GET_PRONOS_VIDEOS:

			// Read under the key result. A missing key gives null, which leads to the same empty
			// state as a list of size zero.
			ArrayList<PronoVideo> videos = bundle.getParcelableArrayList("result");

			if (videos != null && videos.size() != 0) {

                PronoVideoAdapter pronoVideoAdapter = new PronoVideoAdapter(videos);
                list.setAdapter(pronoVideoAdapter);
                // The same adapter instance serves as both the row source and the item click
                // handler.
                list.setOnItemClickListener(pronoVideoAdapter);

                UiUtils.showContent(this);
            }
			else {
				UiUtils.showEmpty(this);
			}
			break;
		}
	}

	@Override
	public void onRequestFinishedError(WorkerType workerType, Bundle bundle) {

		switch (workerType) {

		case GET_PRONOS_VIDEOS:

			// A failure shows the empty view, the same as an empty result, and no error message.
			UiUtils.showEmpty(this);
			break;
		}
	}

	@Override
	public void setContentView() {
		setContentView(R.layout.layout_prono_videos_list);

		list = (ListView) findViewById(R.id.list);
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
		return "PronosVideo";
	}
}
