package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the GCM push client's service: an intent with the extra "registration_id" goes to
 * onRegistered, any other (a push, payload in "content") to onMessage.
 */
public abstract class GCMBaseIntentService extends IntentService {
    public static final String EXTRA_REGISTRATION_ID = "registration_id";

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        handle(this, intent);
    }

    final void handle(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_REGISTRATION_ID)) {
            onRegistered(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
        } else {
            onMessage(context, intent);
        }
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);
}
