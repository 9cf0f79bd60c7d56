package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the GCM push client: no Google servers. register makes a registration id on this
 * device, stores it, and hands it on the main thread to the app's <package>.GCMIntentService.
 */
public final class GCMRegistrar {
    private static final String PREFS = "gcm-stand-in";
    private static final String REGISTRATION_ID = "registrationId";

    private GCMRegistrar() {
    }

    /** Every device can take pushes from this stand-in. */
    public static void checkDevice(Context context) {
    }

    /** The stored registration id, or "" before register has delivered one. */
    public static String getRegistrationId(Context context) {
        return prefs(context).getString(REGISTRATION_ID, "");
    }

    public static void register(Context context, String... senderIds) {
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final String registrationId = UUID.randomUUID().toString();
                prefs(app).edit().putString(REGISTRATION_ID, registrationId).commit();
                final String serviceName = app.getPackageName() + ".GCMIntentService";
                try {
                    final GCMBaseIntentService service = (GCMBaseIntentService) Class
                            .forName(serviceName).getDeclaredConstructor().newInstance();
                    service.handle(app, new Intent().putExtra(
                            GCMBaseIntentService.EXTRA_REGISTRATION_ID, registrationId));
                } catch (ReflectiveOperationException e) {
                    Log.e("GCMRegistrar", "No " + serviceName + " to take the registration", e);
                }
            }
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
