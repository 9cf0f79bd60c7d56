/*
 * Reacts to the end of a subscription purchase on the pre-inscription screen. After the progress
 * indicator is hidden, a successful purchase is matched by SKU to a premium type. That type is
 * granted locally with the current time and sent to the server as a subscribe request for the
 * stored login. The purchase is then confirmed with a toast and the screen is closed.
 */
package com.galvimex.andturf;

import android.util.Log;
import android.widget.Toast;

import com.foxykeep.datadroid.util.KTime;
import com.galvimex.andturf.data.RequestBundles;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.andturf.helpers.PremiumType;
import com.galvimex.billing.BillingResult;
import com.galvimex.billing.OnPurchaseFinishedListener;
import com.galvimex.billing.Purchase;

final class PurchaseFinishedListener implements OnPurchaseFinishedListener {

    final PreInscriptionActivity preInscriptionActivity;

    PurchaseFinishedListener(PreInscriptionActivity _activity) {
        super();
        preInscriptionActivity = _activity;
    }

    @Override
    public final void onPurchaseFinished(BillingResult result, Purchase purchase) {
        Log.d("PreInscriptionActivity", "Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        preInscriptionActivity.hideProgress();
        // A null billing helper ends handling here, with the progress indicator already hidden.
        if (preInscriptionActivity.mHelper == null)
            return;

        // Failures return silently, leaving the screen open with nothing granted.
        if (result.isFailure()) {
            // error
            return;
        }

        Log.d("PreInscriptionActivity", "Purchase successful.");

        // Check which type of subscription it is

        if (purchase.getSku().equals("andturf_one_week")) {
            // The weekly SKU grants premium locally before sending the subscribe request; the
            // monthly branch below does the same two steps in the opposite order.
            AppPreferences.grantPremium(preInscriptionActivity, PremiumType.PREMIUM_WEEK_1, KTime.currentTime());
            preInscriptionActivity.loadRequest(WorkerType.SUBSCRIBE_USER,
                    RequestBundles.subscribeUserArgs(AppPreferences.getLogin(preInscriptionActivity),
                            PremiumType.PREMIUM_WEEK_1));
            Toast.makeText(preInscriptionActivity, R.string.vous_tes_abonn_pour_1_journee, Toast.LENGTH_LONG).show();
            preInscriptionActivity.finish();
        } else if (purchase.getSku().equals("andturf_one_month")) {
            preInscriptionActivity.loadRequest(WorkerType.SUBSCRIBE_USER,
                    RequestBundles.subscribeUserArgs(AppPreferences.getLogin(preInscriptionActivity),
                            PremiumType.PREMIUM_MONTH));
            AppPreferences.grantPremium(preInscriptionActivity, PremiumType.PREMIUM_MONTH, KTime.currentTime());
            Toast.makeText(preInscriptionActivity, R.string.merci_de_vous_etre_abonne_pocketurf, Toast.LENGTH_LONG)
                    .show();
            preInscriptionActivity.finish();
        }
    }
}
