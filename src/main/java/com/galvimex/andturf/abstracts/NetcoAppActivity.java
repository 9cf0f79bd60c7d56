/*
 * Sets up the shared behaviour of the app's plain screens: creation sets the content view,
 * optionally styles the support action bar, starts an analytics session and wires the top bar,
 * while clicks, the up action and page tracking go through the Navigation helper. Subclasses
 * supply the layout, activity type, top-bar flag and page name through ActivityContract. The
 * analytics session opened in onCreate is closed in onDestroy, and a page view is sent on each
 * resume.
 */
package com.galvimex.andturf.abstracts;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.galvimex.andturf.helpers.ActionBarStyler;
import com.galvimex.andturf.helpers.Navigation;

public abstract class NetcoAppActivity extends AppCompatActivity implements View.OnClickListener, ActivityContract {

	protected GoogleAnalyticsTracker mAppTrack;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
    	onCreate(savedInstanceState, true);
	}

	/**
	 * The SDK level decides whether the content view is set before or after the action bar is
	 * styled. initBottomBar must run last because it reads the layout that setContentView
	 * installs.
	 */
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
	}
	
    protected void initBottomBar() {
        if (hasTopBar()) {
		    // The first child of the content frame is the root of the inflated layout, so it
		    // exists only after setContentView.
		    final ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
		    Navigation.setupTopBar(getActivityType(), this, rootView.getChildAt(0));
		}
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
		// Navigation handles the up action first; the framework's handling is used only when it
		// returns false.
		return Navigation.navigateUp(this, item) || super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onClick(final View v) {
		Navigation.openSection(this, v);
	}
	
	public void gaTrackPage(final String page) {
	    // Names of one character or fewer are skipped, and the page is prefixed with the last
	    // segment of the package name: for a package ending in ".andturf" and page "home", the
	    // tracked path is "andturf/home".
	    if (mAppTrack != null && page != null && page.length() > 1) {
	        StringBuilder pageBuilder = new StringBuilder(getPackageName().substring(getPackageName().lastIndexOf('.') + 1)).append('/').append(page);
	        mAppTrack.trackPageView(pageBuilder.toString());
	    }
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    
	    if (mAppTrack != null)
	        mAppTrack.stopSession();
	}
	
	@Override
	protected void onResume() {
	    super.onResume();

	    final String page = getGoogleAnalyticsPageName();
	    if (page != null)
	        gaTrackPage(page);
	}

}
