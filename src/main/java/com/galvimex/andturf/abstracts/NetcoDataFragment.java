/*
 * Gives data fragments the same request wiring as the data activity: results go to Navigation, and
 * WorkerType values become request ids through their ordinals.
 */
package com.galvimex.andturf.abstracts;

import android.os.Bundle;
import android.view.View;

import com.foxykeep.datadroid.activity.DataFragment;
import com.galvimex.andturf.data.RequestFinishedListener;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.Navigation;

public abstract class NetcoDataFragment extends DataFragment implements RequestFinishedListener {

	@Override
	public void onRequestFinishedError(final int requestId, final Bundle resultData) {
	    Navigation.dispatchError(this, requestId, resultData);
	}

	@Override
	public void onRequestFinishedSuccess(final int requestId, final Bundle resultData) {
	    Navigation.dispatchSuccess(this, requestId, resultData);
	}
	
	public View findViewById(final int id) {
		// getView() is null before the fragment's view is created and after it is destroyed, so
		// this call is valid only while the view exists.
		return getView().findViewById(id);
	}
	
	public void loadRequest(final WorkerType workerType, final Bundle bundle) {
		loadRequest(workerType, bundle, false);
	}

	public void loadRequest(final WorkerType workerType, final Bundle bundle, final boolean forceLoad) {
		loadRequest(workerType.ordinal(), bundle, forceLoad);
	}

	public void invalidateRequest(final WorkerType workerType) {
		invalidateRequest(workerType.ordinal());
	}

	@Override
	public boolean saveInSoftMemoryRequest(final int requestId) {
		// Reverses the ordinal mapping used by loadRequest; only premium types are cached in soft
		// memory, and an id outside the enum range throws.
		return WorkerType.values()[requestId].getPremium();
	}
}
