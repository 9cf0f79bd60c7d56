package com.galvimex.andturf;

import android.os.Bundle;

import com.galvimex.andturf.bo.Race;
import com.galvimex.andturf.bo.Reunion;

import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.data.WorkerType;

public class RapportActivity extends NetcoDataActivity {

    Race race;
    Reunion reunion;

    @Override
    public boolean hasTopBar() {
        return false;
    }

    @Override
    public int getActivityType() {
        return ActivityType.TYPE_SECONDARY;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_rapport);
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "Rapport";
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {
    }
}
