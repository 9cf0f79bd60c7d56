/*
 * Links a button to FacebookSessionManager. When asked to save, it writes the button's current
 * access token and expiry to the private facebook-session preferences, under the same keys that
 * init reads back.
 */
package com.galvimex.andturf.inscription;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;

final class SessionListener implements SessionSaveListener, SessionObserver {
    final FacebookSubscribeButton button;

    SessionListener(FacebookSubscribeButton button) {
        this.button = button;
    }

    @Override
    public final void saveSession() {
        Facebook fb = button.mFb;
        final SharedPreferences prefs = button.getContext().getSharedPreferences("facebook-session", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("access_token", fb.getAccessToken());
        editor.putLong("expires_in", fb.getAccessExpires());
        // commit writes synchronously, so the values are stored before saveSession returns.
        editor.commit();
    }
}
