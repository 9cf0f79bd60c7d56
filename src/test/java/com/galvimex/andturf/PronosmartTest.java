/*
 * Robolectric tests of the Pronosmart feature: the two-day list of meetings, the screen that ranks
 * a race's six best runners from six weighted criteria, and that screen's first-use tutorial.
 * setUp starts Host.server and grants premium, so each test reaches these screens directly.
 * Expected values are fetched with get from the endpoints the app calls. rank recomputes the trot
 * ranking the screen should give when the first criterion is weighted, so a test can find a race
 * whose order really changes. await polls for slow answers, and numbers and shown turn the
 * server's pronos and the screen's six result slots into comparable lists of PMU numbers.
 */
package com.galvimex.andturf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.foxykeep.datadroid.util.KTime;
import com.galvimex.andturf.bo.PronosmartList;
import com.galvimex.andturf.helpers.PremiumType;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.andturf.pronosmart.PronosmartActivity;
import com.galvimex.andturf.views.PronosmartSeekBar;
import com.galvimex.andturf.worker.GetPronosmartListWorker;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PronosmartTest {

    /**
     * get appends the endpoint name and ".ijson" right after this prefix, with no slash, so the
     * paths passed to get start with the endpoint name.
     */
    private static final String SERVER = "http://www.racedata.example/pocketurfexport/pocketurf";
    private static final int[] SEEKS = { R.id.seek_first, R.id.seek_second, R.id.seek_third, R.id.seek_fourth,
        R.id.seek_fifth, R.id.seek_sixth };
    /** The Prono keys behind the six seek bars, in their order, for trot races. */
    private static final String[] TROT_KEYS = { "forme_jockey", "forme_entraineur", "gain_moyens_par_course",
        "reussite_deferrage", "reduction_kilometrique", "reussite_parcours" };

    @Before
    public void setUp() throws Exception {
        Host.server();
        // Premium is granted from the current time before each test; without it the Pronosmart
        // button leads to the offers dialog first, as SubscriptionTest.openOffers shows.
        AppPreferences.grantPremium(RuntimeEnvironment.getApplication(), PremiumType.PREMIUM_MONTH,
                KTime.currentTime());
    }

    @Test
    public void listShowsBothDaysAndARaceOpensItsSixBest() throws Exception {
        JSONObject days = get("getreunionscourses").getJSONObject("data");
        Activity reunion = Host.launch(ReunionActivity.class, new Intent());
        reunion.findViewById(R.id.pronosmart_button).performClick();
        Host.settle();
        PronosmartListActivity list = (PronosmartListActivity) Host.top();
        ViewPager pager = (ViewPager) list.findViewById(R.id.pager);
        // The pager gets its two day pages only once the list request answers, which may take
        // longer than one settle, hence await.
        await(() -> pager.getChildCount() == 2);

        RadioGroup tabs = (RadioGroup) list.findViewById(R.id.tabs);
        // Tabs and pager are linked both ways: checking the tomorrow tab moves the pager to page
        // 1, and moving the pager to page 0 checks the today tab.
        tabs.check(R.id.tomorrow_button);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(R.id.today_button, tabs.getCheckedRadioButtonId());

        // each page shows one day's meetings, with their races, as the server gives them
        List<String> expected = new ArrayList<>();
        for (String day : new String[] { "today", "tomorrow" }) {
            expected.add(summary(days.getJSONArray(day)));
        }
        ExpandableListView today = null;
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            ExpandableListView page = (ExpandableListView) pager.getChildAt(i);
            pages.add(summary(page));
            // Child order in the pager need not be page order, so today's page is picked out by
            // matching its summary against the server's today summary.
            today = expected.get(0).equals(pages.get(i)) ? page : today;
        }
        // The two days must differ, or matching by summary could not tell the pages apart; the set
        // comparison then checks both pages whatever their child order.
        assertNotEquals(expected.get(0), expected.get(1));
        assertEquals(new HashSet<>(expected), new HashSet<>(pages));

        JSONObject race = days.getJSONArray("today").getJSONObject(0).getJSONArray("courses").getJSONObject(0);
        today.expandGroup(0);
        // After group 0 is expanded, flat position 0 is the meeting header and position 1 is its
        // first race, the same race read from the JSON above.
        today.performItemClick(null, 1, 0);
        Host.settle();
        PronosmartActivity builder = (PronosmartActivity) Host.top();
        await(() -> builder.findViewById(R.id.loader).getVisibility() == View.GONE);
        // With -1 as the default, a missing extra fails against any real course id.
        assertEquals(race.getLong("course_id"), builder.getIntent().getLongExtra("CourseIdExtra", -1));
        JSONObject flux = get("getpronosmart/" + race.getLong("course_id")).getJSONObject("flux");
        assertEquals(flux.getString("course_nom"), text(builder, R.id.courseName));
        assertEquals(numbers(flux.getJSONArray("prono")), shown(builder));
    }

    @Test
    public void listWithoutTomorrowKeepsToday() throws Exception {
        JSONObject body = get("getreunionscourses");
        body.getJSONObject("data").remove("tomorrow");
        PronosmartList list = new GetPronosmartListWorker(RuntimeEnvironment.getApplication())
                .parseJson(body.toString(), new Bundle()).getParcelable("result");
        assertEquals(body.getJSONObject("data").getJSONArray("today").length(), list.todayItems.size());
        assertTrue(list.tomorrowItems.isEmpty());
    }

    @Test
    public void newPronoRanksByTheWeightsAndResetGivesTheServerRankingBack() throws Exception {
        // a trot race whose ranking changes when the first criterion (driver form) weighs a quarter
        JSONObject flux = null;
        List<JSONObject> weighted = null;
        long raceId = 0;
        JSONObject days = get("getreunionscourses").getJSONObject("data");
        for (String day : new String[] { "today", "tomorrow" }) {
            JSONArray meetings = days.getJSONArray(day);
            // The loop conditions test weighted, so once a race qualifies no further race is
            // fetched in either day and the first match is kept.
            for (int m = 0; m < meetings.length() && weighted == null; m++) {
                JSONArray races = meetings.getJSONObject(m).getJSONArray("courses");
                for (int r = 0; r < races.length() && weighted == null; r++) {
                    JSONObject f = get("getpronosmart/" + races.getJSONObject(r).getLong("course_id"))
                            .getJSONObject("flux");
                    List<JSONObject> w = rank(f.getJSONArray("prono"), 25);
                    // A race qualifies if it is trot (discipline T), has at least six pronos, and
                    // its top six ranked with weight 25 differ from the server's top six; a runner
                    // whose lead rests on driver form can drop once that term counts only a
                    // quarter.
                    if (f.getString("discipline").equals("T") && w.size() >= 6
                            && !numbers(new JSONArray(w)).equals(numbers(f.getJSONArray("prono")))) {
                        flux = f;
                        weighted = w;
                        raceId = races.getJSONObject(r).getLong("course_id");
                    }
                }
            }
        }
        PronosmartActivity builder = Host.launch(PronosmartActivity.class,
                new Intent().putExtra("CourseIdExtra", raceId));
        await(() -> builder.findViewById(R.id.loader).getVisibility() == View.GONE);
        List<Integer> server = numbers(flux.getJSONArray("prono"));
        // Before any change, the screen shows the server's order and, for trot, the forme_driver
        // label as the first criterion.
        assertEquals(server, shown(builder));
        assertEquals(builder.getString(R.string.forme_driver), text(builder, R.id.first_criteria));

        // Two rounds check that weighting and reset can be repeated: each round ranks with the
        // weight, resets the bar to position 3 and ranks back to the server's order.
        for (int round = 0; round < 2; round++) {
            ((PronosmartSeekBar) builder.findViewById(R.id.seek_first)).setProgress(0);
            // Progress 0 on the first bar is expected to weight driver form at 25, the weight rank
            // used to build weighted.
            builder.findViewById(R.id.new_prono).performClick();
            assertEquals(numbers(new JSONArray(weighted)), shown(builder));
            builder.findViewById(R.id.button_reset).performClick();
            assertEquals(3, ((PronosmartSeekBar) builder.findViewById(R.id.seek_first)).getPosition());
            builder.findViewById(R.id.new_prono).performClick();
            assertEquals(server, shown(builder));
        }

        builder.findViewById(R.id.result_number_1).performClick();
        // Tapping the first result opens a popup tooltip; Robolectric keeps the latest popup on
        // the application, and its text must be the server's first horse name.
        TextView tip = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.galvimex.tooltip.TooltipIdRes.tooltipText);
        assertEquals(flux.getJSONArray("prono").getJSONObject(0).getString("cheval_nom"), tip.getText().toString());
    }

    @Test
    public void tutorialShowsOnFirstUseOnly() throws Exception {
        // Any course id serves here, since only the tutorial text is checked.
        Intent intent = new Intent().putExtra("CourseIdExtra", 1L);
        PronosmartActivity first = Host.launch(PronosmartActivity.class, intent);
        String tuto = first.getString(R.string.pronosmart_tuto);
        assertTrue(Host.texts(first.getWindow().getDecorView()).contains(tuto));
        // Clicking the tutorial text dismisses it, and the second launch shows the dismissal is
        // remembered beyond the first activity.
        find(first, tuto).performClick();
        assertFalse(Host.texts(first.getWindow().getDecorView()).contains(tuto));
        PronosmartActivity second = Host.launch(PronosmartActivity.class, intent);
        assertFalse(Host.texts(second.getWindow().getDecorView()).contains(tuto));
    }

    /** Lets the app work until done: a request's answer may come after Host.settle's quiet time. */
    private static void await(BooleanSupplier done) throws Exception {
        // At most 50 runs of 100 ms, 5 seconds in all; if done never holds, await returns anyway
        // and the caller's next assertion reports it.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Host.runFor(Duration.ofMillis(100));
        }
    }

    /** "name:races" of each meeting, from the server's list or from a page's adapter. */
    private static String summary(JSONArray meetings) throws Exception {
        // Both overloads build the same form, for example "A:8 B:6 " with a trailing space, so a
        // page and a server day compare equal only when names, race counts and meeting order all
        // match.
        StringBuilder b = new StringBuilder();
        for (int g = 0; g < meetings.length(); g++) {
            JSONObject m = meetings.getJSONObject(g);
            b.append(m.getString("reunion_hippodrome")).append(':').append(m.getJSONArray("courses").length()).append(' ');
        }
        return b.toString();
    }

    private static String summary(ExpandableListView page) {
        StringBuilder b = new StringBuilder();
        for (int g = 0; g < page.getExpandableListAdapter().getGroupCount(); g++) {
            // getGroupView is given no view to reuse, so it builds a fresh header whose
            // reunion_name holds the meeting name.
            TextView name = (TextView) page.getExpandableListAdapter().getGroupView(g, false, null, page)
                    .findViewById(R.id.reunion_name);
            b.append(name.getText()).append(':').append(page.getExpandableListAdapter().getChildrenCount(g)).append(' ');
        }
        return b.toString();
    }

    private static TextView find(Activity a, String text) {
        ArrayList<View> out = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the string, ignoring case, so the
        // first hit is right only if the text is unique on screen.
        a.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) out.get(0);
    }

    /** The pronos ranked as the app should with the first trot criterion at the given weight. */
    private static List<JSONObject> rank(JSONArray pronos, int firstWeight) throws Exception {
        // Each score sums the six trot criteria, with -1 counting as 0, the first scaled by
        // firstWeight/100 and the others at full weight; values 8, 10, 10, 10, 10, -1 with weight
        // 25 give 8*25/100 + 40 = 42. The score is written into the array's own objects.
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < pronos.length(); i++) {
            JSONObject p = pronos.getJSONObject(i);
            double score = 0;
            for (int k = 0; k < TROT_KEYS.length; k++) {
                double v = p.getDouble(TROT_KEYS[k]);
                score += v == -1 ? 0 : v * (k == 0 ? firstWeight : 100) / 100;
            }
            p.put("score", score);
            l.add(p);
        }
        // Sorted by descending score; List.sort is stable, so equal scores keep the server's
        // order.
        l.sort(Comparator.comparingDouble(p -> -p.optDouble("score")));
        return l;
    }

    private static List<Integer> numbers(JSONArray pronos) throws Exception {
        List<Integer> l = new ArrayList<>();
        // Takes the first six, or fewer if the array is shorter, to match the six result slots.
        for (int i = 0; i < Math.min(6, pronos.length()); i++) {
            l.add(pronos.getJSONObject(i).getInt("cc_num_pmu"));
        }
        return l;
    }

    private static List<Integer> shown(Activity a) {
        List<Integer> l = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            // The slots result_number_1 to result_number_6 are looked up by resource name, and
            // each holds a result TextView with the runner's number.
            int id = a.getResources().getIdentifier("result_number_" + i, "id", a.getPackageName());
            l.add(Integer.valueOf(((TextView) a.findViewById(id).findViewById(R.id.result)).getText().toString()));
        }
        return l;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JSONObject get(String path) throws Exception {
        // The JSON comes from a plain URL request, which needs the server that setUp starts.
        try (InputStream in = new URL(SERVER + path + ".ijson").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
