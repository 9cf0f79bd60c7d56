/*
 * Drives the home screen: onCreate asks for the meeting list and the carousel images, sets up
 * billing with a listener that holds this activity, and registers the device for push. Results
 * come back through onRequestFinishedSuccess, keyed by worker type. The meeting list builds its
 * adapter on the first result and only swaps data after that, while each carousel result replaces
 * the adapter. updateLayout asks for the ticker feed, which fills the alerts bar. The carousel
 * pauses and resumes with the activity, and the billing helper is disposed on destroy.
 */
package com.galvimex.andturf;

import android.os.Bundle;
import android.widget.ListView;

import com.galvimex.andpush.PushRegistration;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.adapters.CarouselPagerAdapter;
import com.galvimex.andturf.adapters.ReunionListAdapter;
import com.galvimex.andturf.bo.CarouselImage;
import com.galvimex.andturf.bo.HomeReunion;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.views.ScrollingTextView;
import com.galvimex.billing.BillingHelper;
import com.galvimex.carousel.CarouselViewPager;

import java.util.ArrayList;

/**
 * Home screen: today's meetings with their next race, the image carousel, the news ticker, and
 * the billing check at start.
 */
public class HomeActivity extends NetcoDataActivity {

    // The push sender id (the GCM project number) is not in the tree.
    static final String SENDER_ID = "SENDER_ID_PLACEHOLDER";
    private static final String BILLING_PUBLIC_KEY = "BILLING_PUBLIC_KEY_PLACEHOLDER";

    BillingHelper mHelper;
    final InventoryQueryListener mGotInventoryListener = new InventoryQueryListener(this);
    final ConsumeFinishedListener mConsumeFinishedListener = new ConsumeFinishedListener(this);

    private CarouselViewPager carousel;
    private ListView list;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateData(false);

        mHelper = new BillingHelper(this, BILLING_PUBLIC_KEY);
        mHelper.startSetup(new BillingSetupListener(this));
        PushRegistration.registerDevice(this, SENDER_ID);
    }

    /**
     * The ticker is the only view here that depends on premium: its feed type follows it.
     */
    void updateLayout() {
        // Uses the two-argument loadRequest; its result lands in the GET_FIL_INFOS case below.
        loadRequest(WorkerType.GET_FIL_INFOS, null);
    }

    void updateData(boolean force) {
        // With force, both requests are invalidated before loading and the flag is passed on;
        // without it, the two calls only load.
        if (force) {
            invalidateRequest(WorkerType.GET_HOME_INFO);
            invalidateRequest(WorkerType.GET_CAROUSEL_IMAGES);
        }
        loadRequest(WorkerType.GET_HOME_INFO, null, force);
        loadRequest(WorkerType.GET_CAROUSEL_IMAGES, null, force);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // carousel is assigned in setContentView(); it resumes after the base onResume and pauses
        // before the base onPause.
        carousel.setPaused(false);
    }

    @Override
    protected void onPause() {
        carousel.setPaused(true);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The null check covers a helper that was never built or was already disposed; the field
        // is cleared after dispose.
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
        super.onDestroy();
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

        carousel = (CarouselViewPager) findViewById(R.id.carousel);
        list = (ListView) findViewById(R.id.list);
        // Wires the row taps, the refresh button, and the close button, which hides the panel
        // view.
        list.setOnItemClickListener(new HomeReunionItemClickListener(this, list));
        findViewById(R.id.refresh_button).setOnClickListener(new UpdateDataClickListener(this));
        findViewById(R.id.close_panel).setOnClickListener(
                new HideViewClickListener(this, findViewById(R.id.panel)));
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "Home";
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
        switch (workerType) {
            case GET_HOME_INFO:
                ArrayList<HomeReunion> reunions = resultData.getParcelableArrayList("result");
                // The adapter takes server_time only when it is created; later results go through
                // setReunions and keep the first server_time.
                if (list.getAdapter() == null) {
                    list.setAdapter(new ReunionListAdapter(this, reunions,
                            resultData.getLong("server_time")));
                } else {
                    ((ReunionListAdapter) list.getAdapter()).setReunions(reunions);
                }
                break;

            case GET_CAROUSEL_IMAGES:
                ArrayList<CarouselImage> images = resultData.getParcelableArrayList("result");
                // The images carry no link, so a tap on a page leads nowhere.
                carousel.setAdapter(new CarouselPagerAdapter(this, images, null));
                break;

            case GET_FIL_INFOS:
                // The ticker result is shown in the alerts bar through Navigation.
                Navigation.showFilInfos(resultData, (ScrollingTextView) findViewById(R.id.alerts_bar));
                break;
        }
    }

    /**
     * Errors are ignored: the list, carousel and ticker keep whatever they showed before.
     */
    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {
    }
}
