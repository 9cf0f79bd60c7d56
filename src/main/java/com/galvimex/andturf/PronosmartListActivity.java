/*
 * Loads the Pronosmart list in onCreate and shows it in a pager built from the result. In
 * setContentView, the tab group and the pager get listeners built with this activity. Until a
 * result arrives, the pager has no adapter.
 */
package com.galvimex.andturf;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.bo.PronosmartList;
import com.galvimex.andturf.data.WorkerType;

public class PronosmartListActivity extends NetcoDataActivity {

    ViewPager pager;
    RadioGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent with an empty Bundle rather than null arguments.
        loadRequest(WorkerType.GET_PRONOSMART_LIST, new Bundle());
    }

    @Override
    public boolean hasTopBar() {
        return true;
    }

    @Override
    public int getActivityType() {
        return ActivityType.TYPE_PRONOSMART;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_pronosmart_list);
        tabs = (RadioGroup) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        tabs.setOnCheckedChangeListener(new PronosmartTabCheckListener(this));
        pager.setOnPageChangeListener(new PronosmartPageChangeListener(this));
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "PronosmartList";
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
        switch (workerType) {
            case GET_PRONOSMART_LIST:
                // Each success builds a new adapter. The parsed list is passed on as is, even when
                // the bundle holds none.
                pager.setAdapter(new PronosmartListPagerAdapter(this, this,
                        (PronosmartList) resultData.getParcelable("result")));
                break;
            default:
                break;
        }
    }

    /**
     * Failures are ignored, so the pager stays without an adapter.
     */
    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {
    }
}
