package com.galvimex.andturf.abstracts;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.activity.DataActivity;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.galvimex.andturf.data.RequestFinishedListener;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.Navigation;

/**
 * Base screen that has the subclass set its layout, wires the optional top bar, and reports a page
 * view to the analytics tracker on each resume. Requests are keyed by WorkerType ordinal for the
 * DataActivity base, and finished requests go through Navigation.dispatchError and
 * dispatchSuccess, which turn the number back into a WorkerType. Top bar clicks are sent to
 * Navigation.openSection.
 */
public abstract class NetcoNoTitleDataActivity extends DataActivity implements View.OnClickListener,
        ActivityContract, RequestFinishedListener {

    protected GoogleAnalyticsTracker mAppTrack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before initBottomBar reads the content view's children.
        setContentView();
        mAppTrack = GoogleAnalyticsTracker.getInstance();
        mAppTrack.startNewSession("UA-0000000-0", 20, this);
        initBottomBar();
    }

    protected void initBottomBar() {
        if (hasTopBar()) {
            final ViewGroup contentGroup = (ViewGroup) findViewById(android.R.id.content);
            // Takes the first child of the content view as the top bar, so layouts with a top bar
            // must place it first.
            final View topBar = contentGroup.getChildAt(0);
            Navigation.setupTopBar(getActivityType(), this, topBar);
        }
    }

    @Override
    public void onClick(View v) {
        Navigation.openSection(this, v);
    }

    public void gaTrackPage(final String page) {
        // Page names of one character or fewer are not tracked.
        if (mAppTrack != null && page != null && page.length() > 1) {
            StringBuilder gaPageBuild = new StringBuilder();
            // Prefixes the last segment of the package name; package a.b.app with page home gives
            // app/home.
            String appName = getPackageName().substring(getPackageName().lastIndexOf('.') + 1);
            gaPageBuild.append(appName).append("/").append(page);
            mAppTrack.trackPageView(gaPageBuild.toString());
        }
    }

    @Override
    public void onRequestFinishedError(int requestNumber, Bundle data) {
        Navigation.dispatchError(this, requestNumber, data);
    }

    @Override
    public void onRequestFinishedSuccess(int requestNumber, Bundle data) {
        Navigation.dispatchSuccess(this, requestNumber, data);
    }

    public void loadRequest(WorkerType workerType, Bundle args) {
        loadRequest(workerType, args, false);
    }

    public void loadRequest(WorkerType workerType, Bundle args, boolean forceLoad) {
        loadRequest(workerType.ordinal(), args, forceLoad);
    }

    public void invalidateRequest(WorkerType workerType) {
        invalidateRequest(workerType.ordinal());
    }

    @Override
    public boolean saveInSoftMemoryRequest(int requestNumber) {
        // Maps back from the ordinal used by loadRequest; a number outside WorkerType's range
        // throws.
        WorkerType type = WorkerType.values()[requestNumber];
        return type.getPremium();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAppTrack != null) mAppTrack.stopSession();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gaTrackPage(getGoogleAnalyticsPageName());
    }

}
