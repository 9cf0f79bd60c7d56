/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded into the view, and
 * returning true marks the request as handled here.
 */
package com.galvimex.andturf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewUrlClient extends WebViewClient {

    final WebActivity activity;

    WebViewUrlClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
