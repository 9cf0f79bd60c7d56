package com.foxykeep.datadroid.service;

import java.util.Iterator;
import java.util.concurrent.Future;

/**
 * Runs on the main thread after each task: drops finished tasks and stops the service when none
 * is left.
 */
final class ServiceRunnable implements Runnable {

	private final MultiThreadService service;

	ServiceRunnable(MultiThreadService service) {
		this.service = service;
	}

	@Override
	public void run() {
		for (Iterator<Future> it = service.futures.iterator(); it.hasNext(); ) {
			if (it.next().isDone()) it.remove();
		}
		if (service.futures.isEmpty()) {
			service.stopSelf();
		}
	}
}
