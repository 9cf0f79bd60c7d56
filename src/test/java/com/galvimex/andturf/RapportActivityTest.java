/*
 * Robolectric tests of RapportActivity, which shows a finished race's payouts, and of the
 * slideshow it opens. The static helpers get, reunionAndRace and openRapport are also used by
 * PronosActivityTest. They read a meeting's race list, build the Reunion and Race the screens
 * receive as extras, and launch the screen. The payout tests compare the pager pages with the
 * server's bet index and also call GetRapportsWorker.parseJson on edited JSON. The slideshow tests
 * check the gallery and pager against the photo feed, and the dialog shown when there are no
 * photos.
 */
package com.galvimex.andturf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.TextView;

import com.galvimex.andturf.bo.Diapo;
import com.galvimex.andturf.bo.RapportsList;
import com.galvimex.andturf.bo.Race;
import com.galvimex.andturf.bo.Reunion;
import com.galvimex.andturf.worker.GetRapportsWorker;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RapportActivityTest {

    /** A URL of the app's server, read through the proxy setting as the app reads it. */
    static JSONObject get(String url) throws Exception {
        // The whole body is read as UTF-8 and parsed as one JSON object, and try-with-resources
        // closes the stream even when parsing fails.
        try (InputStream in = new URL(url).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Yesterday's first meeting (all its races finished) and its race numbered numPmu. */
    static Object[] reunionAndRace(int numPmu) throws Exception {
        JSONObject data = get("http://www.racing-data.example/pocketurfexport/pocketurfgetcoursesbyreunion/901.ijson")
                .getJSONObject("data");
        JSONArray courses = data.getJSONArray("courses");
        // Races are matched on numPmu, not on their position in the array; the first match wins,
        // and an absent number fails the test with AssertionError.
        for (int i = 0; i < courses.length(); i++) {
            Race race = new Race(courses.getJSONObject(i));
            if (race.numPmu == numPmu) {
                // Index 0 holds the Reunion and index 1 the Race, so callers cast each element.
                return new Object[] {new Reunion(data), race};
            }
        }
        throw new AssertionError("no race " + numPmu);
    }

    /** As RaceItemClickListener opens it for a race with an arrival. */
    static RapportActivity openRapport(int numPmu) throws Exception {
        Host.server();
        Object[] rr = reunionAndRace(numPmu);
        return Host.launch(RapportActivity.class, new Intent().putExtra("ReunionExtra", (Reunion) rr[0])
                .putExtra("RaceExtra", (Race) rr[1]));
    }

    @Test
    public void payoutsListTheServersBetsInBothTabs() throws Exception {
        RapportActivity activity = openRapport(4);
        // index lists the bet names under leturf and pmu, in the order the screen must show them.
        JSONObject index = get("http://www.racing-data.example/pocketurfexport/pocketurfgetrapport/" + activity.race.id
                + ".ijson").getJSONObject("data").getJSONObject("index");
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(List.of("Le Turf", "PMU"), Host.texts(activity.findViewById(R.id.tabPageIndicator)));
        // Each page is added at index 0: put them back in order by their place in the pager.
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        // Once the pager has laid the pages side by side, sorting by left edge gives their page
        // order.
        pages.sort(Comparator.comparingInt(View::getLeft));
        String[] keys = {"leturf", "pmu"};
        // Page 0 must match index.leturf and page 1 index.pmu, in line with the tab titles Le Turf
        // and PMU.
        for (int page = 0; page < 2; page++) {
            ExpandableListView list = pages.get(page).findViewById(R.id.list);
            ExpandableListAdapter adapter = list.getExpandableListAdapter();
            JSONArray bets = index.getJSONArray(keys[page]);
            assertEquals(bets.length(), adapter.getGroupCount());
            for (int i = 0; i < bets.length(); i++) {
                String row = ((TextView) adapter.getGroupView(i, false, null, list)).getText().toString();
                // Each group header must start with the bet name followed by the base stake text;
                // the row is passed as the message so a failure shows what the screen printed.
                assertTrue(row, row.startsWith(bets.getString(i) + " (mise de base"));
            }
        }
    }

    @Test
    public void aBetListedWithoutItsPayoutsKeepsTheOtherBets() throws Exception {
        Host.server();
        JSONObject body = get("http://www.racing-data.example/pocketurfexport/pocketurfgetrapport/"
                + ((Race) reunionAndRace(4)[1]).id + ".ijson");
        JSONObject data = body.getJSONObject("data");
        JSONArray bets = data.getJSONObject("index").getJSONArray("pmu");
        // This removes the payouts of the first listed PMU bet while leaving its name in the
        // index.
        data.getJSONObject("rapports").getJSONObject("pmu").remove(bets.getString(0));
        RapportsList rapports = new GetRapportsWorker(RuntimeEnvironment.getApplication())
                .parseJson(body.toString(), new Bundle()).getParcelable("result");
        // parseJson must still return one entry per listed bet, the first with no results and the
        // second with its own, so one bet without payouts does not drop the others.
        assertEquals(bets.length(), rapports.pmuRapport.size());
        assertEquals(0, rapports.pmuRapport.get(0).results.size());
        assertFalse(rapports.pmuRapport.get(1).results.isEmpty());
    }

    @Test
    public void slideshowButtonOpensTheRacePhotosAndAThumbnailTapMovesThePager() throws Exception {
        RapportActivity rapport = openRapport(1);
        JSONArray photos = get("http://www.racedata.example/pocketurfexport/pocketurfgetdiapo/" + rapport.race.id
                + ".ijson").getJSONArray("flux");
        rapport.findViewById(R.id.diaporama_button).performClick();
        Host.settle();
        DiaporamaActivity diaporama = (DiaporamaActivity) Host.top();
        Gallery gallery = diaporama.gallery;
        assertEquals(photos.length(), diaporama.pager.getAdapter().getCount());
        assertEquals(photos.length(), gallery.getAdapter().getCount());
        for (int i = 0; i < photos.length(); i++) {
            assertEquals(photos.getJSONObject(i).getString("thumb_url"), ((Diapo) gallery.getAdapter().getItem(i)).thumbUrl);
        }
        // Position 2 is the third thumbnail and decides which photo the pager moves to; the view
        // passed is only the click source.
        gallery.performItemClick(gallery.getChildAt(0), 2, 0);
        Host.settle();
        assertEquals(2, diaporama.pager.getCurrentItem());
        assertEquals(2, gallery.getSelectedItemPosition());
    }

    @Test
    public void raceWithoutPhotosShowsTheDialogThenCloses() throws Exception {
        RapportActivity rapport = openRapport(2);
        rapport.findViewById(R.id.diaporama_button).performClick();
        Host.settle();
        // The slideshow screen opens even with no photos; its dialog's positive button then closes
        // it back to the report screen.
        assertTrue(Host.top() instanceof DiaporamaActivity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(rapport.getString(R.string.aucun_diaporama_disponible), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals(rapport, Host.top());
    }
}
