/*
 * Screen that offers ways to share or promote the app and records the visit with Google Analytics.
 * onCreate sets up the layout, action bar, top bar and tracker. It then reads the extras written
 * by getIntent and binds each share button to its listener class. A tracking id found in the
 * extras starts a second session with that id. onResume records the page, and actionOtherApps
 * opens the developer's store page named by the market extra.
 */
package com.galvimex.andturf.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.galvimex.andturf.R;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.helpers.ActionBarStyler;
import com.galvimex.andturf.helpers.Navigation;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * getIntent writes all five extra keys, but onCreate reads only the analytics id, the website
     * and the market name.
     */
    public static final String EXTRA_GOOGLE_ANALYTICS_UA = "EXTRA_GOOGLE_ANALYTICS_UA";
    public static final String EXTRA_TWITTER_OAUTH_CALLBACK = "EXTRA_TWITTER_OAUTH_CALLBACK";
    public static final String EXTRA_TWITTER_OAUTH_SCHEME = "EXTRA_TWITTER_OAUTH_SCHEME";
    public static final String EXTRA_WEBSITE = "EXTRA_WEBSITE";
    public static final String EXTRA_MARKET_NAME = "EXTRA_MARKET_NAME";
    private static final String GA_PAGENAME = "Share";
    public static final String BASE_PLAY_STORE = "https://play.google.com/store/apps";
    /**
     * Filled with BASE_PLAY_STORE and the developer name; a name "Foo" gives BASE_PLAY_STORE
     * followed by "/developer?id=Foo".
     */
    public static final String OTHER_APPS_MARKET = "%s/developer?id=%s";
    private String marketDeveloperName;

    private String googleAnalyticsUA = null;
    private String webSiteUrl = null;

    /**
     * Packs the caller's values under the EXTRA_ keys for the given class; MoreItemClickListener
     * uses it to build the intent that opens this screen.
     */
    public static Intent getIntent(Context context, Class<?> cls,
            String googleAnalyticsUA, String twitterOAuthCallback, String twitterOAuthScheme,
            String pWebSiteUrl, String marketName) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_GOOGLE_ANALYTICS_UA, googleAnalyticsUA);
        intent.putExtra(EXTRA_TWITTER_OAUTH_CALLBACK, twitterOAuthCallback);
        intent.putExtra(EXTRA_TWITTER_OAUTH_SCHEME, twitterOAuthScheme);
        intent.putExtra(EXTRA_WEBSITE, pWebSiteUrl);
        intent.putExtra(EXTRA_MARKET_NAME, marketName);
        return intent;
    }

    private Context mContext;
    protected GoogleAnalyticsTracker mAppTrack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 11+ the content view is set before the action bar is styled, on older versions after it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setContentView(R.layout.layout_share);
        }
        ActionBarStyler.applyStyle(getSupportActionBar());

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            setContentView(R.layout.layout_share);
        }
        mAppTrack = GoogleAnalyticsTracker.getInstance();
        // The old analytics API takes the dispatch period in seconds, so events are sent every 20
        // seconds; this session starts before any extras are read.
        mAppTrack.startNewSession("UA-XXXXXXXX-X", 20, this);
        // The top bar setup needs the content view, which both version branches above have set by
        // this point.
        initBottomBar();
        setTitle(getString(R.string.share_title));
        Intent intent = getIntent();
        googleAnalyticsUA = intent.getStringExtra(EXTRA_GOOGLE_ANALYTICS_UA);
        webSiteUrl = intent.getStringExtra(EXTRA_WEBSITE);
        marketDeveloperName = intent.getStringExtra(EXTRA_MARKET_NAME);

        // An id taken from the extras starts a new session with that id; an empty or missing id
        // leaves the fixed one in place.
        if (!TextUtils.isEmpty(googleAnalyticsUA)) {
            mAppTrack = GoogleAnalyticsTracker.getInstance();
            mAppTrack.startNewSession(googleAnalyticsUA, 20, this);
        }
        mContext = this;
        setShareListeners();
    }

    protected void setShareListeners() {
        // The report text template is filled with the app name before it is handed to its
        // listener.
        String reportBugText = getString(
                R.string.share_report_bug_app, getString(R.string.app_name));
        findViewById(R.id.bar_report_bug)
                .setOnClickListener(new ReportBugClickListener(this, reportBugText));
        // Each share button gets its own listener object holding this activity.
        findViewById(R.id.bar_tag_app).setOnClickListener(new TagAppClickListener(this));
        findViewById(R.id.bar_twitter).setOnClickListener(new TwitterShareClickListener(this));
        findViewById(R.id.bar_facebook).setOnClickListener(new FacebookShareClickListener(this));
        findViewById(R.id.bar_mail).setOnClickListener(new ShareMailClickListener(this));
    }

    protected void initBottomBar() {
        // The first child of the content frame is the root of layout_share, which is handed to the
        // top bar setup.
        Navigation.setupTopBar(ActivityType.SHARE, this,
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    public void actionOtherApps(View view) {
        // A null market name is formatted as the text "null", giving an id of "null" in the
        // address.
        goWeb(String.format(OTHER_APPS_MARKET, BASE_PLAY_STORE, marketDeveloperName));
    }

    private void goWeb(String url) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        // The viewer is chosen by the system from the URL's scheme.
        webIntent.setData(Uri.parse(url));
        startActivity(webIntent);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so each return to the screen records another page view.
        gaTrackPage(GA_PAGENAME);
        super.onResume();
    }

    /**
     * The path is the last package segment, then "/" and the page. Example:
     * "com.galvimex.andturf" with "Share" gives "andturf/Share". A package with no dot is used
     * whole. Pages of length 0 or 1 are skipped.
     */
    public void gaTrackPage(String pStrPage) {
        if (mAppTrack != null && pStrPage != null && pStrPage.length() > 1) {
            StringBuilder lStrTrack = new StringBuilder(
                    getPackageName().substring(getPackageName().lastIndexOf('.') + 1));
            lStrTrack.append("/").append(pStrPage);
            mAppTrack.trackPageView(lStrTrack.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Navigation gets the first chance at the item, such as the up action; anything it does
        // not handle falls through to the default handling.
        if (Navigation.navigateUp(this, item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Clicks sent to this activity are passed to Navigation together with the clicked view.
        Navigation.openSection(this, v);
    }
}
