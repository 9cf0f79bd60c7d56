package com.foxykeep.datadroid.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs each start intent on a fixed pool instead of one worker thread.
 */
public abstract class MultiThreadService extends Service {
	
	private ExecutorService executor;
	private int threadCount;
	Handler mHandler;
	ArrayList<Future> futures;
  
	public MultiThreadService(int count){
		super();
		threadCount = count;
	}

	//initialize the thread pool and a handler on the main thread
	@Override
	public void onCreate() {
		super.onCreate();
		// The pool size is fixed at construction; onCreate must run before onStart submits tasks.
		executor = Executors.newFixedThreadPool(threadCount);
		mHandler = new Handler();
		futures = new ArrayList<Future>();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Each start queues one task, so up to threadCount intents run at once.
		IntentTask task = new IntentTask(this, intent);
		futures.add(executor.submit(task));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		onStart(intent, startId);
		// START_STICKY lets the system restart the service, possibly with a null intent.
		return START_STICKY;
	}

	// The pool's threads end with the service; a new start makes a new service and pool.
	@Override
	public void onDestroy() {
		executor.shutdown();
		super.onDestroy();
	}

	protected abstract void onHandleIntent(Intent intent);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	final Runnable stopWhenIdle = new ServiceRunnable(this);
}
