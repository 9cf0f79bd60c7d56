package com.foxykeep.datadroid.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.foxykeep.datadroid.util.KTime;

/**
 * Runs the requests sent by the data activities and fragments. Each intent carries a
 * ResultReceiver under RECEIVER_EXTRA that gets SUCCESS_CODE or ERROR_CODE with the result Bundle.
 */
public abstract class WorkerService extends MultiThreadService {

	public static final String RECEIVER_EXTRA = "com.foxykeep.datadroid.extras.receiver";
	public static final int SUCCESS_CODE = 1;
	public static final int ERROR_CODE = -1;

	private static final int THREAD_COUNT = 3;
	// Response cache by URL: the body under the URL, its time (ms) under the URL plus TIMESTAMP.
	private static final String CACHE_PREFS = "com.foxykeep.datadroid.cache";
	private static final String TIMESTAMP = "#timestamp";

	public WorkerService() {
		super(THREAD_COUNT);
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		handleRequest(intent);
	}

	/** Runs the request of one intent, on a pool thread. */
	protected abstract void handleRequest(Intent intent);

	/** Runs the worker with the intent's extras and sends its result. */
	protected void runWorker(Intent intent, BaseWorker worker) {
		sendResult(intent, worker.start(intent.getExtras()));
	}

	/** Same as runWorker; used for the user requests. */
	protected void runUserWorker(Intent intent, BaseWorker worker) {
		runWorker(intent, worker);
	}

	/** Sends success with the bundle, or error when it is null. */
	protected void sendResult(Intent intent, Bundle result) {
		if (result == null) {
			sendError(intent);
		} else {
			send(intent, SUCCESS_CODE, result);
		}
	}

	/** Sends the result as sendResult does and caches its raw "json" body for the URL. */
	protected void sendResultAndCache(Intent intent, Bundle result, String url) {
		String json = result == null ? null : result.getString("json");
		if (json != null) {
			getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE).edit().putString(url, json)
					.putLong(url + TIMESTAMP, KTime.currentTime()).apply();
		}
		sendResult(intent, result);
	}

	/** The cache entry of a URL ("json" String, "timestamp" long ms), or null. */
	protected Bundle getCachedResponse(String url) {
		SharedPreferences prefs = getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE);
		String json = prefs.getString(url, null);
		if (json == null) return null;
		Bundle entry = new Bundle();
		entry.putString("json", json);
		entry.putLong("timestamp", prefs.getLong(url + TIMESTAMP, 0L));
		return entry;
	}

	/** Sends an error. */
	protected void sendError(Intent intent) {
		send(intent, ERROR_CODE, new Bundle());
	}

	/** Sends an error after a RuntimeException. */
	protected void sendRuntimeError(Intent intent) {
		sendError(intent);
	}

	private static void send(Intent intent, int code, Bundle result) {
		ResultReceiver receiver = intent.getParcelableExtra(RECEIVER_EXTRA);
		if (receiver != null) receiver.send(code, result);
	}
}
