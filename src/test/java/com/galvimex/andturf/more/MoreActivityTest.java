/*
 * Robolectric tests of the More menu and the screens it opens. Each test sets up the stub server
 * with Host.server(), launches a screen through Host, acts on its views, and then checks either
 * which activity Host.top() reports or which intent the application recorded. Rows are tapped
 * through tap, and intents meant for other apps are read back with started().
 */
package com.galvimex.andturf.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.andturf.Host;
import com.galvimex.andturf.ProgramActivity;
import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.PronoVideo;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.andturf.helpers.PremiumType;
import com.galvimex.andturf.helpers.ShareIntents;
import com.galvimex.res.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /**
     * Passes a real row view built by the adapter's getView rather than null, so an item-click
     * listener that reads the clicked view gets one; the id argument is 0.
     */
    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /** The intent the screen has just started (taken off the queue before Host looks for a handler). */
    private static Intent started() {
        // Each call removes one intent from Robolectric's queue, so two calls in a row see two
        // successive starts; it returns null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        Host.server();
        Context context = RuntimeEnvironment.getApplication();
        // Premium is granted first so that the video row at index 1 opens its screen instead of
        // the premium dialog tested below.
        AppPreferences.grantPremium(context, PremiumType.PREMIUM_MONTH, System.currentTimeMillis());
        MoreActivity more = Host.launch(MoreActivity.class, new Intent());
        // The array order must match the adapter's row order, since row i is expected to open
        // screens[i].
        Class<?>[] screens = {ProgramActivity.class, PronosVideosActivity.class, AudiotelActivity.class,
                ShareActivity.class, CreditActivity.class, MonCompteActivity.class, LexiqueActivity.class};
        assertEquals(screens.length, more.namesListView.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            tap(more.namesListView, i);
            Host.settle();
            assertEquals(screens[i], Host.top().getClass());
            // Finishing the opened screen and settling returns to the same MoreActivity instance,
            // so every tap in the loop starts from the menu.
            Host.top().finish();
            Host.settle();
            assertSame(more, Host.top());
        }
    }

    @Test
    public void videoRowWithoutPremiumShowsTheDialog() throws Exception {
        Host.server();
        MoreActivity more = Host.launch(MoreActivity.class, new Intent());
        // Row 1 is the video row; with no premium granted, the screen stays on More and shows the
        // premium_needed dialog.
        tap(more.namesListView, 1);
        Host.settle();
        assertSame(more, Host.top());
        assertEquals(more.getString(R.string.premium_needed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void videoTipOpensItsDetailAndItsVideo() throws Exception {
        Host.server();
        PronosVideosActivity videos = Host.launch(PronosVideosActivity.class, new Intent());
        ListView list = videos.findViewById(R.id.list);
        assertTrue(list.getAdapter().getCount() > 0);
        PronoVideo video = (PronoVideo) list.getAdapter().getItem(0);
        tap(list, 0);
        Host.settle();
        Activity details = Host.top();
        assertEquals(PronosVideosDetailsActivity.class, details.getClass());
        // The details screen uses the video's course as its title and formats its mediaCaption
        // into prono_video_commentaire_s.
        assertEquals(video.course, details.getTitle().toString());
        assertEquals(details.getString(R.string.prono_video_commentaire_s, video.mediaCaption),
                ((TextView) details.findViewById(R.id.text)).getText().toString());
        details.findViewById(R.id.image_play).performClick();
        // The play button's ACTION_VIEW on the video URL is taken straight off the queue with
        // started().
        Intent play = started();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(video.mediaUrlVideo, play.getDataString());
    }

    @Test
    public void glossaryListsItsEntries() throws Exception {
        Host.server();
        LexiqueActivity lexique = Host.launch(LexiqueActivity.class, new Intent());
        // The glossary screen is expected to list exactly 21 entries.
        assertEquals(21, ((ListView) lexique.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void shareButtonsStartIntentsWithTheStoreLink() throws Exception {
        Host.server();
        Context context = RuntimeEnvironment.getApplication();
        // The last string passed to getIntent, ID+Editions, reappears in the developer-page URL
        // checked below.
        ShareActivity share = Host.launch(ShareActivity.class, ShareActivity.getIntent(context, ShareActivity.class,
                "UA-XXXXXXXX-X", "x-oauthflow-twitter-andturf://callback", "x-oauthflow-twitter-andturf", "",
                "ID+Editions"));
        String store = ShareIntents.getPlayStoreUrl();
        // The app tag button opens the ShareIntents store URL directly, without a chooser.
        share.findViewById(R.id.bar_tag_app).performClick();
        assertEquals(store, started().getDataString());
        // Each goes through a chooser of the apps taking text, so none starts an intent no app takes.
        for (int bar : new int[] {R.id.bar_mail, R.id.bar_twitter, R.id.bar_facebook}) {
            share.findViewById(bar).performClick();
            Intent chooser = started();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The intent wrapped in the chooser carries the plain-text share, whose text must
            // include the store link.
            Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", shared.getType());
            assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(store));
        }
        share.findViewById(R.id.bar_report_bug).performClick();
        // The bug-report subject is share_report_bug_app filled with app_name, and it too is read
        // from the intent inside the chooser.
        assertEquals(share.getString(R.string.share_report_bug_app, share.getString(R.string.app_name)),
                ((Intent) started().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));
        // The developer-page button is found as the last child of the container holding bar_mail,
        // so reordering that layout changes which view this step taps.
        ViewGroup bars = (ViewGroup) share.findViewById(R.id.bar_mail).getParent();
        bars.getChildAt(bars.getChildCount() - 1).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=ID+Editions", started().getDataString());
        // The share list (ShareFragment): its header opens this app's store page.
        share.findViewById(ViewIds.VIEW_HEADER).performClick();
        // The header's link is built from the package name, so it follows whatever application id
        // the test build uses.
        assertEquals("https://play.google.com/store/apps/details?id=" + share.getPackageName(),
                started().getDataString());
    }
}
