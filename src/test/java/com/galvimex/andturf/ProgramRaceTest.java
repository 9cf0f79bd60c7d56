/*
 * Tests the program, meeting, race and horse screens against the stub server and the data file the
 * server answers from. The helper data reads stubs/server/data.json directly, so expected names
 * come from the same source as the server's answers, and names turns an adapter's Reunion or Race
 * items into comparable strings. openQuinte and openRace chain the usual path: a launch of
 * ReunionActivity with an empty intent, then a tap on a race that has no arrival yet, each
 * followed by until. Because requests finish on pool threads, until repeats Host.settle until a
 * condition holds instead of trusting a single settle. Other tests preset preferences or premium
 * before opening screens, then check alert limits, server requests and locked views.
 */
package com.galvimex.andturf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.galvimex.andturf.bo.Race;
import com.galvimex.andturf.bo.Reunion;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.andturf.helpers.PremiumType;
import com.galvimex.andturf.more.MonCompteActivity;
import com.galvimex.andturf.views.TopBarButton;
import com.google.android.gcm.GCMRegistrar;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProgramRaceTest {

    /** Settles until done: the requests run on pool threads, which a loaded host makes slow. */
    static void until(BooleanSupplier done) throws Exception {
        // Gives up after 60 settles, each of which returns after 400 ms without activity or 2000
        // rounds, so a condition that never holds only delays the failing assert.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Host.settle();
        }
    }

    /** The server data's meetings of a day (-1, 0, 1), or the race names of a meeting. */
    static List<String> data(int day, long reunionId) throws Exception {
        // A meeting whose id matches reunionId yields its race names whatever its day; with
        // reunionId 0, each meeting of the given day yields its hippodrome, in file order. So
        // data(0, 0).get(1) is today's second meeting.
        JSONArray reunions = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8"))
                .getJSONArray("reunions");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < reunions.length(); i++) {
            JSONObject r = reunions.getJSONObject(i);
            if (r.getLong("id") == reunionId) {
                for (int j = 0; j < r.getJSONArray("courses").length(); j++) {
                    names.add(r.getJSONArray("courses").getJSONObject(j).getString("nom"));
                }
            } else if (reunionId == 0 && r.getInt("day") == day) {
                names.add(r.getString("hippo"));
            }
        }
        return names;
    }

    static List<String> names(Adapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Any item that is not a Reunion is cast to Race, so the adapter must hold only these
            // two types.
            names.add(item instanceof Reunion ? ((Reunion) item).hippodrome : ((Race) item).name);
        }
        return names;
    }

    /** The quinté meeting as the top bar opens it. */
    static ReunionActivity openQuinte() throws Exception {
        // No extra in the intent, so the activity picks the quinté meeting itself; the test below
        // checks that.
        ReunionActivity reunion = Host.launch(ReunionActivity.class, new Intent());
        // The meeting's races arrive asynchronously; the list has no adapter until they do.
        until(() -> reunion.list.getAdapter() != null);
        return reunion;
    }

    /** The meeting's first race without arrival. */
    static CourseDetailActivity openRace(ReunionActivity reunion) throws Exception {
        int i = 0;
        // A race counts as without arrival when arriveeListePmu is empty or the literal text
        // "null".
        while (!TextUtils.isEmpty(((Race) reunion.list.getAdapter().getItem(i)).arriveeListePmu)
                && !"null".equals(((Race) reunion.list.getAdapter().getItem(i)).arriveeListePmu)) {
            i++;
        }
        // A null view is enough here: the click listener only needs the position.
        reunion.list.performItemClick(null, i, 0);
        Host.settle();
        CourseDetailActivity race = (CourseDetailActivity) Host.top();
        // The race screen loads its race asynchronously; race stays null until it does.
        until(() -> race.race != null);
        return race;
    }

    @Test
    public void programTabsListEachDaysMeetingsAndAMeetingItsRaces() throws Exception {
        Host.server();
        ProgramActivity program = Host.launch(ProgramActivity.class, new Intent());
        until(() -> program.pager.getAdapter() != null);
        // Position 1 is today; the three pages hold days -1, 0 and 1, so page index is day + 1.
        assertEquals(1, program.pager.getCurrentItem());
        assertEquals(R.id.today_button, program.tabs.getCheckedRadioButtonId());
        ListView[] pages = new ListView[3];
        for (int day = -1; day <= 1; day++) {
            pages[day + 1] = (ListView) ((FragmentPagerAdapter) program.pager.getAdapter()).getItem(day + 1).getView()
                    .findViewById(R.id.list);
            assertEquals(data(day, 0), names(pages[day + 1].getAdapter()));
        }
        program.tabs.check(R.id.tomorrow_button);
        assertEquals(2, program.pager.getCurrentItem());

        // Position 1 on today's page is the second meeting, which gives the "R2 - " prefix checked
        // below.
        pages[1].performItemClick(null, 1, 0);
        Host.settle();
        ReunionActivity meeting = (ReunionActivity) Host.top();
        until(() -> meeting.list.getAdapter() != null);
        assertEquals(data(0, meeting.reunion.id), names(meeting.list.getAdapter()));
        assertEquals("R2 - " + data(0, 0).get(1), ((TextView) meeting.findViewById(R.id.reunion_name)).getText().toString());
    }

    @Test
    public void theQuinteMeetingOpensWithNoExtraAndItsRaceShowsItsRunners() throws Exception {
        Host.server();
        ReunionActivity meeting = openQuinte();
        assertTrue(meeting.reunion.quinte);
        assertTrue(((TopBarButton) meeting.findViewById(R.id.quinte_button)).getChecked());
        assertEquals(data(0, meeting.reunion.id), names(meeting.list.getAdapter()));

        CourseDetailActivity race = openRace(meeting);
        assertEquals(race.race.runners.size(), ((ListView) race.findViewById(R.id.list)).getAdapter().getCount());
        // The first runner's name is expected at the list's second visible text, index 1.
        assertTrue(Host.texts(race.findViewById(R.id.list)).get(1).startsWith(race.race.runners.get(0).cheval.name));
        assertEquals(View.VISIBLE, race.findViewById(R.id.button_hippodrome).getVisibility());
    }

    @Test
    public void aRecycledRaceRowWithAResultShowsNoTipsVideoIcon() throws Exception {
        Host.server();
        ReunionActivity meeting = openQuinte();
        Adapter adapter = meeting.list.getAdapter();
        int video = 0;
        // Skips to the first race that has a video and no result, so the fresh row shows the video
        // icon.
        while (!((Race) adapter.getItem(video)).hasVideo || !TextUtils.isEmpty(((Race) adapter.getItem(video)).arriveeListePmu)) {
            video++;
        }
        View row = adapter.getView(video, null, meeting.list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.prono_video).getVisibility());
        // The meeting's first race is run and has its result.
        adapter.getView(0, row, meeting.list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.arrive).getVisibility());
        // INVISIBLE rather than GONE: the icon keeps its space while the result shows.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.prono_video).getVisibility());
    }

    @Test
    public void followingASixthRaceShowsTheLimitDialogAndSendsNothing() throws Exception {
        StubServer server = Host.server();
        Context app = RuntimeEnvironment.getApplication();
        // Five followed races are preset, so following this one would be the sixth.
        app.getSharedPreferences("PREFS", 0).edit().putString("liste_courses", "1,2,3,4,5").commit();
        CourseDetailActivity race = openRace(openQuinte());
        race.onOptionsItemSelected(new RoboMenuItem(R.id.menu_alert));
        Host.settle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(race.getString(R.string.limit_alert_races), shadowOf(dialog).getMessage().toString());
        // No insertalertforuser request and an unchanged preference show that the limit stops the
        // alert before it is sent or saved.
        assertEquals(0, server.requestCount("insertalertforuser"));
        assertEquals("1,2,3,4,5", AppPreferences.getCourseList(app));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals(MonCompteActivity.class, Host.top().getClass());
    }

    @Test
    public void followingAHorseReachesTheServersAlertListUpToFive() throws Exception {
        StubServer server = Host.server();
        Context app = RuntimeEnvironment.getApplication();
        // A device id and a GCM registration give the alert request its user id and token, which
        // the asserts compare below.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        GCMRegistrar.register(app, "sender");
        CourseDetailActivity race = openRace(openQuinte());
        int i = 0;
        // Hidden runners are skipped so the tap lands on a runner whose row opens a horse.
        while (race.race.runners.get(i).hidden) {
            i++;
        }
        ((ListView) race.findViewById(R.id.list)).performItemClick(null, i, 0);
        Host.settle();
        ChevalActivity horse = (ChevalActivity) Host.top();
        long horseId = race.race.runners.get(i).cheval.id;
        assertTrue(Host.texts(horse.findViewById(R.id.cheval_name)).get(0).endsWith(
                race.race.runners.get(i).cheval.name.toUpperCase()));

        horse.onOptionsItemSelected(new RoboMenuItem(R.id.menu_alert));
        // The stub records what each user's alert request sent, keyed by the app's UUID; it stays
        // null until the request arrives.
        until(() -> server.alertsOf(AppPreferences.getUUID(app)) != null);
        Map<String, String> sent = server.alertsOf(AppPreferences.getUUID(app));
        assertEquals(String.valueOf(horseId), sent.get("list_chevaux"));
        assertEquals(GCMRegistrar.getRegistrationId(app), sent.get("token"));

        // Five followed horses with this one fifth; following again hits the limit.
        app.getSharedPreferences("PREFS", 0).edit().putString("liste_chevaux", "1,2,3,4," + horseId).commit();
        horse.onOptionsItemSelected(new RoboMenuItem(R.id.menu_alert));
        Host.settle();
        assertEquals(horse.getString(R.string.limit_alert_races),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Still one request: the second attempt sent nothing.
        assertEquals(1, server.requestCount("insertalertforuser"));
    }

    @Test
    public void withoutPremiumTheReperesStayLockedAndTheTipsButtonOpensNothing() throws Exception {
        StubServer server = Host.server();
        ReunionActivity meeting = openQuinte();
        // Child 1 of each switcher is the locked view without premium.
        assertEquals(1, ((ViewSwitcher) meeting.findViewById(R.id.repere_lock)).getDisplayedChild());
        assertEquals(1, ((ViewSwitcher) meeting.findViewById(R.id.reunion_lock)).getDisplayedChild());
        // Locked reperes are not even requested from the server.
        assertEquals(0, server.requestCount("getchevauxreperes"));

        CourseDetailActivity race = openRace(meeting);
        race.findViewById(R.id.btn_pronos).performClick();
        Host.settle();
        // The tips button opens no activity; it shows the premium dialog instead.
        assertSame(race, Host.top());
        assertEquals(race.getString(R.string.premium_needed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void withPremiumTheMeetingShowsItsReperes() throws Exception {
        Host.server();
        // A monthly premium starting now, granted before the meeting opens so its screen loads
        // unlocked.
        AppPreferences.grantPremium(RuntimeEnvironment.getApplication(), PremiumType.PREMIUM_MONTH, System.currentTimeMillis());
        ReunionActivity meeting = openQuinte();
        TextView reperes = (TextView) meeting.findViewById(R.id.chevaux_repere);
        // The reperes come from a separate request, so the text fills in later than the race list.
        until(() -> reperes.getText().length() > 0);
        assertEquals(0, ((ViewSwitcher) meeting.findViewById(R.id.repere_lock)).getDisplayedChild());
        assertTrue(reperes.getText().toString().startsWith("C"));
        meeting.findViewById(R.id.linearReperes).performClick();
        // A tap on the reperes block shows the same text in a dialog.
        assertEquals(reperes.getText().toString(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
