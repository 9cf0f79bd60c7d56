/*
 * Runs the sign-up form. onClick sends the terms button to a web page and sends both submit
 * buttons to submit, which checks the e-mail and the terms box before it starts a request behind a
 * modal progress dialog. The outcome arrives in onRequestFinishedSuccess or
 * onRequestFinishedError, which hide the dialog and then either finish the screen or show an
 * alert. A found account chains a second request before the screen closes. The Facebook button
 * fills the form through subscribe, and onActivityResult must forward results to the Facebook
 * client for that login to complete.
 */
package com.galvimex.andturf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.android.Facebook;

import com.foxykeep.datadroid.util.UiUtils;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.data.RequestBundles;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.inscription.FacebookSubscribeButton;
import com.galvimex.andturf.inscription.SubscribeListener;

/**
 * Sign-up form: registering gives the free week (REGISTER_USER); "already subscribed" finds the
 * account of the e-mail typed (IS_ALREADY_REGISTERED) and brings its running period back
 * (GET_USER_PERIOD); the Facebook button fills name, first name
 * and e-mail.
 */
public class InscriptionActivity extends NetcoDataActivity implements SubscribeListener {

    /** The Facebook application id is not in the project. */
    private static final String FACEBOOK_APP_ID = "FACEBOOK_APP_ID_PLACEHOLDER";

    /**
     * Created in onCreate and needed again in onActivityResult to complete the Facebook login.
     */
    private Facebook mFacebook;
    /**
     * Only the last dialog shown is kept; hideLoader dismisses that one and does nothing when none
     * is open.
     */
    private ProgressDialog loader;
    private EditText nomET, prenomET, cpET, telephoneET, emailET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nomET = (EditText) findViewById(R.id.nom);
        prenomET = (EditText) findViewById(R.id.prenom);
        cpET = (EditText) findViewById(R.id.code_postal);
        telephoneET = (EditText) findViewById(R.id.telephone);
        emailET = (EditText) findViewById(R.id.email);
        findViewById(R.id.cgu).setOnClickListener(this);
        findViewById(R.id.inscription).setOnClickListener(this);
        findViewById(R.id.already_subscribed).setOnClickListener(this);
        mFacebook = new Facebook(FACEBOOK_APP_ID);
        ((FacebookSubscribeButton) findViewById(R.id.btn_facebook)).init(this, mFacebook,
                new String[] { "email" }, savedInstanceState, this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, and then the three form buttons are matched
        // by id.
        super.onClick(v);
        if (v.getId() == R.id.cgu) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "http://www.turf-partner.example/data_externe_iphone/pocketurf/cgv_android.html");
            startActivity(intent);
        } else if (v.getId() == R.id.inscription || v.getId() == R.id.already_subscribed) {
            submit(v.getId() == R.id.already_subscribed);
        }
    }

    /** Both need a valid e-mail; registering also needs the terms accepted. */
    private void submit(boolean alreadySubscribed) {
        // The e-mail field doubles as the login. It is checked first, so neither request is sent
        // with an address that fails validation.
        String login = emailET.getText().toString();
        if (!UiUtils.isValidEmail(login)) {
            alert(R.string.missing_mail);
        } else if (alreadySubscribed) {
            showLoader();
            Bundle args = new Bundle();
            args.putString("login", login);
            loadRequest(WorkerType.IS_ALREADY_REGISTERED, args);
        } else if (!((CheckBox) findViewById(R.id.accept_cgu)).isChecked()) {
            alert(R.string.missing_cgu);
        } else {
            showLoader();
            // Name, first name, postal code and phone are sent exactly as typed; only the e-mail
            // is checked.
            loadRequest(WorkerType.REGISTER_USER, RequestBundles.registerUserArgs(nomET.getText().toString(),
                    prenomET.getText().toString(), cpET.getText().toString(), telephoneET.getText().toString(), login));
        }
    }

    private void alert(int message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
        // Worker types without a case here, such as the ticker's, pass through with no effect.
        switch (workerType) {
            case REGISTER_USER:
                hideLoader();
                Toast.makeText(this, resultData.getBoolean("IS_FREE_PERIOD") ? R.string.inscription_free_week
                        : R.string.inscription_done, Toast.LENGTH_LONG).show();
                finish();
                break;
            case IS_ALREADY_REGISTERED:
                // The loader stays open when the account is found, because GET_USER_PERIOD starts
                // at once and its own result closes the loader.
                if (resultData.getBoolean("result")) {
                    Toast.makeText(this, R.string.inscription_account_found, Toast.LENGTH_LONG).show();
                    loadRequest(WorkerType.GET_USER_PERIOD, new Bundle());
                } else {
                    hideLoader();
                    alert(R.string.inscription_account_not_found);
                }
                break;
            case GET_USER_PERIOD:
                hideLoader();
                finish();
                break;
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {
        // A failed period request still closes the form, just as a success does; the account was
        // already found, so no alert is shown.
        if (workerType == WorkerType.GET_USER_PERIOD) {
            hideLoader();
            finish();
        } else if (workerType == WorkerType.REGISTER_USER || workerType == WorkerType.IS_ALREADY_REGISTERED) {
            hideLoader();
            alert(R.string.message_error);
        }
    }

    /** Facebook gives no phone and no user name: the form keeps its own. */
    @Override
    public void subscribe(String username, String name, String firstname, String phone, String mail) {
        // Any name, first name or e-mail already typed is overwritten.
        nomET.setText(name);
        prenomET.setText(firstname);
        emailET.setText(mail);
    }

    @Override
    public void showLoader() {
        loader = ProgressDialog.show(this, null, getString(R.string.inscription_wait), true);
    }

    @Override
    public void hideLoader() {
        // The isShowing check makes a second call, or a call after the dialog has closed, do
        // nothing.
        if (loader != null && loader.isShowing()) loader.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded here so that the Facebook login started by the button can
        // complete.
        mFacebook.authorizeCallback(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The dialog is closed before the window goes away, because a request may still be running
        // when the screen is left.
        hideLoader();
        super.onDestroy();
    }

    @Override
    public boolean hasTopBar() {
        return false;
    }

    @Override
    public int getActivityType() {
        return ActivityType.TYPE_SECONDARY;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_inscription);
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "Inscription";
    }
}
