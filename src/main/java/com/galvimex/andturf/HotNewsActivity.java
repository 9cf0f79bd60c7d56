package com.galvimex.andturf;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.data.WorkerType;

public class HotNewsActivity extends NetcoDataActivity {

    ViewPager pager;
    RadioGroup tabs;

    @Override
    public boolean hasTopBar() {
        return true;
    }

    @Override
    public int getActivityType() {
        return ActivityType.TYPE_ALERTS;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_hot_news);
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "HotNews";
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {
    }
}
