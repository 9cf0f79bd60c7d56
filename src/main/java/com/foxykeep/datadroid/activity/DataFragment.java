package com.foxykeep.datadroid.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment that runs requests through the data service (see RequestHelper); results arrive while
 * it is attached.
 */
public abstract class DataFragment extends Fragment implements RequestHelper.Owner {

	private final RequestHelper requestHelper = new RequestHelper(this);

	public void loadRequest(int requestId, Bundle args, boolean forceLoad) {
		requestHelper.loadRequest(getActivity(), requestId, args, forceLoad);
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
	public void onAttach(Context context) {
		super.onAttach(context);
		requestHelper.alive = true;
	}

	@Override
	public void onDetach() {
		requestHelper.alive = false;
		super.onDetach();
	}
}
