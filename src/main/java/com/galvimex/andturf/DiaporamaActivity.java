/*
 * Shows a slideshow of images for one race, opened with the intent built by generateIntent.
 * onCreate requests GET_DIAPORAMA_ARRIVEE by race id, or finishes when the id is 0. On success the
 * same Diapo list feeds a ViewPager and a thumbnail Gallery, each with a listener bound to this
 * activity. Both an empty result and an error show the same no-slideshow dialog. The share menu
 * item builds its text from the current pager page and the other intent extras, and then onShare
 * lets the user pick mail, Twitter or Facebook.
 */
package com.galvimex.andturf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Gallery;

import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.bo.Diapo;
import com.galvimex.andturf.data.RequestBundles;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.ShareIntents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DiaporamaActivity extends NetcoDataActivity {

    /**
     * Formats the reunion date inside the share text.
     */
    static final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * These keys are private, so generateIntent is the only place that fills them. Only
     * RACE_ID_EXTRA is required; the other three are read when the user shares.
     */
    private static final String RACE_PMU_EXTRA = "RacePmuExtra";
    private static final String REUNION_PMU_EXTRA = "ReunionPmuExtra";
    private static final String REUNION_DATE_EXTRA = "ReunionDateExtra";
    private static final String RACE_ID_EXTRA = "RaceIdExtra";

    ViewPager pager;
    Gallery gallery;

    private ArrayList<Diapo> diapos;
    private long raceId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        raceId = getIntent().getLongExtra(RACE_ID_EXTRA, 0);
        // A race id of 0, which is also the value when the extra is missing, closes the screen
        // without any request.
        if (raceId == 0) {
            finish();
        } else {
            loadRequest(WorkerType.GET_DIAPORAMA_ARRIVEE, RequestBundles.courseIdArgs(raceId));
        }
    }

    /**
     * The race and reunion numbers are ints and the reunion date is a long, matching the
     * getIntExtra and getLongExtra calls used when sharing.
     */
    public static Intent generateIntent(final Context context, final long raceId,
            final int racePmu, final int reunionPmu, final long reunionDate) {
        final Intent intent = new Intent(context, DiaporamaActivity.class);
        intent.putExtra(RACE_ID_EXTRA, raceId);
        intent.putExtra(REUNION_PMU_EXTRA, reunionPmu);
        intent.putExtra(RACE_PMU_EXTRA, racePmu);
        intent.putExtra(REUNION_DATE_EXTRA, reunionDate);
        return intent;
    }

    @Override
    public void onRequestFinishedSuccess(final WorkerType workerType,
            final Bundle resultData) {
        switch (workerType) {
            case GET_DIAPORAMA_ARRIVEE:
                // The list is kept so that sharing can look up the Diapo on the current page.
                diapos = resultData.getParcelableArrayList("result");
                if (diapos != null && diapos.size() > 0) {
                    // Both adapters share one list, so a pager page index and a thumbnail position
                    // address the same Diapo.
                    pager.setAdapter(new DiapoPagerAdapter(this, this, diapos));
                    gallery.setAdapter(new DiapoThumbAdapter(this, this, diapos));
                    pager.setOnPageChangeListener(new DiaporamaPageChangeListener(this));
                    gallery.setOnItemClickListener(new DiaporamaItemClickListener(this));
                } else {
                    showNoDiapo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * This dialog serves both an empty list and a failed request. Its button listener is given
     * this activity.
     */
    private void showNoDiapo() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.aucun_diaporama_disponible);
        builder.setPositiveButton(R.string.ok, new DiaporamaFinishDialogListener(this));
        builder.show();
    }

    @Override
    public void onRequestFinishedError(final WorkerType workerType,
            final Bundle resultData) {
        switch (workerType) {
            case GET_DIAPORAMA_ARRIVEE:
                showNoDiapo();
                break;
            default:
                break;
        }
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_diaporama_arrivee);
        gallery = (Gallery) findViewById(R.id.gallery);
        pager = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    public boolean hasTopBar() {
        return true;
    }

    @Override
    public int getActivityType() {
        return ActivityType.DETAIL;
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "Diaporama";
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.share_item, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share: {
                // diapos is null until the response arrives, and the index check keeps get within
                // bounds.
                if (diapos != null && pager != null && pager.getCurrentItem() < diapos.size()) {
                    final Diapo diapo = diapos.get(pager.getCurrentItem());
                    // The share text is built from the race number, reunion number and reunion
                    // date, then the image URL, the app name and the store URL. Missing numbers
                    // read as 0 and a missing date falls back to the current time.
                    onShare(this, getString(R.string.app_name),
                            ShareIntents.getPlayStoreUrl(),
                            getString(R.string.shareact_facebook_text,
                                    getIntent().getIntExtra(RACE_PMU_EXTRA, 0),
                                    getIntent().getIntExtra(REUNION_PMU_EXTRA, 0),
                                    sdf.format(new Date(getIntent().getLongExtra(REUNION_DATE_EXTRA, new Date().getTime()))),
                                    diapo.imageUrl,
                                    getString(R.string.app_name),
                                    ShareIntents.getPlayStoreUrl()),
                            diapo.imageUrl);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The three choices are listed in the order mail, Twitter, Facebook. That order determines the
     * index the listener receives along with the image URL, subject and texts.
     */
    public void onShare(final Activity activity, final String iSubject,
            final String iText, final String iExtraText, final String iImageUrl) {
        final String items[] = {
                activity.getString(R.string.sharenews_DiagOptionsMail),
                activity.getString(R.string.sharenews_DiagOptionsTwitter),
                activity.getString(R.string.sharenews_DiagOptionsFacebook)
        };

        new AlertDialog.Builder(activity)
                .setTitle(R.string.shareact_article)
                .setItems(items, new ShareDialogListener(this, iImageUrl, activity, iSubject, iText, iExtraText))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
