/*
 * Drives HomeActivity under Robolectric against the test server and checks what the user sees. The
 * checks cover meeting rows against the server's JSON, row recycling and countdowns, taps into a
 * reunion and back, the premium gate, the news ticker's bold entries, and the carousel's timing.
 * Most tests go through meetings, which starts the server, sets the subscription flag, launches
 * the home and lays the list out so its rows exist.
 */
package com.galvimex.andturf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.KTime;
import com.galvimex.andturf.adapters.ReunionListAdapter;
import com.galvimex.andturf.bo.HomeReunion;
import com.galvimex.andturf.bo.Reunion;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.andturf.helpers.PremiumType;
import com.galvimex.carousel.CarouselViewPager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** What the server stand-in answers on a path, read as the app's HTTP does (through the proxy). */
    private static JSONObject get(String path) throws Exception {
        // The whole body is read and decoded as UTF-8 before parsing, so accented names compare
        // equal to what the app shows.
        try (InputStream in = new URL("http://www.racedata.example/pocketurfexport/" + path).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static ListView meetings() throws Exception {
        return meetings(false);
    }

    private static ListView meetings(boolean subscribed) throws Exception {
        // Starting the server before the launch makes the home's first requests reach it.
        Host.server();
        // The flag is set before the launch so the home reads it at start.
        AppPreferences.setSubscriptionActive(RuntimeEnvironment.getApplication(), subscribed);
        HomeActivity home = Host.launch(HomeActivity.class, new Intent());
        ListView list = (ListView) home.findViewById(R.id.list);
        // A ListView makes no child rows until it is measured and laid out; 4000 px of height
        // leaves room for every meeting row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void homeShowsTheServersMeetingsWithTheirNextRace() throws Exception {
        ListView list = meetings(true);
        JSONArray reunions = get("pocketurfgethome.ijson").getJSONObject("data").getJSONArray("reunions");
        // At least two reunions make the row loop check more than one row.
        assertTrue(reunions.length() >= 2);
        assertEquals(reunions.length(), list.getChildCount());
        for (int i = 0; i < reunions.length(); i++) {
            JSONObject r = reunions.getJSONObject(i);
            // Index 1 of a row's texts is where the racecourse name is expected.
            assertEquals(r.getString("reunion_hippodrome"), Host.texts(list.getChildAt(i)).get(1));
            JSONObject next = r.optJSONObject("nextRace");
            // A reunion with no nextRace shows "Fin des opérations" in reunion_race; otherwise
            // reunion_race_time shows the race time as HH:mm, its seconds timestamp times 1000 as
            // milliseconds.
            assertEquals(next == null ? "Fin des opérations"
                    : new SimpleDateFormat("HH:mm").format(next.getLong("course_timestamp") * 1000L),
                    ((TextView) list.getChildAt(i).findViewById(next == null ? R.id.reunion_race : R.id.reunion_race_time)).getText().toString());
        }
        // The billing check at start: nothing owned, so the stored subscription flag is cleared.
        assertFalse(AppPreferences.isSubscriptionActive(Host.top()));
    }

    @Test
    public void aRecycledMeetingRowShowsItsOwnMeetingsTimeCountdownAndIcons() throws Exception {
        ListView list = meetings();
        Adapter adapter = list.getAdapter();
        // R1's next race is the quinté, with its time and icons; R3 has no race left.
        View row = adapter.getView(0, null, list);
        // The row built for position 0 is rebound to position 2, so any time or quinté icon left
        // over from R1 would fail the checks.
        adapter.getView(2, row, list);
        assertEquals("", ((TextView) row.findViewById(R.id.reunion_race_time)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.quintePic).getVisibility());

        // The same meetings six minutes on: R2's next race is under five minutes away.
        ArrayList<HomeReunion> reunions = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            reunions.add((HomeReunion) adapter.getItem(i));
        }
        // A second adapter whose current time is 360 seconds later replays the same meetings six
        // minutes on.
        ReunionListAdapter later = new ReunionListAdapter(list.getContext(), reunions, KTime.currentTimeSeconds() + 360);
        View countdown = later.getView(1, null, list);
        View other = later.getView(0, null, list);
        // Each row is built for one position and then rebound to the other, so the countdown row
        // moves to R1 and R1's row moves to R2.
        later.getView(0, countdown, list);
        later.getView(1, other, list);
        // Two seconds let any countdown tick, so a timer still attached to the old row would
        // overwrite its text.
        Host.runFor(Duration.ofSeconds(2));
        assertEquals(new SimpleDateFormat("HH:mm").format(reunions.get(0).nextCourse.timestamp * 1000L),
                ((TextView) countdown.findViewById(R.id.reunion_race_time)).getText().toString());
        String text = ((TextView) other.findViewById(R.id.reunion_race_time)).getText().toString();
        // The row now showing R2 must show the countdown, with 0 to 4 minutes left.
        assertTrue(text, text.matches("Dans [0-4]:\\d\\d"));
    }

    @Test
    public void aMeetingTapOpensItsReunion() throws Exception {
        ListView list = meetings();
        // Tapping the second row must open the reunion for that row, not another one.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Host.settle();
        assertEquals(ReunionActivity.class, Host.top().getClass());
        Reunion reunion = Host.top().getIntent().getParcelableExtra("ReunionExtra");
        // The parcelable extra carries the tapped meeting's racecourse, matching the row's place
        // text.
        assertEquals(((TextView) list.getChildAt(1).findViewById(R.id.reunion_place)).getText(), reunion.hippodrome);
    }

    @Test
    public void actusFromAMeetingThenTheActionBarsHomeControlBringBackTheHome() throws Exception {
        ListView list = meetings();
        HomeActivity home = (HomeActivity) list.getContext();
        list.performItemClick(list.getChildAt(1), 1, 0);
        Host.settle();
        Host.top().findViewById(R.id.alerts_button).performClick();
        Host.settle();
        assertEquals(HotNewsActivity.class, Host.top().getClass());

        // The bar's home control as a user finds it: the image button among the action bar's views.
        ViewGroup bar = (ViewGroup) Host.top().findViewById(android.support.v7.appcompat.R.id.action_bar);
        View control = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The loop keeps the last ImageButton child of the bar, which is taken as the home
            // control.
            control = bar.getChildAt(i) instanceof ImageButton ? bar.getChildAt(i) : control;
        }
        control.performClick();
        Host.settle();
        // The same HomeActivity object must be on top again, not a new instance.
        assertEquals(home, Host.top());
    }

    @Test
    public void pronosmartNeedsPremium() throws Exception {
        HomeActivity home = (HomeActivity) meetings().getContext();
        home.findViewById(R.id.pronosmart_button).performClick();
        Host.settle();
        // Without premium, the tap shows the premium dialog and the home stays on top.
        assertEquals(home.getString(R.string.premium_needed),
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(home, Host.top());

        // Premium is granted after launch, so the second tap shows that the check runs at click
        // time.
        AppPreferences.grantPremium(home, PremiumType.PREMIUM_MONTH, KTime.currentTime());
        home.findViewById(R.id.pronosmart_button).performClick();
        Host.settle();
        assertEquals(PronosmartListActivity.class, Host.top().getClass());
    }

    @Test
    public void theTickerJoinsTheNewsWithTheHighlightedOnesInBold() throws Exception {
        HomeActivity home = (HomeActivity) meetings().getContext();
        JSONArray infos = get("pocketurfgetinfos/0/0/10/1.ijson").getJSONArray("data");
        Spanned text = (Spanned) ((TextView) home.findViewById(R.id.alerts_bar)).getText();
        List<String> expected = new ArrayList<>();
        List<String> bold = new ArrayList<>();
        for (int i = 0; i < infos.length(); i++) {
            expected.add(infos.getJSONObject(i).getString("texte"));
            if ("P".equals(infos.getJSONObject(i).getString("type"))) {
                bold.add(infos.getJSONObject(i).getString("texte"));
            }
        }
        // The ticker is every "texte" joined with " - " in the server's order.
        assertEquals(String.join(" - ", expected), text.toString());
        List<String> shown = new ArrayList<>();
        // The text under each StyleSpan is collected to compare with the "P" entries.
        for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
            shown.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        // A non-empty bold list keeps the next comparison from passing with no spans at all.
        assertFalse(bold.isEmpty());
        assertEquals(bold, shown);
    }

    @Test
    public void withoutCarouselImagesTheCarouselWaitsInsteadOfSpinning() throws Exception {
        // The carousel request fails with a server error, so the carousel has no page.
        Host.server().failNext("getcarroussel", 500);
        HomeActivity home = Host.launch(HomeActivity.class, new Intent());
        // Past the carousel's first turn: with no page to turn to, it must not repost itself at once.
        Host.runFor(Duration.ofSeconds(8));
        // After eight seconds the home is still on top and its meetings are loaded, so the main
        // looper kept running.
        assertEquals(home, Host.top());
        assertTrue(((ListView) home.findViewById(R.id.list)).getAdapter().getCount() >= 2);
    }

    @Test
    public void aCarouselTakenOffItsScreenStopsTurning() throws Exception {
        Host.server();
        HomeActivity home = Host.launch(HomeActivity.class, new Intent());
        CarouselViewPager carousel = home.findViewById(R.id.carousel);
        // At least two pages mean a turn would change the current item.
        assertTrue(carousel.getAdapter().getCount() >= 2);
        ((ViewGroup) carousel.getParent()).removeView(carousel);
        Host.runFor(Duration.ofSeconds(8));
        // Still at page 0 after eight seconds off its screen, so the carousel stopped turning once
        // removed.
        assertEquals(0, carousel.getCurrentItem());
    }
}
