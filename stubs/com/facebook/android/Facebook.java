package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Stand-in for the Facebook sign-in client: no Facebook servers. authorize signs in at once (on the
 * main thread) as the test user of test-user.json, with a new token valid for 60 days.
 */
public class Facebook {
    private static final long SESSION_SECONDS = 60L * 24 * 3600;

    private String mAccessToken;
    /** Expiry in ms since the epoch; 0 means the token does not expire. */
    private long mAccessExpires;

    public Facebook(String appId) {
    }

    public boolean isSessionValid() {
        return mAccessToken != null
                && (mAccessExpires == 0 || System.currentTimeMillis() < mAccessExpires);
    }

    public void authorize(Activity activity, String[] permissions, final DialogListener listener) {
        mAccessToken = UUID.randomUUID().toString();
        mAccessExpires = System.currentTimeMillis() + SESSION_SECONDS * 1000;
        final Bundle values = new Bundle();
        values.putString("access_token", mAccessToken);
        values.putString("expires_in", String.valueOf(SESSION_SECONDS));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    /** No sign-in screen is ever started, so there is no result to take. */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public long getAccessExpires() {
        return mAccessExpires;
    }

    public void setAccessToken(String token) {
        mAccessToken = token;
    }

    public void setAccessExpires(long time) {
        mAccessExpires = time;
    }

    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError e);

        void onError(DialogError e);

        void onCancel();
    }
}
