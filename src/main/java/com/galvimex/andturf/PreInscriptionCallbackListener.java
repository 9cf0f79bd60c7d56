package com.galvimex.andturf;

import com.galvimex.billing.BillingResult;
import com.galvimex.billing.OnSetupFinishedListener;

/***************************************************************************
 * listener appelé lors d'une action sur la preinscription
 * 
 */
final class PreInscriptionCallbackListener implements OnSetupFinishedListener {

    /** the preinscription activity */
    final PreInscriptionActivity preInscriptionActivity;

    PreInscriptionCallbackListener(PreInscriptionActivity _activity) {
        super();
        preInscriptionActivity = _activity;
    }

    @Override
    public final void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            // setup errors are ignored
        }
    }
}
