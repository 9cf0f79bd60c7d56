/*
 * Handles push messages and turns each one into a system notification that opens
 * CourseDetailActivity for the alerted race. The "content" string extra is parsed as JSON, and its
 * "aps" object becomes a PushAlert whose text, race id and quinte flag fill the notification and
 * its intent. Any failure, such as missing content, bad JSON or a non-numeric id, is caught and
 * only logged, so no notification is posted. A successful registration triggers
 * PushRegistration.registerAlerts.
 */
package com.galvimex.andturf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.google.android.gcm.GCMBaseIntentService;
import com.galvimex.andpush.PushRegistration;
import com.galvimex.andturf.bo.PushAlert;

import java.util.Random;

import org.json.JSONObject;

public class GCMIntentService extends GCMBaseIntentService {

    public GCMIntentService() {
        super("GCMIntentService");
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        try {
            final JSONObject message = new JSONObject(intent.getStringExtra("content"));
            final JSONObject aps = message.getJSONObject("aps");
            final PushAlert alert = new PushAlert(aps);
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentText(alert.alert)
                    .setContentTitle(context.getString(R.string.app_name));
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.drawable.ic_launcher);
            final Intent notifyIntent = new Intent(context, CourseDetailActivity.class);
            // No reunion is passed, so CourseDetailActivity takes its quinte flag from
            // IS_QUINTE_EXTRA.
            notifyIntent.putExtra(CourseDetailActivity.RACE_EXTRA,
                    Long.parseLong(alert.xid));
            // A quinte value of 1 maps to true and anything else to false.
            notifyIntent.putExtra(CourseDetailActivity.IS_QUINTE_EXTRA, alert.quinte == 1);
            // Distinct request code so each notification keeps its own extras
            final int notificationId = new Random().nextInt();
            PendingIntent pendingNotifyIntent = PendingIntent.getActivity(context, notificationId,
                    notifyIntent, 0);
            builder.setContentIntent(pendingNotifyIntent);
            // DEFAULT_ALL sets every default bit, so sound, vibration and lights all apply.
            builder.setDefaults(Notification.DEFAULT_ALL);
            final Notification notification = builder.getNotification();
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The random value also serves as the notification id, so each message posts a new
            // notification instead of replacing the last one.
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onError(Context context, String errorId) {

    }

    @Override
    protected void onRegistered(Context context, String regId) {
        // Runs after the device obtains a registration id.
        PushRegistration.registerAlerts(context);
    }

    @Override
    protected void onUnregistered(Context context, String regId) {

    }

}
