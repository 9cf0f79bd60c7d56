package com.galvimex.billing;

/**
 * Stand-in for the store's in-app billing: told when BillingHelper.queryInventoryAsync is done.
 */
public interface InventoryListener {
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
