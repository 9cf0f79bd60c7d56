package com.galvimex.andturf;

import android.util.Log;

import com.galvimex.billing.BillingResult;
import com.galvimex.billing.SetupFinishedListener;

final class BillingSetupListener implements SetupFinishedListener {
    final HomeActivity homeActivity;

    BillingSetupListener(HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onSetupFinished(final BillingResult result) {
        Log.d("HomeActivity", "Setup finished.");

        // When setup fails, no inventory query is made.
        if (!result.isSuccess()) {
            return;
        }

        // Quit if the helper is gone.
        if (homeActivity.mHelper == null) {
            return;
        }

        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        Log.d("HomeActivity", "Setup successful. Querying inventory.");
        // The inventory result goes to mGotInventoryListener; no other work follows a successful
        // setup here.
        homeActivity.mHelper.queryInventoryAsync(homeActivity.mGotInventoryListener);
    }
}
