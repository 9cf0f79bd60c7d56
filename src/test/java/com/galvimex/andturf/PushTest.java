/*
 * Robolectric tests of push registration, push notifications, the version check and the alerts
 * content provider. setUp keeps the StubServer that Host.server returns so tests can count the
 * requests it received. It also sets a fixed ANDROID_ID and makes AsyncTasks run inline, so a
 * quiet looper means their work is done. Launching the home screen triggers registration and the
 * version check. The push test starts GCMIntentService directly with a JSON payload and inspects
 * the notification it posts.
 */
package com.galvimex.andturf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import com.galvimex.andpush.utils.DeviceUtils;
import com.google.android.gcm.GCMRegistrar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The application context shared by the class's tests; Robolectric creates a new application
     * for each test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        // Set before any launch, so everything read from ANDROID_ID during the test sees this one
        // value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4f2a9c1d7e3b5a60");
        // The AsyncTasks run in the calling thread, so their end is known when the looper is quiet.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void homeRegistersTheDeviceOnceAndKeepsTheFlag() throws Exception {
        Host.launch(HomeActivity.class, new Intent());
        // The first launch must send exactly one register request, and the id the server holds
        // under the device's UUID must equal the GCM registration id the app holds.
        assertEquals(1, server.requestCount("alerteandroid/register/com.galvimex.andturf/"));
        assertEquals(GCMRegistrar.getRegistrationId(app), server.pushRegistration(DeviceUtils.getUUID(app)));
        // With -1 as the default, a missing flag shows; the app is expected to store 1.
        assertEquals(1, app.getSharedPreferences("GCM_PREFS", Context.MODE_PRIVATE).getInt("IS_REGISTERED", -1));

        Host.launch(HomeActivity.class, new Intent());
        // The broader prefix still counts one, so the second launch, finding the flag, sends no
        // new register request.
        assertEquals(1, server.requestCount("alerteandroid/register"));
    }

    @Test
    public void pushPostsANotificationOpeningItsRace() throws Exception {
        // Per the checks below, the payload's xid becomes the race id extra, quinte 1 becomes the
        // quinte flag and alert becomes the notification text.
        app.startService(new Intent(app, GCMIntentService.class).putExtra("content",
                "{\"aps\":{\"alert\":\"Départ imminent\",\"xid\":\"9011\",\"quinte\":1,\"badge\":1,\"type\":\"course\"}}"));
        Host.settle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Départ imminent", shadowOf(notification).getContentText().toString());
        // The PendingIntent is not fired; its shadow gives back the Intent it wraps.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CourseDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(9011L, opened.getLongExtra(CourseDetailActivity.RACE_EXTRA, 0));
        assertTrue(opened.getBooleanExtra(CourseDetailActivity.IS_QUINTE_EXTRA, false));
    }

    @Test
    public void versionBelowTheMinimumGetsTheRequiredDialogAndAnEqualOneNone() throws Exception {
        // The server stand-in answers min_version 1 and latest_version 1; the manifest says 1.
        Host.launch(HomeActivity.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());

        // Lowering the installed versionCode to 0 puts it below the min_version the server
        // answers, so the next launch must show the update dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        HomeActivity home = Host.launch(HomeActivity.class, new Intent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.update_required_message), shadowOf(dialog).getMessage().toString());
        assertTrue(dialog.isShowing());
        // Cancelling the dialog, not pressing a button, must still finish the home screen.
        dialog.cancel();
        Host.settle();
        assertTrue(home.isFinishing());
        // One version request per launch, including the first launch, which showed no dialog.
        assertEquals(2, server.requestCount("alerteandroid/version/com.galvimex.andturf"));
    }

    @Test
    public void alertsProviderStoresAndReturnsARow() {
        Uri uri = Uri.parse("content://com.galvimex.andturf.db.DatabaseProvider/Alerts");
        ContentValues values = new ContentValues();
        values.put("Id", 7L);
        values.put("Type", "course");
        values.put("AlertId", 9011L);
        assertTrue(app.getContentResolver().insert(uri, values) != null);
        try (Cursor cursor = app.getContentResolver().query(uri, null, "Id = ?", new String[] { "7" }, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(9011L, cursor.getLong(cursor.getColumnIndexOrThrow("AlertId")));
        }
        // delete returns the number of rows removed, so 1 shows the inserted row was the only one
        // with that Id.
        assertEquals(1, app.getContentResolver().delete(uri, "Id = ?", new String[] { "7" }));
    }
}
