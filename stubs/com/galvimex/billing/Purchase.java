package com.galvimex.billing;

/**
 * Stand-in for the store's in-app billing: one paid item, made only by a paid purchase flow.
 */
public class Purchase {
    private final String mSku;
    private final String mToken;
    private final long mPurchaseTime;

    Purchase(String sku, String token, long purchaseTime) {
        mSku = sku;
        mToken = token;
        mPurchaseTime = purchaseTime;
    }

    public String getSku() {
        return mSku;
    }

    public String getToken() {
        return mToken;
    }

    /** Time of the purchase in ms since the epoch. */
    public long getPurchaseTime() {
        return mPurchaseTime;
    }

    @Override
    public String toString() {
        return "Purchase(sku:" + mSku + ", token:" + mToken + ", time:" + mPurchaseTime + ")";
    }
}
