/*
 * Runs the app's activities under Robolectric against the StubServer from Host.server() and checks
 * the data layer end to end. The tests cover news ticker caching, the end of the data service's
 * pool threads, the error state after a failed request, and a followed race reaching the server
 * and the account screen. Each test starts from setUp, which also fixes the device's ANDROID_ID.
 */
package com.galvimex.andturf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.andturf.bo.PushAlertCourse;
import com.galvimex.andturf.more.LexiqueActivity;
import com.galvimex.andturf.more.MonCompteActivity;
import com.galvimex.andturf.more.PronosVideosActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private static final String UDID = "4f2a9c1d7e3b5a60";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is set up before any launch so the activities' requests reach it and its
        // counters start at zero.
        server = Host.server();
        // The app's device id is read from ANDROID_ID, so fixing it lets the alert test look up
        // the server's alerts by UDID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, UDID);
    }

    private static String alertsBar(Activity activity) {
        return ((TextView) activity.findViewById(R.id.alerts_bar)).getText().toString();
    }

    @Test
    public void newsTickerComesFromTheServerThenFromTheCache() throws Exception {
        LexiqueActivity first = Host.launch(LexiqueActivity.class, new Intent());
        assertTrue(alertsBar(first), alertsBar(first).startsWith("Bella du Bocage est déclaré non-partant à Vincennes. - "));
        // One request after the first launch shows the ticker came from the server.
        assertEquals(1, server.requestCount("pocketurfgetinfos"));

        LexiqueActivity second = Host.launch(LexiqueActivity.class, new Intent());
        assertEquals(alertsBar(first), alertsBar(second));
        // The count stays at 1 after the second launch, so the second screen's text came from the
        // cache, not from a new request.
        assertEquals(1, server.requestCount("pocketurfgetinfos"));
    }

    @Test
    public void dataServiceThreadsEndWhenItStops() throws Exception {
        // The snapshot taken before the launch separates threads this test starts from threads
        // that already existed.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Host.launch(LexiqueActivity.class, new Intent());
        assertEquals(1, server.requestCount("pocketurfgetinfos"));
        List<String> left = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // "pool-" is the name prefix of threads made by the default executor thread factory.
            if (!before.contains(t) && t.getName().startsWith("pool-")) {
                // Each new pool thread gets up to 2 seconds to end; the names of those still alive
                // are collected so a failure lists them.
                t.join(2000);
                if (t.isAlive()) {
                    left.add(t.getName());
                }
            }
        }
        assertEquals(List.of(), left);
    }

    @Test
    public void serverErrorAndBadJsonReachTheErrorState() throws Exception {
        // Each status in turn makes the next videos request fail, and both cases must end the same
        // way: empty view shown, progress hidden.
        for (int status : new int[] { 500, 200 }) {
            server.failNext("pocketurfgetvideos", status);
            Activity videos = Host.launch(PronosVideosActivity.class, new Intent());
            assertEquals(View.VISIBLE, videos.findViewById(android.R.id.empty).getVisibility());
            assertEquals(View.GONE, videos.findViewById(android.R.id.progress).getVisibility());
        }
    }

    @Test
    public void followedRaceComesBackInTheAccountAlerts() throws Exception {
        CourseDetailActivity race = Host.launch(CourseDetailActivity.class,
                new Intent().putExtra(CourseDetailActivity.RACE_EXTRA, 9011L));
        // Tapping the alert menu item sends the race to the server; settle lets that asynchronous
        // work finish before the check.
        shadowOf(race).clickMenuItem(R.id.menu_alert);
        Host.settle();
        // The server stores the followed races as a "list_courses" value, here the single id 9011.
        assertEquals("9011", server.alertsOf(UDID).get("list_courses"));

        Activity account = Host.launch(MonCompteActivity.class, new Intent());
        ListView courses = (ListView) account.findViewById(R.id.courses_list);
        // The account screen reads the alerts back, so exactly one row with id 9011 shows that the
        // registration round trip worked.
        assertEquals(1, courses.getAdapter().getCount());
        assertEquals(9011L, ((PushAlertCourse) courses.getAdapter().getItem(0)).id);
    }
}
