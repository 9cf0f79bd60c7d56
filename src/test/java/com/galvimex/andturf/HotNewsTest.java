/*
 * Tests the hot-news screen's two pager tabs against the stub server, which Host.server() restarts
 * for each test. Each test launches HotNewsActivity through Host, finds a tab's list by its
 * fragment tag, and counts the server's requests per path to check which pages were fetched.
 * Host.settle() runs after every action so that the loads, started activities and looper work have
 * finished before the asserts. The tests cover paging on scroll, the empty-feed row, reload after
 * an empty page, refresh after recreation and opening an article.
 */
package com.galvimex.andturf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.andturf.abstracts.IListView;
import com.galvimex.andturf.abstracts.LoadMoreAdapter;
import com.galvimex.andturf.adapters.NewsPagerAdapter;
import com.galvimex.andturf.bo.Article;
import com.galvimex.andturf.listviews.HotNewsListView;
import com.galvimex.andturf.listviews.NewsFeedListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HotNewsTest {

    /**
     * FragmentPagerAdapter tags each page's fragment as "android:switcher:" plus the pager's view
     * id and the position, so page 0 is the feed tab and page 1 the hot tab; the fragment must
     * already have a view.
     */
    private static IListView list(HotNewsActivity activity, int page) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
        return (IListView) fragment.getView().findViewById(R.id.list);
    }

    /**
     * Counts the adapter's loaded items, which excludes any loader or no-results row, unlike
     * getCount.
     */
    private static int items(ListView list) {
        return ((LoadMoreAdapter<?>) list.getAdapter()).getItems().size();
    }

    /**
     * With 25 items and the loader row, getCount is 26 and the selection goes to 24, the last
     * item; settling then lets the next page's request finish.
     */
    private static void scrollToEnd(ListView list) throws Exception {
        // The last item at the top: the loader row under it comes into view.
        list.setSelection(list.getAdapter().getCount() - 2);
        Host.settle();
    }

    @Test
    public void eachTabListsItsFirstPageThenLoadsPageTwoAtTheEnd() throws Exception {
        StubServer server = Host.server();
        HotNewsActivity activity = Host.launch(HotNewsActivity.class, new Intent());
        IListView feed = list(activity, 0);
        assertTrue(feed instanceof NewsFeedListView);
        assertEquals(25, items(feed));
        // Request paths end in the page number, so "/1" and "/2" tell the first and second pages
        // apart.
        assertEquals(1, server.requestCount("getinfos/0/0/25/1"));
        scrollToEnd(feed);
        assertEquals(1, server.requestCount("getinfos/0/0/25/2"));
        assertTrue(items(feed) > 25);

        // Checking the radio button is what moves the pager; the test then checks for position 1.
        activity.tabs.check(R.id.alertes_button);
        Host.settle();
        assertEquals(1, activity.pager.getCurrentItem());
        IListView hot = list(activity, 1);
        assertTrue(hot instanceof HotNewsListView);
        assertEquals(25, items(hot));
        scrollToEnd(hot);
        // The hot tab pages through its own path, so a page-two request there proves the scroll
        // reached this list and not the feed.
        assertEquals(1, server.requestCount("en_direct_des_hippodromes/25/2"));
        assertTrue(items(hot) > 25);

        // The ticker leads here: a tap on it opens no second news screen.
        activity.findViewById(R.id.alerts_bar).performClick();
        Host.settle();
        // The same instance on top means the click started no activity, or one that Host cleared
        // back to this one.
        assertSame(activity, Host.top());
    }

    @Test
    public void anEmptyFeedShowsTheNoResultsRow() throws Exception {
        // Arms the stub before launch so that the very first page-one answer comes back with
        // status 200 and, as this test expects, no items.
        Host.server().failNext("getinfos/0/0/25/1", 200);
        HotNewsActivity activity = Host.launch(HotNewsActivity.class, new Intent());
        IListView feed = list(activity, 0);
        assertEquals(1, feed.getAdapter().getCount());
        // View type 2 marks the no-results row, so a count of 1 here is that row alone, not one
        // article.
        assertEquals(2, feed.getAdapter().getItemViewType(0));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_results),
                ((TextView) feed.getChildAt(0)).getText().toString());
    }

    @Test
    public void aReloadWithNothingOnPageOneClearsTheRowsAndTheNextReloadPagesAgain() throws Exception {
        StubServer server = Host.server();
        HotNewsActivity activity = Host.launch(HotNewsActivity.class, new Intent());
        IListView feed = list(activity, 0);
        // Only the next page-one answer is affected, so the reload after this one gets a full page
        // again.
        server.failNext("getinfos/0/0/25/1", 200);
        feed.reload();
        Host.settle();
        // The reload has replaced the 25 rows already loaded, leaving only the no-results row.
        assertEquals(1, feed.getAdapter().getCount());
        assertEquals(2, feed.getAdapter().getItemViewType(0));

        feed.reload();
        Host.settle();
        assertEquals(25, items(feed));
        // Position 25 follows the 25 items; type 1 there is the row that asks for more, which the
        // scroll below needs to trigger page two.
        assertEquals(1, feed.getAdapter().getItemViewType(25));
        scrollToEnd(feed);
        assertEquals(1, server.requestCount("getinfos/0/0/25/2"));
    }

    @Test
    public void afterRecreationARefreshReloadsTheListsThePagerShows() throws Exception {
        StubServer server = Host.server();
        // Built directly rather than through Host.launch, so Host's own activity stack does not
        // track this controller.
        ActivityController<HotNewsActivity> controller = Robolectric.buildActivity(HotNewsActivity.class).setup();
        Host.settle();
        // A rotation: the fragment manager restores both pages.
        controller.recreate();
        Host.settle();
        // Loads are counted after recreation, so only the refresh's own request is measured.
        int loads = server.requestCount("getinfos/0/0/25/1");
        ((NewsPagerAdapter) controller.get().pager.getAdapter()).refresh();
        Host.settle();
        // Exactly one more page-one request means the refresh reached the recreated feed list
        // once.
        assertEquals(loads + 1, server.requestCount("getinfos/0/0/25/1"));
    }

    @Test
    public void anItemOpensItsArticleWhoseMailButtonSharesTheTitle() throws Exception {
        Host.server();
        HotNewsActivity activity = Host.launch(HotNewsActivity.class, new Intent());
        IListView feed = list(activity, 0);
        // The adapter item is read before the click so the detail screen can be checked against
        // it.
        Article article = (Article) feed.getAdapter().getItem(0);
        feed.performItemClick(feed.getChildAt(0), 0, 0);
        Host.settle();
        AlertesDetailActivity detail = (AlertesDetailActivity) Host.top();
        // The detail screen shows the title with its HTML markup removed, so the expected text
        // goes through Html.fromHtml as well.
        String title = Html.fromHtml(article.getTitle()).toString();
        assertEquals(title, ((TextView) detail.findViewById(R.id.title)).getText().toString());

        // A mail app is installed, so the mail button offers the mail intent.
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        // Matching ACTION_SENDTO with a mailto scheme is what lets the package manager resolve the
        // mail button's intent to the fake app.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
        detail.findViewById(R.id.mail).performClick();
        // Read straight from the shadow without settling, so Host never launches it; the started
        // intent carries the mail intent in EXTRA_INTENT.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The subject holds the raw title, not the stripped text the screen shows.
        assertEquals(article.getTitle(), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
