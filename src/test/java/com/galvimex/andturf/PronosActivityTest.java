/*
 * Robolectric tests that open PronosActivity with a Race in its Intent and compare what it shows
 * with the tips JSON the same URL returns. The race comes from RapportActivityTest.reunionAndRace
 * and the expected data from RapportActivityTest.get, so the screen and the test read the same
 * server answers. One test walks the pager's two pages: the runner list and the video page's play
 * button. The other makes the tips request fail and follows the dialog until the screen closes.
 */
package com.galvimex.andturf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.galvimex.andturf.bo.Race;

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
public class PronosActivityTest {

    /** As CourseDetailActivity's btn_pronos opens it. */
    private static PronosActivity openPronos(Race race) throws Exception {
        // The key raceExtra has to match the one the screen reads its race from.
        return Host.launch(PronosActivity.class, new Intent().putExtra("raceExtra", race));
    }

    @Test
    public void tipsListTheRunnersAndTheVideoTabPlaysTheVideo() throws Exception {
        // Host.server is started before reunionAndRace and get are called, since both read their
        // JSON over HTTP.
        Host.server();
        // Race 3 of yesterday's first meeting has a tips video.
        Race race = (Race) RapportActivityTest.reunionAndRace(3)[1];
        JSONObject data = RapportActivityTest.get("http://www.racedata.example/pocketurfexport/pocketurfgetpronotexte/"
                + race.id + ".ijson").getJSONObject("data");
        PronosActivity activity = openPronos(race);
        assertEquals(List.of("PRONO", "VIDÉOS"), Host.texts(activity.findViewById(R.id.tabPageIndicator)));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        View videos = null;
        ListView list = null;
        // The pages are told apart by type, not by index: the ListView is the tips page and any
        // other child is taken to be the videos page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page instanceof ListView) {
                list = (ListView) page;
            } else {
                videos = page;
            }
        }
        JSONArray tips = data.getJSONArray("prono_text");
        List<String> names = new ArrayList<>();
        // Each laid-out row's second text is taken as the horse name, and names.get(i) below
        // assumes every tip has a row among the list's children.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(Host.texts(list.getChildAt(i)).get(1));
        }
        // The count is checked on the adapter, and the names are checked in order, so rows must
        // keep the server's order.
        assertEquals(tips.length(), list.getAdapter().getCount());
        for (int i = 0; i < tips.length(); i++) {
            assertEquals(tips.getJSONObject(i).getJSONObject("cheval").getString("cheval_nom"), names.get(i));
        }
        videos.findViewById(R.id.image_play).performClick();
        // Robolectric records activities started from the application instead of running them, so
        // the Intent fired by the play button is read back here.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(data.getJSONObject("prono_video").getString("media_url_video"), play.getDataString());
    }

    @Test
    public void raceWithoutTipsShowsTheDialogThatClosesTheScreen() throws Exception {
        // Only the next tips request is set to answer 404, so the screen opens with no tips to
        // show.
        Host.server().failNext("getpronotexte", 404);
        PronosActivity activity = openPronos((Race) RapportActivityTest.reunionAndRace(2)[1]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.aucun_prono_disponible), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settle runs the work the click queued before isFinishing and the top activity are
        // checked.
        Host.settle();
        assertTrue(activity.isFinishing());
        assertFalse(Host.top() instanceof PronosActivity);
    }
}
