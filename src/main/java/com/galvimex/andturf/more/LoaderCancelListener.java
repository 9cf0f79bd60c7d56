/*
 * Cancel button of the registration progress dialog; it reaches the dialog through the submit
 * listener, its pager and the activity, and dismisses it.
 */
package com.galvimex.andturf.more;

import android.content.DialogInterface;

final class LoaderCancelListener implements DialogInterface.OnClickListener {

    final RegistrationSubmitListener parent;

    LoaderCancelListener(RegistrationSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.pager.activity.loader.dismiss();
    }
}
