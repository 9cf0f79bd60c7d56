/*
 * Displays the page named by the intent's "url" extra in a WebView with JavaScript, DOM storage,
 * zoom controls and a wide viewport enabled. Navigation and JavaScript dialogs go to
 * WebViewUrlClient and WebViewAlertChromeClient. The screen has no top bar and reports itself as a
 * detail activity.
 */
package com.galvimex.andturf;

import android.os.Bundle;
import android.webkit.WebView;

import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoAppActivity;

public class WebActivity extends NetcoAppActivity {

    public static final String WEB_URL_EXTRA = "url";

    private static final String WEB_ACTIVITY = "WebActivity";

    private WebView mWv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, false);

        mWv = (WebView) findViewById(R.id.main_webview);

        mWv.getSettings().setBuiltInZoomControls(true);
        mWv.getSettings().setJavaScriptEnabled(true);
        mWv.setPadding(0, 0, 0, 0);
        mWv.setWebViewClient(new WebViewUrlClient(this));
        mWv.setWebChromeClient(new WebViewAlertChromeClient(this));
        mWv.getSettings().setUseWideViewPort(true);
        mWv.getSettings().setDomStorageEnabled(true);
        // The initial scale is a percentage, so 100 starts the page at its natural size.
        mWv.setInitialScale(100);
        mWv.setScrollBarStyle(android.view.View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWv.loadUrl(getIntent().getStringExtra(WEB_URL_EXTRA));
    }

    @Override
    public void setContentView() {
        // The layout must provide main_webview, which onCreate looks up.
        setContentView(R.layout.layout_web);
    }

    @Override
    public boolean hasTopBar() {
        return false;
    }

    @Override
    public int getActivityType() {
        return ActivityType.DETAIL;
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return WEB_ACTIVITY;
    }
}
