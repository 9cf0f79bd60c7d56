package com.galvimex.billing;

/**
 * Stand-in for the store's in-app billing: told when a purchase flow ends; the purchase is null
 * unless the result is a success.
 */
public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
