/*
 * Handles JavaScript alert calls from a WebView by showing the message in a cancelable dialog.
 */
package com.galvimex.andturf;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewAlertChromeClient extends WebChromeClient {

    final WebActivity activity;

    WebViewAlertChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(view.getContext()).setMessage(message).setCancelable(true).show();
        // The result is confirmed at once, without waiting for the dialog to close, so the page's
        // script carries on; returning true tells the WebView not to show its own alert.
        result.confirm();
        return true;
    }

}
