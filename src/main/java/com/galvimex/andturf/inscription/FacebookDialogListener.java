/*
 * Receives the result of the authorization dialog that FacebookClickListener starts. On success it
 * asks every registered save listener to persist its session and then requests the profile.
 */
package com.galvimex.andturf.inscription;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

final class FacebookDialogListener implements Facebook.DialogListener {
    final FacebookSubscribeButton button;

    FacebookDialogListener(FacebookSubscribeButton button) {
        this.button = button;
    }

    @Override
    public final void onComplete(Bundle values) {            
        // Saving first puts the new token and expiry into preferences before the profile request
        // uses the session.
        FacebookSessionManager.saveAllSessions();                            
        button.requestMyInformation();
    }

    /**
     * Every failure path, including cancellation, goes to notifyFailure and hides the loader.
     */
    @Override
    public final void onFacebookError(FacebookError e) {
        e.getMessage();
        FacebookSessionManager.notifyFailure();
        button.failed();
    }

    @Override
    public final void onError(DialogError e) {
        e.getMessage();
        FacebookSessionManager.notifyFailure();
        button.failed();
    }

    @Override
    public final void onCancel() {
        FacebookSessionManager.notifyFailure();
        button.mSubscribeListener.hideLoader();
    }
}
