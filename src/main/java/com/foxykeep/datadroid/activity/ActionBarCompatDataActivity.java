package com.foxykeep.datadroid.activity;

import android.support.v7.app.AppCompatActivity;
import android.os.Bundle;

/**
 * AppCompat activity that runs requests through the data service (see RequestHelper).
 */
public abstract class ActionBarCompatDataActivity extends AppCompatActivity implements RequestHelper.Owner {

	private final RequestHelper requestHelper = new RequestHelper(this);

	public void loadRequest(int requestId, Bundle args, boolean forceLoad) {
		requestHelper.loadRequest(this, requestId, args, forceLoad);
	}

	public void invalidateRequest(int requestId) {
		requestHelper.invalidateRequest(requestId);
	}

	/** Whether the result of this request is kept in soft memory and handed back on a new load. */
	@Override
	public boolean saveInSoftMemoryRequest(int requestId) {
		return false;
	}

	@Override
	public abstract void onRequestFinishedSuccess(int requestId, Bundle data);

	@Override
	public abstract void onRequestFinishedError(int requestId, Bundle data);

	@Override
	protected void onDestroy() {
		requestHelper.alive = false;
		super.onDestroy();
	}
}
