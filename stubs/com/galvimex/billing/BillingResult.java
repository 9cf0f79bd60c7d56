package com.galvimex.billing;

/**
 * Stand-in for the store's in-app billing: the outcome of one billing call.
 */
public class BillingResult {
    private final boolean mSuccess;
    private final String mMessage;

    BillingResult(boolean success, String message) {
        mSuccess = success;
        mMessage = message;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public boolean isFailure() {
        return !mSuccess;
    }

    @Override
    public String toString() {
        return "BillingResult: " + (mSuccess ? "success" : "failure") + " (" + mMessage + ")";
    }
}
