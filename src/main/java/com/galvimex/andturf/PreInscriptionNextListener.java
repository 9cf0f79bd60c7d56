/*
 * Handles the "next" tap on the pre-inscription screen by moving on to the inscription screen.
 */
package com.galvimex.andturf;

import android.content.Intent;
import android.view.View;

/****************************************************************************
 * listener au click sur "suivant"
 * 
 */
final class PreInscriptionNextListener implements View.OnClickListener {

    /** the preinscription activity */
    final PreInscriptionActivity preInscriptionActivity;

    PreInscriptionNextListener(PreInscriptionActivity _activity) {
        super();
        preInscriptionActivity = _activity;
    }

    @Override
    public final void onClick(View v) {
        Intent inscriptionIntent = new Intent(preInscriptionActivity, InscriptionActivity.class);
        preInscriptionActivity.startActivity(inscriptionIntent);
        // Finishing after starting the next screen removes the pre-inscription screen from the
        // back stack, so back does not return to it.
        preInscriptionActivity.finish();
    }
}
