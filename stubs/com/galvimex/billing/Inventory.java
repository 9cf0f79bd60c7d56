package com.galvimex.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the store's in-app billing: the items the user owns, by SKU (in-app items and
 * subscriptions alike).
 */
public class Inventory {
    private final Map<String, Purchase> mPurchases = new HashMap<String, Purchase>();

    /** The purchase of this SKU, or null when it is not owned. */
    public Purchase getPurchase(String sku) {
        return mPurchases.get(sku);
    }

    void add(Purchase purchase) {
        mPurchases.put(purchase.getSku(), purchase);
    }

    boolean remove(Purchase purchase) {
        return mPurchases.remove(purchase.getSku(), purchase);
    }
}
