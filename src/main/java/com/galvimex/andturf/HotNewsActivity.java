/*
 * Shows the news screen as a two-page pager with radio-button tabs, both wired in setContentView,
 * and fills the scrolling ticker when a GET_FIL_INFOS request succeeds. Pages come from
 * NewsPagerAdapter, and the page listener and the tab listener are each built with this activity.
 * Clicks go to the base handler except those on the ticker itself. Load results other than the
 * ticker's are ignored here.
 */
package com.galvimex.andturf;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.LoadFinishedListener;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.adapters.NewsPagerAdapter;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.views.ScrollingTextView;

/**
 * The news screen: the "fil info" tab (page 0, GET_NEWS_FEED) and the "alertes" tab (page 1,
 * GET_HOT_NEWS), each an endless NewsListFragment.
 */
public class HotNewsActivity extends NetcoDataActivity implements LoadFinishedListener {

    /**
     * Package-private, so the page and tab listeners built with this activity can reach the pager
     * and the tab group.
     */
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
        pager = (ViewPager) findViewById(R.id.pager);
        tabs = (RadioGroup) findViewById(R.id.tabs);
        pager.setAdapter(new NewsPagerAdapter(getSupportFragmentManager()));
        pager.setOnPageChangeListener(new HotNewsPageListener(this));
        tabs.setOnCheckedChangeListener(new HotNewsCheckedChangeListener(this));
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "HotNews";
    }

    @Override
    public void onClick(View v) {
        // The ticker leads to this screen: a tap on it here opens no second copy.
        if (v.getId() != R.id.alerts_bar) {
            super.onClick(v);
        }
    }

    /**
     * Left empty: this screen takes no action when a load reported through LoadFinishedListener
     * ends.
     */
    @Override
    public void onFinishedLoading(WorkerType type, Bundle result) {
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
        // Only the ticker request is handled here; results of every other worker type are dropped.
        if (workerType == WorkerType.GET_FIL_INFOS) {
            Navigation.showFilInfos(resultData, (ScrollingTextView) findViewById(R.id.alerts_bar));
        }
    }

    /**
     * Errors are ignored, including the ticker's, so the ticker keeps whatever text it already
     * shows.
     */
    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {
    }
}
