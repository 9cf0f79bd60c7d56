package com.galvimex.andturf;

import android.util.Log;

import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.billing.BillingResult;
import com.galvimex.billing.Inventory;
import com.galvimex.billing.InventoryListener;
import com.galvimex.billing.Purchase;

final class InventoryQueryListener implements InventoryListener {
    final HomeActivity homeActivity;

    InventoryQueryListener(HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onQueryInventoryFinished(final BillingResult result,
            final Inventory inventory) {
        Log.d("HomeActivity", "Query inventory finished.");

        // Quit if the helper is gone.
        if (homeActivity.mHelper == null) {
            return;
        }

        // Is it a failure?
        if (result.isFailure()) {
            return;
        }

        Log.d("HomeActivity", "Query inventory was successful.");

        // The premium flag is read before the purchases are checked. It decides whether a weekly
        // purchase gets consumed.
        boolean premium = AppPreferences.hasPremium(homeActivity.getApplicationContext());

        // Check for items we own.
        Purchase premiumOneWeekPurchase = inventory
                .getPurchase("andturf_one_week");
        Purchase premiumOneMonthPurchase = inventory
                .getPurchase("andturf_one_month");

        // A weekly purchase is consumed only while premium is not set; otherwise it stays in the
        // inventory.
        if (premiumOneWeekPurchase != null) {
            // User has bought the premium for one week
            if (!premium) {
                // Consume it while premium is not set
                homeActivity.mHelper.consumeAsync(premiumOneWeekPurchase,
                        homeActivity.mConsumeFinishedListener);
            }
        } else {
            // Check if the inventory contains the monthly subscription
            if (premiumOneMonthPurchase == null) {
                // The stored subscription flag is cleared only when the inventory holds neither
                // the weekly nor the monthly item.
                boolean subscriptionActive = AppPreferences.isSubscriptionActive(homeActivity.getApplicationContext());
                if (subscriptionActive) {
                    // Then the user has not the subscription bought
                    // anymore
                    AppPreferences.setSubscriptionActive(homeActivity.getApplicationContext(), false);
                }
            }
        }

        // Runs after every successful query, whether or not a consume was started. The consume
        // result arrives later through mConsumeFinishedListener.
        homeActivity.updateLayout();

        Log.d("HomeActivity", "Initial inventory query finished; enabling main " + "UI.");
    }
}
