/*
 * Loads the race programme once in onCreate. On the first non-null result it builds the day pager
 * and selects page 1 together with its matching tab. setContentView must run before any result
 * arrives, because it finds the pager and tabs and attaches ProgramPageListener and
 * ProgramTabListener. Ticker results fill the alerts bar; errors are ignored, which leaves the
 * pager without pages.
 */
package com.galvimex.andturf;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.adapters.ProgramPagerAdapter;
import com.galvimex.andturf.bo.Program;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.views.ScrollingTextView;

public class ProgramActivity extends NetcoDataActivity {

    /**
     * Package-private, so the page and tab listeners built with this activity can reach them.
     */
    ViewPager pager;
    RadioGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRequest(WorkerType.GET_PROGRAM, null);
    }

    @Override
    public boolean hasTopBar() {
        return true;
    }

    @Override
    public int getActivityType() {
        return ActivityType.TYPE_MORE;
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_program);
        pager = (ViewPager) findViewById(R.id.pager);
        tabs = (RadioGroup) findViewById(R.id.tabs);
        pager.setOnPageChangeListener(new ProgramPageListener(this));
        tabs.setOnCheckedChangeListener(new ProgramTabListener(this));
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "Program";
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
        switch (workerType) {
            case GET_PROGRAM:
                // Set once, with the data: the pager adapter keeps the pages it made first.
                final Program program = resultData.getParcelable("result");
                // A null result leaves the pager empty, and a later result can still fill it.
                if (program != null && pager.getAdapter() == null) {
                    pager.setAdapter(new ProgramPagerAdapter(getSupportFragmentManager(), program));
                    // Item 1 opens without a scroll animation, and today_button is checked so the
                    // tab row agrees with the page shown.
                    pager.setCurrentItem(1, false);
                    tabs.check(R.id.today_button);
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
    }
}
