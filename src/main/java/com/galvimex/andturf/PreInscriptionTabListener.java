package com.galvimex.andturf;

import android.widget.RadioGroup;
import android.widget.TextView;

/**************************************************************************
 * Listener appelé lors du changement d'onglet de l'activité
 * d'abonnement on change le texte de description, le titre et l'icône
 */
final class PreInscriptionTabListener implements RadioGroup.OnCheckedChangeListener {

    /** the preinscription activity */
    final PreInscriptionActivity preInscriptionActivity;

    /** textview de description de l'abonnement */
    final TextView descriptionView;
    /** textview de titre de l'abonnement */
    final TextView titleView;

    final RadioGroup tabGroup;
    PreInscriptionTabListener(PreInscriptionActivity _activity, TextView _descriptionView,
            TextView _titleView, final RadioGroup _tabs) {
        super();
        preInscriptionActivity = _activity;
        descriptionView = _descriptionView;
        titleView = _titleView;
        tabGroup = _tabs;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.pronosmart_tab:
                descriptionView.setText(R.string.pronosmart_description);
                titleView.setText(R.string.pronosmart_title);
                titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iconeprono, 0, 0, 0);
                break;
            case R.id.pronos_tab:
                descriptionView.setText(R.string.pronos_description);
                titleView.setText(R.string.pronos_title);
                titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icoenvideo, 0, 0, 0);
                break;
            default:
                // in case of error, we go back to the first tab
                tabGroup.check(R.id.pronosmart_tab);
                break;
        }
    }
}
