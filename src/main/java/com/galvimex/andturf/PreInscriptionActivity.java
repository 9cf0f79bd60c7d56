/*
 * Shows the subscription offers and starts store purchases through BillingHelper. onCreate wires
 * the offer tabs, the two buy buttons and the next button, then starts the helper's setup with a
 * callback listener. A tap on a buy button opens a progress dialog and launches a purchase flow.
 * The purchase result comes back through onActivityResult to the helper and then to
 * PurchaseFinishedListener. The helper is disposed of and cleared in onDestroy.
 */
package com.galvimex.andturf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvimex.billing.BillingHelper;

import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.data.WorkerType;

/**
 * Subscription offers: the two tabs describe what premium gives, the buttons buy a week or a month
 * from the store, and "suivant" goes on to the sign-up form (free week).
 */
public class PreInscriptionActivity extends NetcoDataActivity {

    /** The store's public key is not in the project. */
    private static final String BILLING_KEY = "BILLING_KEY_PLACEHOLDER";
    /**
     * Request code shared by both purchase flows; onActivityResult lets the helper claim results
     * before the base class sees them.
     */
    private static final int RC_REQUEST = 10001;

    /**
     * Package-private, so the listeners built with this activity can reach it. It is null after
     * onDestroy.
     */
    BillingHelper mHelper;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.offer_tabs);
        tabs.setOnCheckedChangeListener(new PreInscriptionTabListener(this,
                (TextView) findViewById(R.id.offer_description), (TextView) findViewById(R.id.offer_title), tabs));
        findViewById(R.id.buy_week).setOnClickListener(this);
        findViewById(R.id.buy_month).setOnClickListener(this);
        findViewById(R.id.next).setOnClickListener(new PreInscriptionNextListener(this));

        mHelper = new BillingHelper(this, BILLING_KEY);
        mHelper.startSetup(new PreInscriptionCallbackListener(this));
    }

    @Override
    public void onClick(View v) {
        // Base handling runs for every click. The next button has its own listener and never
        // reaches this method.
        super.onClick(v);
        if (v.getId() == R.id.buy_week) {
            showProgress();
            mHelper.launchPurchaseFlow(this, "andturf_one_week", RC_REQUEST, new PurchaseFinishedListener(this));
        } else if (v.getId() == R.id.buy_month) {
            // the month is a store subscription
            showProgress();
            mHelper.launchSubscriptionPurchaseFlow(this, "andturf_one_month", RC_REQUEST,
                    new PurchaseFinishedListener(this));
        }
    }

    private void showProgress() {
        progress = ProgressDialog.show(this, null, getString(R.string.inscription_wait), true);
    }

    /**
     * Package-private, unlike showProgress, so code outside this class can close the dialog that a
     * buy tap opened.
     */
    void hideProgress() {
        if (progress != null && progress.isShowing()) progress.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The null check covers results that arrive after onDestroy has cleared the helper. Those
        // results, and any the helper does not claim, go to the base class.
        if (mHelper == null || !mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        hideProgress();
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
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
        setContentView(R.layout.layout_pre_inscription);
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "PreInscription";
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {
    }
}
