/*
 * Saves the account form. On click it copies the five fields into the activity, asks the activity
 * to validate them, and then checks that the terms box is ticked. Only when both pass does it show
 * a cancellable spinner dialog, stored in the activity's loader field, and start the REGISTER_USER
 * request with the same five values. A failed validation shows the missing-mail message, and an
 * unticked box shows the missing-terms message.
 */
package com.galvimex.andturf.more;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.galvimex.andturf.R;
import com.galvimex.andturf.data.RequestBundles;
import com.galvimex.andturf.data.WorkerType;

final class RegistrationSubmitListener implements View.OnClickListener {

    /**
     * The pager supplies the activity, the context and the terms checkbox.
     */
    final AccountPagerAdapter pager;

    final EditText            nameField;
    final EditText            firstNameField;
    final EditText            postalCodeField;
    final EditText            phoneField;
    final EditText            emailField;

    RegistrationSubmitListener(AccountPagerAdapter pager, EditText nameField,
            EditText firstNameField, EditText postalCodeField, EditText phoneField,
            EditText emailField) {
        this.pager = pager;
        this.nameField = nameField;
        this.firstNameField = firstNameField;
        this.postalCodeField = postalCodeField;
        this.phoneField = phoneField;
        this.emailField = emailField;
    }

    @Override
    public final void onClick(View v) {
        // checkForm takes no arguments, so the field values are copied onto the activity before it
        // runs; the email is stored as login.
        pager.activity.name = nameField.getText().toString();
        pager.activity.prenom = firstNameField.getText().toString();
        pager.activity.cp = postalCodeField.getText().toString();
        pager.activity.phoneNumber = phoneField.getText().toString();
        pager.activity.login = emailField.getText().toString();
        if(pager.activity.checkForm()) {
            // mCheckCgu is set when page 1 of the pager is built, and that is the page holding
            // this button.
            if(!pager.mCheckCgu.isChecked()) {
                new AlertDialog.Builder(pager.activity).setMessage(R.string.missing_cgu)
                    .setPositiveButton(android.R.string.ok, null).show();
            }
            else {
                // A new dialog is made for each save and kept in activity.loader, which is where
                // LoaderCancelListener finds it.
                pager.activity.loader = new ProgressDialog(pager.mContext);
                pager.activity.loader
                        .setMessage(pager.mContext
                                .getString(R.string.merci_de_patienter_durant_la_sauvegarde_de_vos_param_tres_));
                pager.activity.loader.setIndeterminate(true);
                pager.activity.loader.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // The dialog can be closed by touching outside it or by the cancel button; both
                // paths only close the dialog.
                pager.activity.loader.setCanceledOnTouchOutside(true);
                pager.activity.loader.setButton(DialogInterface.BUTTON_NEGATIVE,
                        pager.activity.getString(android.R.string.cancel), new LoaderCancelListener(this));
                pager.activity.loader.show();
                // The request starts after the dialog is shown, using the values just copied onto
                // the activity.
                pager.activity.loadRequest(WorkerType.REGISTER_USER,
                        RequestBundles.registerUserArgs(pager.activity.name, pager.activity.prenom,
                                pager.activity.cp, pager.activity.phoneNumber, pager.activity.login));
            }
        }
        else {
            new AlertDialog.Builder(pager.activity).setMessage(R.string.missing_mail)
                .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
