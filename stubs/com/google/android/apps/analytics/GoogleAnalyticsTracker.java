package com.google.android.apps.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics tracker: it records nothing and sends nothing.
 */
public class GoogleAnalyticsTracker {
    private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();

    public static GoogleAnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void startNewSession(String accountId, int dispatchPeriod, Context context) {
    }

    public void trackPageView(String page) {
    }

    public void stopSession() {
    }
}
