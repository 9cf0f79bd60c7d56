package com.galvimex.billing;

/**
 * Stand-in for the store's in-app billing: the other name the app uses for the setup callback;
 * it extends SetupFinishedListener so that one startSetup takes both.
 */
public interface OnSetupFinishedListener extends SetupFinishedListener {
}
