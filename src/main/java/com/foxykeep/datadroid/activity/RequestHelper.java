package com.foxykeep.datadroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.SparseArray;

import com.foxykeep.datadroid.service.WorkerService;

import java.lang.ref.SoftReference;

/**
 * Request code shared by DataActivity, ActionBarCompatDataActivity and DataFragment: starts the
 * data service and hands its result back to the owner on the UI thread while the owner is alive.
 */
final class RequestHelper {

	static final String ACTION_REQUEST = "com.foxykeep.datadroid.action.REQUEST";
	static final String EXTRA_WORKER_TYPE = "com.foxykeep.datadroid.extras.workerType";

	/** What the three bases provide. */
	interface Owner {
		boolean saveInSoftMemoryRequest(int requestId);

		void onRequestFinishedSuccess(int requestId, Bundle data);

		void onRequestFinishedError(int requestId, Bundle data);
	}

	private final Owner owner;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final SparseArray<SoftReference<Bundle>> softMemory = new SparseArray<SoftReference<Bundle>>();
	// False after onDestroy (activity) or while detached (fragment): results are then dropped.
	boolean alive = true;

	RequestHelper(Owner owner) {
		this.owner = owner;
	}

	/**
	 * Starts the request, or hands back the result kept in soft memory for this id unless
	 * forceLoad is set.
	 */
	void loadRequest(Context context, int requestId, Bundle args, boolean forceLoad) {
		RequestReceiver receiver = new RequestReceiver(this, requestId);
		SoftReference<Bundle> saved = softMemory.get(requestId);
		Bundle savedData = saved == null ? null : saved.get();
		if (!forceLoad && savedData != null) {
			receiver.send(WorkerService.SUCCESS_CODE, savedData);
			return;
		}
		Intent intent = new Intent(ACTION_REQUEST).setPackage(context.getPackageName());
		intent.putExtra(EXTRA_WORKER_TYPE, requestId);
		if (args != null) intent.putExtras(args);
		intent.putExtra(WorkerService.RECEIVER_EXTRA, receiver);
		context.startService(intent);
	}

	/** Forgets the result kept for this id, so the next load asks again. */
	void invalidateRequest(int requestId) {
		softMemory.remove(requestId);
	}

	void onResult(int requestId, int resultCode, Bundle data) {
		if (!alive) return;
		if (resultCode == WorkerService.SUCCESS_CODE) {
			if (owner.saveInSoftMemoryRequest(requestId)) {
				softMemory.put(requestId, new SoftReference<Bundle>(data));
			}
			owner.onRequestFinishedSuccess(requestId, data);
		} else {
			owner.onRequestFinishedError(requestId, data);
		}
	}

	/**
	 * Receives one request's result, on any thread (in process, or on a binder thread), and posts
	 * it to the UI thread.
	 */
	static final class RequestReceiver extends ResultReceiver implements Runnable {
		private final RequestHelper helper;
		private final int requestId;
		private int resultCode;
		private Bundle resultData;

		RequestReceiver(RequestHelper helper, int requestId) {
			super(null);
			this.helper = helper;
			this.requestId = requestId;
		}

		@Override
		protected void onReceiveResult(int code, Bundle data) {
			resultCode = code;
			resultData = data;
			helper.handler.post(this);
		}

		@Override
		public void run() {
			helper.onResult(requestId, resultCode, resultData);
		}
	}
}
