package com.galvimex.billing;

/**
 * Stand-in for the store's in-app billing: told when BillingHelper.consumeAsync is done.
 */
public interface ConsumeListener {
    void onConsumeFinished(Purchase purchase, BillingResult result);
}
