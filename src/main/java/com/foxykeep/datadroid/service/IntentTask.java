package com.foxykeep.datadroid.service;

import android.content.Intent;

/**
 * Handles one start intent on the pool, then lets the service check whether it can stop.
 */
final class IntentTask implements Runnable {

	private final MultiThreadService service;
	private final Intent intent;

	IntentTask(MultiThreadService service, Intent intent) {
		this.service = service;
		this.intent = intent;
	}

	@Override
	public void run() {
		try {
			service.onHandleIntent(intent);
		} finally {
			service.mHandler.post(service.stopWhenIdle);
		}
	}
}
