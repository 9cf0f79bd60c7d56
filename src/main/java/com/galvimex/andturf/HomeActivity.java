package com.galvimex.andturf;

import android.os.Bundle;

import com.galvimex.billing.BillingHelper;

import com.galvimex.andpush.PushRegistration;

import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.data.WorkerType;

public class HomeActivity extends NetcoDataActivity {

    // The push sender id (the GCM project number) is not in the tree.
    static final String SENDER_ID = "SENDER_ID_PLACEHOLDER";

    BillingHelper mHelper;
    final InventoryQueryListener mGotInventoryListener = new InventoryQueryListener(this);
    final ConsumeFinishedListener mConsumeFinishedListener = new ConsumeFinishedListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushRegistration.registerDevice(this, SENDER_ID);
    }

    void updateLayout() {
    }

    void updateData(boolean force) {
    }

    @Override
    public boolean hasTopBar() {
        return true;
    }

    @Override
    public int getActivityType() {
        return ActivityType.TYPE_DEFAULT;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_home);
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "Home";
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {
    }
}
