/*
 * Shows the tips of the race passed as raceExtra in a pager with a tab indicator. onCreate
 * installs an empty adapter, then either warns at once when there is no race or requests the
 * race's tip text. A non-empty team list replaces the adapter with one that holds the teams, the
 * race's quinte flag and the optional video, and the indicator is told to rebuild its tabs. An
 * empty result or a failed request shows the same no-tips dialog, whose button is handled by
 * PronosDialogClickListener.
 */
package com.galvimex.andturf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.bo.Equipe;
import com.galvimex.andturf.bo.Race;
import com.galvimex.andturf.bo.Video;
import com.galvimex.andturf.data.RequestBundles;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.views.ScrollingTextView;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

/**
 * The experts' tips of a race (PRONO tab) and, when the race has one, its tips video (VIDEOS tab).
 * "raceExtra" is null while CourseDetailActivity has not loaded its race.
 */
public class PronosActivity extends NetcoDataActivity {

    private Race race;
    private ViewPager pager;
    private TabPageIndicator tabIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pager and tabIndicator must already be set by setContentView inside super.onCreate,
        // since they are used just below.
        race = getIntent().getParcelableExtra("raceExtra");
        // The indicator must be bound before it is first measured: no tips yet, no pages.
        pager.setAdapter(new PronosPagerAdapter(this, this, false, null, null));
        tabIndicator.setViewPager(pager);
        if (race == null) {
            showNoPronos();
        } else {
            loadRequest(WorkerType.GET_PRONOS_TEXT, RequestBundles.courseIdArgs(race.id));
        }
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
        setContentView(R.layout.layout_pronos);
        pager = (ViewPager) findViewById(R.id.pager);
        tabIndicator = (TabPageIndicator) findViewById(R.id.tabPageIndicator);
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "Pronos";
    }

    private void showNoPronos() {
        new AlertDialog.Builder(this).setMessage(R.string.aucun_prono_disponible)
                .setPositiveButton(R.string.ok, new PronosDialogClickListener(this)).show();
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
        switch (workerType) {
            case GET_PRONOS_TEXT:
                final ArrayList<Equipe> equipes = resultData.getParcelableArrayList("result");
                // A null list and an empty list are both treated as having no tips.
                if (equipes == null || equipes.isEmpty()) {
                    showNoPronos();
                } else {
                    // race is non-null here, because this class sends the tips request only after
                    // finding a race in onCreate.
                    pager.setAdapter(new PronosPagerAdapter(this, this, race.hasQuinte, equipes,
                            (Video) resultData.getParcelable("video")));
                    // Without this call, the indicator keeps the tabs of the empty adapter bound
                    // in onCreate.
                    tabIndicator.notifyDataSetChanged();
                }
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
        if (workerType == WorkerType.GET_PRONOS_TEXT) {
            // The worker gives no bundle when the race has no prono_text.
            showNoPronos();
        }
    }
}
