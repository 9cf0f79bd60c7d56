/*
 * Screen in the MORE section that shows the layout_audiotel layout under a top bar. When a
 * GET_FIL_INFOS request succeeds, its bundle goes to Navigation.showFilInfos, which fills the
 * alerts_bar scrolling text view.
 */
package com.galvimex.andturf.more;

import android.os.Bundle;

import com.galvimex.andturf.R;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.views.ScrollingTextView;

public class AudiotelActivity extends NetcoDataActivity {

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle bundle) {

        switch (workerType) {

            // Only GET_FIL_INFOS results are handled here; other worker types pass through the
            // switch with no effect.
            case GET_FIL_INFOS:

                Navigation.showFilInfos(bundle, (ScrollingTextView) findViewById(R.id.alerts_bar));
                break;
        }
    }

    /**
     * Failures are ignored, and the alerts bar is left untouched.
     */
    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle bundle) {

    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_audiotel);
    }

    @Override
    public boolean hasTopBar() {
        return true;
    }

    @Override
    public int getActivityType() {
        return ActivityType.MORE;
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "Audiotel";
    }
}
