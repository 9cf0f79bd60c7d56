package com.galvimex.billing;

/**
 * Stand-in for the store's in-app billing: one paid item, made only by a paid purchase flow.
 */
public class Purchase {
    private final String mSku;

    Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }

    @Override
    public String toString() {
        return "Purchase(sku:" + mSku + ")";
    }
}
