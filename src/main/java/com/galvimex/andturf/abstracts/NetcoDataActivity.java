/*
 * Base for screens that load data through the request framework: like the plain base activity it
 * sets the content view, styles the action bar, runs analytics and wires navigation, and it also
 * routes request results to Navigation and maps WorkerType values to request ids by ordinal. A
 * click on the alerts bar opens the hot-news screen, and other clicks open sections. On resume it
 * requests GET_FIL_INFOS at most once per UPDATE_FREQUENCY. A static helper configures and shows
 * an ad banner inside a given container.
 */
package com.galvimex.andturf.abstracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.activity.ActionBarCompatDataActivity;
import com.foxykeep.datadroid.util.KTime;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.galvimex.andturf.HotNewsActivity;
import com.galvimex.andturf.R;
import com.galvimex.andturf.data.RequestFinishedListener;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.ActionBarStyler;
import com.galvimex.andturf.helpers.Navigation;

import fr.netcosport.netcomob.AdBannerParam;
import fr.netcosport.netcomob.MakeBanner;

public abstract class NetcoDataActivity extends ActionBarCompatDataActivity implements View.OnClickListener, ActivityContract, RequestFinishedListener {

	/**
	 * 5 * 60 * 1000 = 300000, five minutes counted in milliseconds.
	 */
	public static final int UPDATE_FREQUENCY = 5 * 60 * 1000; //5 minutes entre 2 maj d'état du FIL
	protected GoogleAnalyticsTracker mAppTrack;
	/**
	 * Time of the last GET_FIL_INFOS request; -1 means none yet, so the first resume always loads.
	 */
	private long lastUpdate = -1;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		onCreate(savedInstanceState, true);
	}

	protected void onCreate(final Bundle savedInstanceState, final boolean applyStyle) {
		super.onCreate(savedInstanceState);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			setContentView();
		
		if (applyStyle)
			ActionBarStyler.applyStyle(getSupportActionBar());

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			setContentView();

		mAppTrack = GoogleAnalyticsTracker.getInstance();
		mAppTrack.startNewSession("UA-XXXXXXXX-X", 20, this);

		initBottomBar();
		
        // The alerts bar is optional in the layout; when it is there, this activity handles its
        // clicks in onClick.
        final View alertsBar = findViewById(R.id.alerts_bar);
        if (alertsBar != null)
            alertsBar.setOnClickListener(this);
	}

	protected void initBottomBar() {
		if (hasTopBar()) {
			final ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
			Navigation.setupTopBar(getActivityType(), this, rootView.getChildAt(0));
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return Navigation.navigateUp(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(final View v) {
		if (v.getId() == R.id.alerts_bar) {
			startActivity(new Intent(this, HotNewsActivity.class));
		} else {
			Navigation.openSection(this, v);
		}
	}

	public void gaTrackPage(final String page) {
		if (mAppTrack != null && page != null && page.length() > 1) {
			StringBuilder pageBuilder = new StringBuilder(getPackageName().substring(getPackageName().lastIndexOf('.') + 1)).append('/').append(page);
			mAppTrack.trackPageView(pageBuilder.toString());
		}
	}

	@SuppressWarnings("deprecation")
	public static void initActivityAds(final Activity context, final int rootId) {
		final Display display = context.getWindowManager().getDefaultDisplay();

		AdBannerParam.setmContext(context);
		AdBannerParam.setmBannerHeadText("", -1);
		AdBannerParam.setDimension(display.getWidth(), display.getHeight() / 6);
		AdBannerParam.setBannerPosition(201);
		AdBannerParam.setZoneId("ZONE_ID_PLACEHOLDER");
		AdBannerParam.setBannerType(100);

		StringBuilder builder = new StringBuilder();
		builder.append("http://ad-site.example"); // site name
		builder.append("&model=");
		builder.append(android.os.Build.MODEL.replaceAll(" ", "%20"));
		builder.append("&system=");
		builder.append("Android");
		builder.append("&systemversion=");
		builder.append(android.os.Build.VERSION.RELEASE);

		// reseau
		final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network, no site name is set and no banner is created. A network that is
		// neither Wi-Fi nor mobile still gets a banner, but without the reseau parameter.
		if (activeNetInfo != null) {
			if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				builder.append("&reseau=wifi");
			} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				builder.append("&reseau=3g");
			}

			AdBannerParam.setSiteName(builder.toString());
			// The banner attaches itself to the view found under rootId, so that id must exist in
			// the activity's current layout.
			new MakeBanner(context, (ViewGroup) context.findViewById(rootId));
		}
	}

	@Override
	public void onRequestFinishedError(final int requestId, Bundle resultData) {
		Navigation.dispatchError(this, requestId, resultData);
	}

	@Override
	public void onRequestFinishedSuccess(final int requestId, Bundle resultData) {
		Navigation.dispatchSuccess(this, requestId, resultData);
	}

	public void loadRequest(final WorkerType workerType, final Bundle bundle) {
		loadRequest(workerType, bundle, false);
	}

	public void loadRequest(final WorkerType workerType, final Bundle bundle, final boolean forceLoad) {
		// Request ids are WorkerType ordinals, which is what saveInSoftMemoryRequest relies on
		// when it maps an id back to its type.
		loadRequest(workerType.ordinal(), bundle, forceLoad);
	}

	public void invalidateRequest(final WorkerType workerType) {
		invalidateRequest(workerType.ordinal());
	}

	@Override
	public boolean saveInSoftMemoryRequest(final int requestId) {
		// The id must be a valid ordinal, or the array lookup throws. Only request types marked
		// premium are kept in soft memory.
		return WorkerType.values()[requestId].getPremium();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (mAppTrack != null)
			mAppTrack.stopSession();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// gaTrackPage ignores a null page name, so no null check is needed here.
		gaTrackPage(getGoogleAnalyticsPageName());

		// Reloads when nothing has been loaded yet or when more than 300000 has passed since the
		// last load. Example: resumed 200000 after the last load, it skips; at 301000, it reloads
		// and resets the timestamp.
		if ((lastUpdate == -1) || (KTime.currentTime() - lastUpdate > UPDATE_FREQUENCY)) {
			lastUpdate = KTime.currentTime();
			loadRequest(WorkerType.GET_FIL_INFOS, null);
		}
	}
}
