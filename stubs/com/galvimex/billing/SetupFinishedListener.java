package com.galvimex.billing;

/**
 * Stand-in for the store's in-app billing: told when BillingHelper.startSetup is done.
 */
public interface SetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
