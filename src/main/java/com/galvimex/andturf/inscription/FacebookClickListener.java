/*
 * On each click this shows the loader. With a valid stored session it fetches the profile right
 * away. Otherwise it opens authorization with a FacebookDialogListener, which continues the same
 * flow.
 */
package com.galvimex.andturf.inscription;

import android.view.View;

final class FacebookClickListener implements View.OnClickListener {
    final FacebookSubscribeButton button;

    FacebookClickListener(FacebookSubscribeButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        if (button.mFb.isSessionValid()) {
            button.mSubscribeListener.showLoader();
            button.requestMyInformation();
        } else {
            button.mSubscribeListener.showLoader();
            button.mFb.authorize(button.mActivity, button.mPermissions, new FacebookDialogListener(button));
        }
    }    
}
