package com.galvimex.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the store's in-app billing: no store is bound. Setup succeeds, the inventory owns
 * nothing, and every purchase ends unpaid (failure result, null Purchase). Callbacks come on the
 * main thread. Only a test makes it paid: a subclass among the tests overrides paid(sku) to return
 * true and is put in the activity's mHelper; its purchases then succeed and stay in its inventory
 * until consumed.
 */
public class BillingHelper {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Inventory mInventory = new Inventory();

    public BillingHelper(Context context, String publicKey) {
    }

    /** Whether the user pays for this SKU: never, in the app. */
    protected boolean paid(String sku) {
        return false;
    }

    public void startSetup(final SetupFinishedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSetupFinished(new BillingResult(true, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(final InventoryListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(new BillingResult(true, "Inventory refreshed."),
                        mInventory);
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final ConsumeListener listener) {
        final boolean owned = mInventory.remove(purchase);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeFinished(purchase,
                        new BillingResult(owned, owned ? "Consumed." : "Item not owned."));
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnPurchaseFinishedListener listener) {
        purchase(sku, listener);
    }

    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode,
            OnPurchaseFinishedListener listener) {
        purchase(sku, listener);
    }

    private void purchase(String sku, final OnPurchaseFinishedListener listener) {
        final Purchase purchase = paid(sku)
                ? new Purchase(sku)
                : null;
        if (purchase != null) {
            mInventory.add(purchase);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseFinished(purchase != null
                        ? new BillingResult(true, "Purchase successful.")
                        : new BillingResult(false, "Purchase not paid."), purchase);
            }
        });
    }

    /** No store screen is ever started, so no activity result is this helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Drops the callbacks not yet delivered. */
    public void dispose() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
