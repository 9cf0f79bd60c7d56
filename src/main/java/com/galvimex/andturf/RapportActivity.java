/*
 * Shows a finished race's payouts in a pager with a tab indicator. onCreate reads the race and the
 * reunion from the intent, wires the photos button to RapportDetailClickListener, binds an adapter
 * without data and requests the payouts by race id. When the payouts arrive, the adapter is
 * replaced and the indicator rebuilt. Ticker results fill the alerts bar, and errors leave the
 * pager empty.
 */
package com.galvimex.andturf;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.galvimex.andturf.bo.RapportsList;
import com.galvimex.andturf.bo.Race;
import com.galvimex.andturf.bo.Reunion;

import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.data.RequestBundles;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.views.ScrollingTextView;
import com.viewpagerindicator.TabPageIndicator;

/**
 * Payouts of a finished race in the Le Turf and PMU tabs, with a button to its finish photos.
 * "RaceExtra" is the whole Race here (RaceItemClickListener).
 */
public class RapportActivity extends NetcoDataActivity {

    /**
     * Package-private and set in onCreate, so the photos button listener built with this activity
     * can read them.
     */
    Race race;
    Reunion reunion;
    private ViewPager pager;
    private TabPageIndicator tabIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        race = getIntent().getParcelableExtra("RaceExtra");
        reunion = getIntent().getParcelableExtra("ReunionExtra");
        findViewById(R.id.diaporama_button).setOnClickListener(new RapportDetailClickListener(this));
        // The indicator must be bound before it is first measured: an adapter without data has no
        // pages until the payouts come.
        pager.setAdapter(new RapportPagerAdapter(this, this, null));
        tabIndicator.setViewPager(pager);
        // Keyed on race.id, so the race extra must be present; the reunion is not sent.
        loadRequest(WorkerType.GET_RAPPORTS_BY_REUNION, RequestBundles.courseIdArgs(race.id));
    }

    @Override
    public boolean hasTopBar() {
        return true;
    }

    @Override
    public int getActivityType() {
        return ActivityType.TYPE_SECONDARY;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_rapport);
        pager = (ViewPager) findViewById(R.id.pager);
        tabIndicator = (TabPageIndicator) findViewById(R.id.tabPageIndicator);
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "Rapport";
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
        switch (workerType) {
            case GET_RAPPORTS_BY_REUNION:
                pager.setAdapter(new RapportPagerAdapter(this, this,
                        (RapportsList) resultData.getParcelable("result")));
                // Needed after each setAdapter so the indicator's tabs follow the new adapter
                // rather than the empty one.
                tabIndicator.notifyDataSetChanged();
                break;
            case GET_FIL_INFOS:
                Navigation.showFilInfos(resultData, (ScrollingTextView) findViewById(R.id.alerts_bar));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {
    }
}
