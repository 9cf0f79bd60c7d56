/*
 * Handles the end of an asynchronous purchase consumption for the home screen. It first checks
 * that the billing helper still exists on the activity. If the helper exists and the result is a
 * success, it shortens a stored monthly premium end date by one week in the shared preferences.
 * Whenever the helper exists, the activity is finished afterwards, even if consumption failed.
 */
package com.galvimex.andturf;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.galvimex.andturf.helpers.PremiumType;
import com.galvimex.billing.BillingResult;
import com.galvimex.billing.ConsumeListener;
import com.galvimex.billing.Purchase;

final class ConsumeFinishedListener implements ConsumeListener {
    final HomeActivity homeActivity;

    ConsumeFinishedListener(HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onConsumeFinished(final Purchase purchase,
            final BillingResult result) {
        Log.d("HomeActivity", "Consumption finished. Purchase: " + purchase + ", result: "
                + result);

        // Quit if the helper is gone.
        if (homeActivity.mHelper == null) {
            return;
        }

        if (result.isSuccess()) {
            final SharedPreferences settings = homeActivity.getApplicationContext()
                    .getSharedPreferences("PREFS", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = settings.edit();
            final int premiumTypePrefId = settings
                    .getInt("PremiumTypePref", -1);
            // -1 is the default when no premium type was ever stored, so nothing is adjusted then;
            // otherwise the stored value is used directly as an index into PremiumType.getTypes().
            if (premiumTypePrefId != -1) {
                final int type = premiumTypePrefId;
                if (PremiumType.getTypes()[type] == PremiumType.PREMIUM_MONTH) {
                    // Take one week (in ms) off the premium end date
                    final long premiumEndDatePref = settings.getLong(
                            "PremiumEndDatePref", 0);
                    // 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week; with no stored end date
                    // the default 0 gives -604800000.
                    editor.putLong("PremiumEndDatePref",
                            premiumEndDatePref
                            - 604800000L
                            );
                    editor.apply();
                }
            }
            Log.d("HomeActivity", "Consumption successful. Provisioning.");
        }

        // Runs whether consumption succeeded or not, but not when the helper was null, since that
        // case returned early.
        homeActivity.finish();

        Log.d("HomeActivity", "End consumption flow.");
    }
}
